/*
 * Shows an emoji in a full-screen dialog. It collects one SVG rendering of the emoji from each of
 * nine sources into a swipeable pager, and lets the user share the shown image or add it to the
 * sticker pack of the emoji's category. onCreateView reads connectivity, creates the preview
 * adapter over the shared images list, and calls loadEmoji once per EmojiSource. Each loadEmoji
 * call uses a locally cached SVG if one exists; otherwise it downloads the file through a lazily
 * built Retrofit client. Results are added to images, and showLoadedImage refreshes the pager. The
 * caller must set details before the view is created, and may set isPicking to turn the dialog
 * into a picker.
 */
package app.emoji;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import gb.whatsapp.version.statussaver.MyApp;
import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerPack;
import gb.whatsapp.version.statussaver.bigemojis.views.ClickableViewPager;

import emoji.EmojiDatabase;

import app.stickers.EmojiCategory;
import app.stickers.ImagePreviewAdapter;
import app.stickers.StickerPackAdapter;
import app.stickers.StickerPagerAdapter;

import app.emoji.model.EmojiDetails;

import app.emoji.data.ApiClient;
import app.emoji.data.ApiLogger;
import app.emoji.data.AppInterceptor;
import app.emoji.data.EmojiApi;
import app.emoji.data.NetworkInterceptor;

import stickers.StickerPackStorage;
import stickers.StickerPackStore;

import emoji.SvgFileHelper;

import dialog.ShareDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import listeners.ReviewFlowLauncher;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import utils.EmojiPreviewHook;

/**
 * The fragment is its own UriCallback: the preview adapter reports a chosen image Uri back to
 * onUriSelected, which forwards it to the picker callback only in picking mode.
 */
public class EmojiPreviewFragment extends DialogFragment implements UriCallback {
    public RecyclerView stickerPackList;
    public StickerPackAdapter stickerAdapter;
    public LinearLayout notificationLayout, tasksLayout;
    public ProgressBar loadingBar;
    public ImagePreviewAdapter previewAdapter;
    public ViewPagerIndicator pagerIndicator;
    /**
     * Static, so it is shared by every instance. onCreateView refreshes it before any loadEmoji
     * call, and loadEmoji reads it to decide whether a missing SVG may be downloaded.
     */
    public static boolean online = false;
    public UriCallback listener;
    /**
     * The picker callback is held weakly, so the dialog does not keep the caller alive;
     * onUriSelected is its only reader.
     */
    public final WeakReference<PickResultCallback> listenerRef;

    /**
     * Backing list of the preview pager, shared with previewAdapter by reference. Cached SVGs are
     * appended in call order; downloaded ones are appended when their responses arrive. Share and
     * add-sticker both index it with the pager's current position.
     */
    public ArrayList<Drawable> images = new ArrayList<>();

