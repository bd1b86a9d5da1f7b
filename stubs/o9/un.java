package o9;

import android.content.Context;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: the task that builds an ad loader
 * builder for a unit id; d(context, false) runs it.
 */
public class un {

    public un(xn client, Context context, String adUnitId, b10 adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new po();
    }
}
