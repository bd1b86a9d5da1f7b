/*
 * A single GET whose address is the argument; an absolute @Url replaces Retrofit's base URL.
 */
package app.emoji.data;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Downloads one emoji image (the raw SVG bytes) from an absolute URL.
 */
public interface EmojiApi {
    @GET
    Call<ResponseBody> download(@Url String url);
}
