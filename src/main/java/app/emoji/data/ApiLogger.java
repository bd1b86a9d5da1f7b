/*
 * Sends every line the OkHttp logging interceptor produces to logcat at debug level, under the tag
 * EmojiApi.
 */
package app.emoji.data;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Writes the HTTP log lines of the emoji client to logcat.
 */
public class ApiLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        Log.d("EmojiApi", message);
    }
}