    //Preview views
    public ImageView closeButton, shareButton, favouriteButton, addStickerButton;
    public ClickableViewPager previewPager;
    public TextView messageText;
    /**
     * Only the picker callback is taken here; details and isPicking are public fields the caller
     * assigns after construction and before the view is built.
     */
    public EmojiPreviewFragment(PickResultCallback listener) {
        this.listenerRef = new WeakReference<>(listener);
    }
    public EmojiDetails details;
    public EmojiCategory emojiCategory;
    public String packId;
    public ArrayList<StickerPack> stickerPacks;
    /**
     * When false, a Uri reported by the preview adapter is ignored and the dialog stays open.
     */
    public boolean isPicking;
    public AdView adView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        StickerPackStore.loadPacks(getActivity());
        EmojiPreviewHook.onPreviewCreated();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_preview, container, false);
        notificationLayout = rootView.findViewById(R.id.ll_notification);
        messageText = rootView.findViewById(R.id.tv_message);
        previewPager = rootView.findViewById(R.id.vp_preview);
        closeButton = rootView.findViewById(R.id.imageViewClose);
        loadingBar = rootView.findViewById(R.id.pb_emoji_loading);
        tasksLayout = rootView.findViewById(R.id.ll_tasks);
        pagerIndicator = rootView.findViewById(R.id.view_pager_indicator);
        shareButton = rootView.findViewById(R.id.iv_share);
        favouriteButton = rootView.findViewById(R.id.iv_favourite);
        addStickerButton = rootView.findViewById(R.id.iv_add_sticker);
        stickerPackList = rootView.findViewById(R.id.rcv_sticker_packs);
        // The device counts as connected if any network of type WIFI or MOBILE reports
        // isConnected. For example, WIFI disconnected and MOBILE connected gives true; other
        // network types are never considered.
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
        boolean connected = false;
        for (NetworkInfo networkInfo : allNetworkInfo) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI"))
                for (int i = 0; i < allNetworkInfo.length; i++)
                    if (networkInfo.isConnected()) connected = true;
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (networkInfo.isConnected()) connected = true;
        }
        // Set before the loadEmoji calls below, because each of them reads this flag when its SVG
        // is not cached.
        online = connected;
        listener = this;
        // The adapter gets the same images list, so images added later become pages once
        // showLoadedImage notifies it.
        previewAdapter = new ImagePreviewAdapter(getActivity(), images, listener);
        previewPager.setAdapter(previewAdapter);
        previewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            public void onPageScrollStateChanged(int state) {}

            public void onPageSelected(int position) {}
        });
        // details must be assigned before this view is created. Each source adds at most one
        // image, so the pager holds up to nine pages.
        loadEmoji(details.emoji, EmojiSource.GOOGLE);
        loadEmoji(details.emoji, EmojiSource.TWITTER);
        loadEmoji(details.emoji, EmojiSource.OPENMOJI);
        loadEmoji(details.emoji, EmojiSource.EMOJITWO);
        loadEmoji(details.emoji, EmojiSource.REPO1);
        loadEmoji(details.emoji, EmojiSource.REPO2);
        loadEmoji(details.emoji, EmojiSource.REPO3);
        loadEmoji(details.emoji, EmojiSource.REPO4);
        loadEmoji(details.emoji, EmojiSource.REPO5);
        // The category picks the target pack below and is also shown in the add-sticker toasts.
        emojiCategory = details.category;
        // Each group maps to the pack EmojiActivity registers for its tab, PACK_IDS[tab position].
        // PACK_IDS needs at least 11 entries.
        switch (emojiCategory) {
            // Indexes refer to StickerPagerAdapter.PACK_IDS. Some groups share a pack: FAVOURITES
            // and TRAVEL_AND_PLACES both use index 6, and FLAGS and WASTICKERS both use index 10.
            case SMILEYS: packId = StickerPagerAdapter.PACK_IDS[1]; break;
            case COMPONENT: packId = StickerPagerAdapter.PACK_IDS[3]; break;
            case DOGS_AND_CATS: packId = StickerPagerAdapter.PACK_IDS[0]; break;
            case ANIMALS_AND_NATURE: packId = StickerPagerAdapter.PACK_IDS[4]; break;
            case FOOD_AND_DRINKS: packId = StickerPagerAdapter.PACK_IDS[5]; break;
            case TRAVEL_AND_PLACES: packId = StickerPagerAdapter.PACK_IDS[6]; break;
            case ACTIVITIES: packId = StickerPagerAdapter.PACK_IDS[7]; break;
            case OBJECTS: packId = StickerPagerAdapter.PACK_IDS[8]; break;
            case FLAGS: packId = StickerPagerAdapter.PACK_IDS[10]; break;
            case FAVOURITES: packId = StickerPagerAdapter.PACK_IDS[6]; break;
            case PEOPLE: packId = StickerPagerAdapter.PACK_IDS[2]; break;
            case SYMBOLS: packId = StickerPagerAdapter.PACK_IDS[9]; break;
            case WASTICKERS: packId = StickerPagerAdapter.PACK_IDS[10]; break;
            // A null pack id makes the add-sticker button show the "No stickerpack found" toast
            // instead of saving anything.
            default: packId = null; break;
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The pager position is used as an index into images, so at least one image must
                // have loaded; get on an empty list throws IndexOutOfBoundsException.
                Drawable imageToShare = images.get(previewPager.getCurrentItem());
                new ShareDialog(imageToShare, packId, emojiCategory).show(getChildFragmentManager(), "");
            }
        });
        favouriteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        addStickerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Stays null if writing the PNG fails, and that leads to the failure toast below
                // instead of touching any pack.
                Uri imageUri = null;
                Drawable imageToAdd = images.get(previewPager.getCurrentItem());
                if (packId != null) {
                    Bitmap bitmap = null;
                    // A BitmapDrawable with a bitmap is used directly. Any other drawable, such as
                    // one loaded from an SVG, is rasterised into a new bitmap.
                    if (imageToAdd instanceof BitmapDrawable && ((BitmapDrawable) imageToAdd).getBitmap() != null) {
                        bitmap = ((BitmapDrawable) imageToAdd).getBitmap();
                    } else {
                        // Create a default Bitmap if the drawable's bitmap is null or drawable is not BitmapDrawable
                        int width = imageToAdd.getIntrinsicWidth();
                        int height = imageToAdd.getIntrinsicHeight();
                        // Android reports -1 for drawables without an intrinsic size, so
                        // non-positive sizes fall back to a 1x1 bitmap. A 72x72 drawable gives a
                        // 72x72 bitmap.
                        if (width > 0 && height > 0)
                            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        else bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        // The bounds are set to the full canvas so the drawable scales to fill the
                        // whole bitmap when drawn.
                        imageToAdd.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        imageToAdd.draw(canvas);
                    }

                    try {
                        // The file goes in the app's external Pictures folder, and the millisecond
                        // timestamp gives each add its own file name.
                        File imageFile = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" +System.currentTimeMillis() + ".png");
                        FileOutputStream fos = new FileOutputStream(imageFile);
                        // PNG is lossless, so Android ignores the quality argument of 90 for this
                        // format.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                        fos.close();
                        // FileProvider resolves the file through the provider registered under
                        // this authority; it throws IllegalArgumentException if the file lies
                        // outside that provider's configured paths.
                        imageUri = FileProvider.getUriForFile(getActivity(), "gb.whatsapp.version.statussaver.provider", imageFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (imageUri != null) {
                        StickerPack pack = StickerPackStore.findPack(packId, getActivity());
                        if (pack != null) {
                            // dataVersion is a numeric string raised by one per added sticker, for
                            // example "3" becomes "4". A non-numeric value throws
                            // NumberFormatException here, before the sticker is added.
                            pack.dataVersion = String.valueOf(Integer.parseInt(pack.dataVersion) + 1);
                            pack.addSticker(imageUri, getActivity());
                            // All packs held in StickerPackStore are written back, not just the
                            // changed one.
                            StickerPackStorage.saveStickerPacks(StickerPackStore.packs, getActivity());
                            Toast.makeText(getActivity(), MyApp.instance.getResources().getString(R.string.emoji_added_to, emojiCategory.toString()), Toast.LENGTH_SHORT).show();
                            stickerAdapter.notifyDataSetChanged();
                            // Rebuilds the pack list with isUpdating set to true after the new
                            // sticker is stored; the first build at the end of onCreateView passes
                            // false.
                            loadStickerPacks(true);
                        }
                    } else Toast.makeText(getActivity(), "Failed to generate sticker image!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "No stickerpack found for category '" +emojiCategory.toString() +"'", Toast.LENGTH_SHORT).show();
                }
            }
        });
        loadStickerPacks(false);
        adView = rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The listener gets a reference to this fragment.
        adView.setAdListener(new PreviewAdListener(this));
        return rootView;
    }

    /**
     * Each call reloads the packs from storage, initialises Fresco again, and replaces the
     * adapter. stickerAdapter is therefore non-null only after the first call, which onCreateView
     * makes before any add-sticker click can happen. The list scrolls horizontally and highlights
     * nothing itself; the current packId is passed to the adapter.
     */
    public final void loadStickerPacks(boolean isUpdating) {
        StickerPackStore.loadPacks(getActivity());
        Fresco.initialize(getActivity());
        stickerPacks = StickerPackStore.packs;
        stickerAdapter = new StickerPackAdapter(getActivity(), stickerPacks, packId, isUpdating);
        stickerPackList.setAdapter(stickerAdapter);
        stickerPackList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        stickerPackList.setLayoutManager(layoutManager);
    }
    /**
     * Adds at most one image for the given source. The loading bar stays up and the task row stays
     * hidden until some image is added through showLoadedImage. The connectivity computed here
     * only updates ApiClient.isOnline; the decision to download uses the fragment-wide online
     * flag.
     */
    public final void loadEmoji(String emoji, EmojiSource source) {
        loadingBar.setVisibility(View.VISIBLE);
        tasksLayout.setVisibility(View.GONE);
        String url = "";
        String filename = "";
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
        boolean connected = false;
        for (NetworkInfo networkInfo : allNetworkInfo) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI"))
                for (int i = 0; i < allNetworkInfo.length; i++)
                    if (networkInfo.isConnected()) connected = true;
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (networkInfo.isConnected()) connected = true;
        }
        ApiClient.isOnline = connected;
        // Build the shared HTTP client, image loader and Retrofit instance once
        if (ApiClient.retrofit == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new ApiLogger());
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
            clientBuilder.addInterceptor(loggingInterceptor);
            clientBuilder.addInterceptor(new AppInterceptor());
            clientBuilder.addNetworkInterceptor(new NetworkInterceptor());
            Cache cache;
            try {
                // The disk cache is limited to 10485760 bytes, that is 10 x 1024 x 1024. If it
                // cannot be created, the client is built with a null cache and works without one.
                cache = new Cache(new File(MyApp.instance.getCacheDir(), "wallpaper-cache"), 10485760L);
            } catch (Exception e) {
                e.printStackTrace();
                cache = null;
            }
            clientBuilder.cache(cache);
            TimeUnit unit = TimeUnit.SECONDS;
            // Connect, read and write each time out after 60 seconds.
            clientBuilder.connectTimeout(60L, unit);
            clientBuilder.readTimeout(60L, unit);
            clientBuilder.writeTimeout(60L, unit);
            OkHttpClient client = clientBuilder.build();
            // Picasso.setSingletonInstance throws if a singleton already exists. It runs only
            // inside the retrofit == null guard, so within a process it runs only while no
            // Retrofit instance has been stored.
            Picasso.setSingletonInstance(new Picasso.Builder(MyApp.instance).downloader(new OkHttp3Downloader(client)).build());
            // Responses are handed to the main thread, where the pager is updated.
            ApiClient.retrofit = new Retrofit.Builder().baseUrl(ApiClient.baseUrl()).client(client)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .callbackExecutor(ContextCompat.getMainExecutor(MyApp.instance)).build();
        }
        // The service proxy is created on each call; only the Retrofit instance is shared.
        EmojiApi api = ApiClient.retrofit.create(EmojiApi.class);
        // Each source has its own file-name rule for the same emoji string. For "Ab Cd": TWITTER
        // and EMOJITWO give "ab-cd.svg", GOOGLE gives "emoji_uab_cd.svg", OPENMOJI gives
        // "AB-CD.svg", and REPO1 to REPO5 keep the case and give "Ab_Cd.svg".
        if (source.equals(EmojiSource.TWITTER)) {
            filename = emoji.replace(" ", "-").toLowerCase() + ".svg";
            // Concatenation calls the constant's toString, which returns ApiClient.baseUrl() plus
            // that source's folder path, so url is the full download address.
            url = source +filename;
        }
        else if (source.equals(EmojiSource.GOOGLE)) {
            filename = "emoji_u" + emoji.replace(" ", "_").toLowerCase() + ".svg";
            url = source +filename;
        }
        else if (source.equals(EmojiSource.OPENMOJI)) {
            filename = emoji.replace(" ", "-").toUpperCase() + ".svg";
            url = source +filename;
        }
        else if (source.equals(EmojiSource.EMOJITWO)) {
            filename = emoji.replace(" ", "-").toLowerCase() + ".svg";
            url = source +filename;
        }
        else if (source.equals(EmojiSource.REPO1)) {
            filename = emoji.replace(" ", "_") +".svg";
            url = source +filename;
        }
        else if (source.equals(EmojiSource.REPO2)) {
            filename = emoji.replace(" ", "_") +".svg";
            url = source +filename;
        }
        else if (source.equals(EmojiSource.REPO3)) {
            filename = emoji.replace(" ", "_") +".svg";
            url = source +filename;
        }
        else if (source.equals(EmojiSource.REPO4)) {
            filename = emoji.replace(" ", "_") +".svg";
            url = source +filename;
        }
        else if (source.equals(EmojiSource.REPO5)) {
            filename = emoji.replace(" ", "_") +".svg";
            url = source +filename;
        } else return;
        // The local copy is kept per source, so sources that build the same file name (REPO1 to
        // REPO5, TWITTER and EMOJITWO) do not share one cached file.
        final String outputName = source.name() + "/" + filename;
        // A cached file is decoded right away and added during this call, without any network
        // access.
        if (new File(SvgFileHelper.FOLDER +outputName).exists()) {
            Drawable svgImageDrawable = SvgFileHelper.loadDrawable(new File(SvgFileHelper.FOLDER + outputName).getAbsolutePath());
            images.add(svgImageDrawable);
            showLoadedImage(images);
        } else if (online) {
            // The download is asynchronous. The pager update happens in onResponse, on the main
            // thread, once SvgFileHelper has written the body under outputName.
            api.download(url).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        File file = SvgFileHelper.saveFile(response.body(), outputName);
                        // If saving yields no file, nothing is added and showLoadedImage is not
                        // called for this source.
                        if (file != null) {
                            Drawable svgImageDrawable = SvgFileHelper.loadDrawable(file.getAbsolutePath());
                            images.add(svgImageDrawable);
                            showLoadedImage(images);
                        }
                    } catch (Exception e) {e.printStackTrace();}
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    notificationLayout.setVisibility(View.VISIBLE);
                    messageText.setText("Some error encountered while loading emojis. Please try again");
                }
            });
        } else {
            // No cached copy and no connection: the banner is shown and nothing is added for this
            // source.
            notificationLayout.setVisibility(View.VISIBLE);
            messageText.setText("Internet connection " +"required to load assets");
        }
    }
    /**
     * Works on the shared images list through previewAdapter; the argument itself is not read. The
     * indicator is set up again on each call so its dots follow the current page count.
     */
    private void showLoadedImage(ArrayList<Drawable> images) {
        previewAdapter.notifyDataSetChanged();
        pagerIndicator.setupWithViewPager(previewPager);
        loadingBar.setVisibility(View.GONE);
        tasksLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (requestCode == 8000 && new EmojiDatabase(getActivity()).canPromptRate()) {
                FragmentActivity activity = getActivity();
                ReviewManager manager = ReviewManagerFactory.create(activity);
                manager.requestReviewFlow().addOnCompleteListener(new ReviewFlowLauncher(manager, activity));
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public void onUriSelected(Uri uri) {
        if (isPicking) {
            listenerRef.get().onUriSelected(uri);
            dismiss();
        }
    }

    /**
     * Each constant's toString gives its download folder: ApiClient.baseUrl() followed by a source
     * path. name() gives the subfolder of the local SVG cache.
     */
    public enum EmojiSource {
        GOOGLE {
            public String toString() {return ApiClient.baseUrl() + "googlefonts/noto-emoji/master/svg/";}},
        TWITTER {
            public String toString() {return ApiClient.baseUrl() + "twitter/twemoji/master/assets/svg/";}},
        OPENMOJI {
            public String toString() {return ApiClient.baseUrl() + "hfg-gmuend/openmoji/master/color/svg/";}},
        EMOJITWO {
            public String toString() {return ApiClient.baseUrl() + "EmojiTwo/emojitwo/master/svg/";}},

        REPO1 {
            public String toString() {return ApiClient.baseUrl() + "example-user/emoji-assets/master/filesrepo1/";}},
        REPO2 {
            public String toString() {return ApiClient.baseUrl() + "example-user/emoji-assets/master/filesrepo2/";}},
        REPO3 {
            public String toString() {return ApiClient.baseUrl() + "example-user/emoji-assets/master/filesrepo3/";}},
        REPO4 {
            public String toString() {return ApiClient.baseUrl() + "example-user/emoji-assets/master/filesrepo4/";}},
        REPO5 {
            public String toString() {return ApiClient.baseUrl() + "example-user/emoji-assets/master/filesrepo5/";}}
    }
}
