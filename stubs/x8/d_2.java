package x8;

import java.util.Collections;
import java.util.Map;

import o9.oq;

/** Stand-in for the Google Mobile Ads SDK (not served), under its renamed name: an R8 lambda group; case 1 is the
 * InitializationStatus of a settings manager, with an empty adapter-status map.
 */
public class d_2 implements p8.b_2 {

    public d_2(oq manager, int type) {
    }

    @Override
    public Map<String, p8.a_2> e() {
        return Collections.emptyMap();
    }
}
