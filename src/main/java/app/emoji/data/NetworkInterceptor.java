package app.emoji.data;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The emoji client's network interceptor; the code shows nothing it changes, so it passes each
 * request on.
 */
public class NetworkInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
