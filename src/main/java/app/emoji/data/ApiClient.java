/*
 * Holds the shared Retrofit instance and the online flag for the emoji client, and picks its base
 * URL.
 */
package app.emoji.data;

import retrofit2.Retrofit;

/**
 * The emoji image client, built once by EmojiPreviewFragment. The image host is
 * https://raw.githubusercontent.com/ unless the system property emoji.base.url names another one
 * (ending in "/"), e.g. the local file server of stubs/emojiserver.
 */
public class ApiClient {
    public static final String DEFAULT_BASE_URL = "https://raw.githubusercontent.com/";
    public static Retrofit retrofit;
    public static boolean isOnline;

    public static String baseUrl() {
        // The property is read on every call, so a value set before the call takes effect. With
        // none set, the default host is used.
        return System.getProperty("emoji.base.url", DEFAULT_BASE_URL);
    }
}
