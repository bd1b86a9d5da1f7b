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
import androidx.core.content.FileProvider;
import androidx.fragment.app.k_2;
import androidx.fragment.app.q_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.vivchar.viewpagerindicator.ViewPagerIndicator;
import com.google.android.gms.ads.AdView;

import fd.n;
import fd.o_2;
import fd.p;
import fd.s;

import gb.h2_2;
import gb.whatsapp.version.statussaver.MyApp;
import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerPack;
import gb.whatsapp.version.statussaver.bigemojis.views.ClickableViewPager;

import emoji.EmojiDatabase;

import app.stickers.EmojiCategory;
import app.stickers.ImagePreviewAdapter;
import app.stickers.StickerPackAdapter;
import app.stickers.StickerPagerAdapter;

import kd.EmojiSettings;

import nd.ApiClient;
import nd.ApiLogger;
import nd.AppInterceptor;
import nd.EmojiApi;
import nd.NetworkInterceptor;

import od.StickerPackStorage;
import od.StickerPackStore;

import qd.SvgFileHelper;

import dialog.ShareDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import pc.j_2;

import qf.r_2;
import qf.u_2;
import qf.v_2;

import ye.a0_2;
import ye.h0_2;
import ye.w_2;

import zd.h;

public class EmojiPreviewFragment extends k_2 implements UriCallback {
    public RecyclerView stickerPackList;
    public StickerPackAdapter stickerAdapter;
    public LinearLayout notificationLayout, tasksLayout;
    public ProgressBar loadingBar;
    public ImagePreviewAdapter previewAdapter;
    public ViewPagerIndicator pagerIndicator;
    public static boolean online = false;
    public UriCallback listener;
    /**
     * The caller is held weakly so this fragment does not keep it alive. get() returns null once
     * it has been collected.
     */
    public final WeakReference<UriCallback2> listenerRef;

    public ArrayList<Drawable> images = new ArrayList<>();

    //Preview views
    public ImageView closeButton, shareButton, favouriteButton, addStickerButton;
    public ClickableViewPager previewPager;
    public TextView messageText;
    public EmojiPreviewFragment(UriCallback2 listener) {
        this.listenerRef = new WeakReference<>(listener);
    }
    public EmojiSettings settings;
    public EmojiCategory emojiCategory;
    public String category;
    public ArrayList<StickerPack> stickerPacks;
    public boolean isPicking;
    public AdView adView;

    @Override
    public void L(@Nullable Bundle savedInstanceState) {
        super.L(savedInstanceState);
        x0(0, R.style.FullScreenDialogStyle);
        StickerPackStore.loadPacks(g());
        h.b();
        MyApp apps = (MyApp) g().getApplication();
    }

    @Nullable
    @Override
    public View M(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_preview, container, false);
        notificationLayout = rootView.findViewById(R.id.ll_notification);
        messageText = rootView.findViewById(R.id.tv_message);
        previewPager = rootView.findViewById(R.id.vp_preview);
        LinearLayout previewLayout = rootView.findViewById(R.id.ll_preview);
        closeButton = rootView.findViewById(R.id.imageViewClose);
        loadingBar = rootView.findViewById(R.id.pb_emoji_loading);
        tasksLayout = rootView.findViewById(R.id.ll_tasks);
        TextView bigEmojiText = rootView.findViewById(R.id.tv_big_emoji);
        LinearLayout intentsLayout = rootView.findViewById(R.id.ll_share_intents);
        pagerIndicator = rootView.findViewById(R.id.view_pager_indicator);
        shareButton = rootView.findViewById(R.id.iv_share);
        favouriteButton = rootView.findViewById(R.id.iv_favourite);
        addStickerButton = rootView.findViewById(R.id.iv_add_sticker);
        stickerPackList = rootView.findViewById(R.id.rcv_sticker_packs);
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
        boolean connected = false;
        // The device counts as online when any network typed WIFI or MOBILE reports connected.
        for (NetworkInfo networkInfo : allNetworkInfo) {
            if (networkInfo.getTypeName().equalsIgnoreCase("WIFI"))
                for (int i = 0; i < allNetworkInfo.length; i++)
                    if (networkInfo.isConnected()) connected = true;
            if (networkInfo.getTypeName().equalsIgnoreCase("MOBILE"))
                if (networkInfo.isConnected()) connected = true;
        }
        // online is static, so the last fragment to run this check sets it for every instance.
        online = connected;
        listener = this;
        previewAdapter = new ImagePreviewAdapter(g(), images, listener);
        previewPager.setAdapter(previewAdapter);
        previewPager.b(new ViewPager.i_2() {
            public void a(int position, float positionOffset, int positionOffsetPixels) {}

            public void b(int state) {}

            public void c(int state) {}
        });
        // settings must be assigned before this view is created. Each source adds at most one
        // image, so the pager holds up to nine pages.
        loadEmoji(settings.emoji, EmojiSource.GOOGLE);
        loadEmoji(settings.emoji, EmojiSource.TWITTER);
        loadEmoji(settings.emoji, EmojiSource.OPENMOJI);
        loadEmoji(settings.emoji, EmojiSource.EMOJITWO);
        loadEmoji(settings.emoji, EmojiSource.REPO1);
        loadEmoji(settings.emoji, EmojiSource.REPO2);
        loadEmoji(settings.emoji, EmojiSource.REPO3);
        loadEmoji(settings.emoji, EmojiSource.REPO4);
        loadEmoji(settings.emoji, EmojiSource.REPO5);
        emojiCategory = settings.category;
        // FLAGS maps to index 7 and FAVOURITES to index 6, which differs from the case order.
        // PACK_IDS needs at least 11 entries.
        switch (emojiCategory) {
            case DOGS_AND_CATS: category = StickerPagerAdapter.PACK_IDS[0]; break;
            case ANIMALS_AND_NATURE: category = StickerPagerAdapter.PACK_IDS[1]; break;
            case FOOD_AND_DRINKS: category = StickerPagerAdapter.PACK_IDS[2]; break;
            case TRAVEL_AND_PLACES: category = StickerPagerAdapter.PACK_IDS[3]; break;
            case ACTIVITIES: category = StickerPagerAdapter.PACK_IDS[4]; break;
            case OBJECTS: category = StickerPagerAdapter.PACK_IDS[5]; break;
            case FLAGS: category = StickerPagerAdapter.PACK_IDS[7]; break;
            case FAVOURITES: category = StickerPagerAdapter.PACK_IDS[6]; break;
            case PEOPLE: category = StickerPagerAdapter.PACK_IDS[8]; break;
            case SYMBOLS: category = StickerPagerAdapter.PACK_IDS[9]; break;
            case WASTICKERS: category = StickerPagerAdapter.PACK_IDS[10]; break;
            // A null category makes the add-sticker button show the "No stickerpack found" toast
            // instead of saving anything.
            default: category = null; break;
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                u0(false, false);
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This needs at least one loaded image. With an empty list, get throws
                // IndexOutOfBoundsException.
                Drawable imageToShare = images.get(previewPager.getCurrentItem());
                new ShareDialog(imageToShare, category, emojiCategory).z0(k(), "");
            }
        });
        favouriteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        addStickerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Uri imageUri = null;
                Drawable imageToAdd = images.get(previewPager.getCurrentItem());
                if (category != null) {
                    Bitmap bitmap = null;
                    // A BitmapDrawable's own bitmap is used directly. Any other drawable is
                    // rendered into a new ARGB_8888 bitmap at its intrinsic size.
                    if (imageToAdd instanceof BitmapDrawable && ((BitmapDrawable) imageToAdd).getBitmap() != null) {
                        bitmap = ((BitmapDrawable) imageToAdd).getBitmap();
                    } else {
                        // Create a default Bitmap if the drawable's bitmap is null or drawable is not BitmapDrawable
                        int width = imageToAdd.getIntrinsicWidth();
                        int height = imageToAdd.getIntrinsicHeight();
                        // Drawables without an intrinsic size report -1, so they fall back to a
                        // 1x1 bitmap. A 72x72 drawable gives 72 * 72 * 4 = 20736 bytes.
                        if (width > 0 && height > 0)
                            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        else bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        imageToAdd.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        imageToAdd.draw(canvas);
                    }

                    try {
                        // The millisecond timestamp gives each added sticker its own file in the
                        // app-specific pictures folder.
                        File imageFile = new File(g().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" +System.currentTimeMillis() + ".png");
                        FileOutputStream fos = new FileOutputStream(imageFile);
                        // PNG is lossless, so the quality value 90 has no effect on the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                        fos.close();
                        // This authority string must match the FileProvider authority declared for
                        // this app, or no URI is produced.
                        imageUri = FileProvider.b(g(), "gb.whatsapp.version.statussaver.provider", imageFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (imageUri != null) {
                        StickerPack pack = StickerPackStore.findPack(category, g());
                        if (pack != null) {
                            // dataVersion is kept as a decimal string and must parse as an int.
                            // For example, "3" becomes "4".
                            pack.dataVersion = String.valueOf(Integer.parseInt(pack.dataVersion) + 1);
                            pack.addSticker(imageUri, g());
                            // All packs are saved, not just the changed one, so the stored list
                            // matches StickerPackStore.packs.
                            StickerPackStorage.saveStickerPacks(StickerPackStore.packs, g());
                            Toast.makeText(g(), MyApp.instance.getResources().getString(R.string.emoji_added_to, emojiCategory.toString()), Toast.LENGTH_SHORT).show();
                            stickerAdapter.a.b();
                            // The adapter is rebuilt with isUpdating true after the current one
                            // has been notified.
                            loadStickerPacks(true);
                        }
                    } else Toast.makeText(g(), "Failed to generate sticker image!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(g(), "No stickerpack found for category '" +emojiCategory.toString() +"'", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // At least one sticker pack must be loaded here. Otherwise a NullPointerException is
        // thrown before the ad and list are set up.
        if (StickerPackStore.packs.size() < 1)
            throw null;
        loadStickerPacks(false);
        adView = rootView.findViewById(R.id.adView);
        k8.f_2 adRequest = new k8.f_2(new k8.f_2.a_2());
        adView.a(adRequest);
        adView.setAdListener(new PreviewAdListener(this));
        return rootView;
    }

    public final void loadStickerPacks(boolean isUpdating) {
        // The packs are reloaded from the store each time, so the list reflects any pack saved
        // just before.
        StickerPackStore.loadPacks(g());
        p4.b_2.m(g());
        stickerPacks = StickerPackStore.packs;
        stickerAdapter = new StickerPackAdapter(g(), stickerPacks, category, isUpdating);
        stickerPackList.setAdapter(stickerAdapter);
        stickerPackList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(g());
        layoutManager.m1(0);
        stickerPackList.setLayoutManager(layoutManager);
    }
    public final void loadEmoji(String emoji, EmojiSource source) {
        loadingBar.setVisibility(View.VISIBLE);
        tasksLayout.setVisibility(View.GONE);
        String extension = "";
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
            a0_2 defaultClient = new a0_2(new a0_2.a_2());
            a0_2.a_2 clientBuilder = new a0_2.a_2();
            // Each field of a freshly built default client is copied into a new builder, so only
            // the assignments below differ from the defaults.
            clientBuilder.a = defaultClient.v;
            clientBuilder.b = defaultClient.w;
            de.g_2.m(clientBuilder.c, defaultClient.x);
            de.g_2.m(clientBuilder.d, defaultClient.y);
            clientBuilder.e = defaultClient.z;
            clientBuilder.f = defaultClient.A;
            clientBuilder.g = defaultClient.B;
            clientBuilder.h = defaultClient.C;
            clientBuilder.i = defaultClient.D;
            clientBuilder.j = defaultClient.E;
            clientBuilder.k = defaultClient.F;
            clientBuilder.l = defaultClient.G;
            clientBuilder.m = defaultClient.H;
            clientBuilder.n_2 = defaultClient.I;
            clientBuilder.o = defaultClient.J;
            clientBuilder.p_2 = defaultClient.K;
            clientBuilder.q = defaultClient.L;
            clientBuilder.r = defaultClient.M;
            clientBuilder.s = defaultClient.N;
            clientBuilder.t = defaultClient.O;
            clientBuilder.u = defaultClient.P;
            clientBuilder.v = defaultClient.Q;
            clientBuilder.w = defaultClient.R;
            clientBuilder.x = defaultClient.S;
            clientBuilder.y = defaultClient.T;
            clientBuilder.z = defaultClient.U;
            clientBuilder.A = defaultClient.V;
            clientBuilder.B = defaultClient.W;
            clientBuilder.C = defaultClient.X;
            clientBuilder.D = defaultClient.Y;
            lf.a_2 loggingInterceptor = new lf.a_2(new ApiLogger());
            loggingInterceptor.b = 1;
            clientBuilder.c.add(loggingInterceptor);
            clientBuilder.c.add(new AppInterceptor());
            clientBuilder.d.add(new NetworkInterceptor());
            ye.c_2 cache;
            try {
                // 10485760 bytes is 10 * 1024 * 1024, a 10 MiB disk cache. If creating it fails,
                // the client is built with a null cache instead of aborting.
                cache = new ye.c_2(new File(MyApp.instance.getCacheDir(), "wallpaper-cache"), 10485760L);
            } catch (Exception e) {
                e.printStackTrace();
                cache = null;
            }
            clientBuilder.k = cache;
            TimeUnit unit = TimeUnit.SECONDS;
            // All three of these builder timeouts are replaced with 60 seconds each.
            clientBuilder.y = ze.c_2.b("timeout", 60L, unit);
            clientBuilder.z = ze.c_2.b("timeout", 60L, unit);
            clientBuilder.A = ze.c_2.b("timeout", 60L, unit);
            a0_2 client = new a0_2(clientBuilder);
            n downloader = new n(client);
            Context context = MyApp.instance;
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            Context applicationContext = context.getApplicationContext();
            fd.k_2 memoryCache = new fd.k_2(applicationContext);
            p executorService = new p();
            o_2.d_2 requestTransformer = o_2.d_2.a;
            s stats = new s(memoryCache);
            fd.g_2 dispatcher = new fd.g_2(applicationContext, executorService, o_2.h, downloader, memoryCache, stats);
            o_2 picasso = new o_2(applicationContext, dispatcher, memoryCache, null, requestTransformer, null, stats, null, false, false);
            // Installing the image loader as the singleton throws if o_2.i is already set. Because
            // this block only runs while ApiClient.retrofit is null, that happens once as long as
            // the retrofit field stays set.
            synchronized (o_2.class) {
                if (o_2.i != null) {
                    throw new IllegalStateException("Singleton instance already exists.");
                }
                o_2.i = picasso;
            }
            r_2 platform = r_2.c;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            w_2.a_2 urlBuilder = new w_2.a_2();
            urlBuilder.d(null, "https://raw.githubusercontent.com/");
            w_2 baseUrl = urlBuilder.a();
            List<String> pathSegments = baseUrl.g;
            // A base URL that ends in "/" has an empty last path segment, and anything else is
            // rejected before the Retrofit instance is built.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            converterFactories.add(new rf.a_2(new j_2()));
            Executor executor = platform.a();
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            qf.g_2 defaultAdapterFactory = new qf.g_2(executor);
            // When platform.a is set, two adapter factories are appended after the caller ones.
            // Otherwise only the default factory, bound to the platform executor, is added.
            adapterFactories.addAll(platform.a ? Arrays.asList(new qf.c_2.a_2[]{qf.e_2.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
            // The capacity is the caller converters plus the built-in one, plus one more when
            // platform.a is set. With one caller converter that gives 2 or 3. The built-in
            // converter goes first, ahead of the caller ones.
            ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
            allConverterFactories.add(new qf.a_2());
            allConverterFactories.addAll(converterFactories);
            allConverterFactories.addAll(platform.a ? Collections.singletonList(qf.n.a) : Collections.emptyList());
            ApiClient.retrofit = new qf.w_2(client, baseUrl, Collections.unmodifiableList(allConverterFactories),
                    Collections.unmodifiableList(adapterFactories), executor, false);
        }
        // Validate the API interface and create its proxy
        qf.w_2 retrofit = ApiClient.retrofit;
        if (!EmojiApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // This is a breadth-first walk over EmojiApi and every interface it extends. Any generic
        // interface in that tree is rejected, and the message also names EmojiApi when the
        // offending type is a parent.
        ArrayDeque<Class<?>> interfacesToCheck = new ArrayDeque<>(1);
        interfacesToCheck.add(EmojiApi.class);
        while (!interfacesToCheck.isEmpty()) {
            Class<?> candidate = interfacesToCheck.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != EmojiApi.class) {
                    message.append(" which is an interface of ");
                    message.append(EmojiApi.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(interfacesToCheck, candidate.getInterfaces());
        }
        // When retrofit.g is set, every method of EmojiApi goes to retrofit.b up front, except
        // static methods and, when platform.a is set, default methods.
        if (retrofit.g) {
            r_2 platform = r_2.c;
            for (Method method : EmojiApi.class.getDeclaredMethods()) {
                if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // A new proxy is created on each loadEmoji call, while the Retrofit instance behind it is
        // shared.
        EmojiApi api = (EmojiApi) Proxy.newProxyInstance(EmojiApi.class.getClassLoader(), new Class[]{EmojiApi.class},
                new v_2(retrofit, EmojiApi.class));
        if (source.equals(EmojiSource.TWITTER)) {
            filename = emoji.replace(" ", "-").toLowerCase() + ".svg";
            // The source's toString() is a prefix ending in "/", so this yields prefix plus file
            // name. For example, "1F600 1F3FB" becomes "1f600-1f3fb.svg" here,
            // "emoji_u1f600_1f3fb.svg" for GOOGLE, "1F600-1F3FB.svg" for OPENMOJI and
            // "1F600_1F3FB.svg" for the REPO sources.
            extension = source +filename;
        }
        else if (source.equals(EmojiSource.GOOGLE)) {
            filename = "emoji_u" + emoji.replace(" ", "_").toLowerCase() + ".svg";
            extension = source +filename;
        }
        else if (source.equals(EmojiSource.OPENMOJI)) {
            filename = emoji.replace(" ", "-").toUpperCase() + ".svg";
            extension = source +filename;
        }
        else if (source.equals(EmojiSource.EMOJITWO)) {
            filename = emoji.replace(" ", "-").toLowerCase() + ".svg";
            extension = source +filename;
        }
        else if (source.equals(EmojiSource.REPO1)) {
            filename = emoji.replace(" ", "_") +".svg";
            extension = source +filename;
        }
        else if (source.equals(EmojiSource.REPO2)) {
            filename = emoji.replace(" ", "_") +".svg";
            extension = source +filename;
        }
        else if (source.equals(EmojiSource.REPO3)) {
            filename = emoji.replace(" ", "_") +".svg";
            extension = source +filename;
        }
        else if (source.equals(EmojiSource.REPO4)) {
            filename = emoji.replace(" ", "_") +".svg";
            extension = source +filename;
        }
        else if (source.equals(EmojiSource.REPO5)) {
            filename = emoji.replace(" ", "_") +".svg";
            extension = source +filename;
        } else return;
        // The local lookup uses the file name only, not the source. REPO1 to REPO5 all build the
        // same name (spaces to underscores, case kept), so they resolve to the same cached file
        // once any one of them has been saved.
        final String outputName = filename;
        // Cached files are added to images right away, in call order. Downloaded files are added
        // only when their callback runs, so the pager order can differ from the order of the
        // loadEmoji calls.
        if (new File(SvgFileHelper.FOLDER +filename).exists()) {
            Drawable svgImageDrawable = SvgFileHelper.loadDrawable(new File(SvgFileHelper.FOLDER + filename).getAbsolutePath());
            images.add(svgImageDrawable);
            loadNextImage(images);
        } else if (online) {
            api.download(extension).o(new qf.d_2<h0_2>() {
                @Override
                public void a(qf.b_2<h0_2> call, u_2<h0_2> response) {
                    try {
                        // If saveFile returns null or throws, no image is added and the loading
                        // bar stays visible. The exception is printed and swallowed.
                        File file = SvgFileHelper.saveFile(response.b, outputName);
                        if (file != null) {
                            Drawable svgImageDrawable = SvgFileHelper.loadDrawable(file.getAbsolutePath());
                            images.add(svgImageDrawable);
                            loadNextImage(images);
                        }
                    } catch (Exception e) {e.printStackTrace();}
                }
                @Override
                public void b(qf.b_2<h0_2> call, Throwable t) {
                    t.printStackTrace();
                    notificationLayout.setVisibility(View.VISIBLE);
                    messageText.setText("Some error encountered while loading emojis. Please try again");
                }
            });
        } else {
            notificationLayout.setVisibility(View.VISIBLE);
            messageText.setText("Internet connection" +"required to load assets");
        }
    }
    /**
     * The images parameter is not read. This refreshes the shared adapter and rebinds the
     * indicator once per loaded image.
     */
    private void loadNextImage(ArrayList<Drawable> images) {
        previewAdapter.j();
        pagerIndicator.setupWithViewPager(previewPager);
        loadingBar.setVisibility(View.GONE);
        tasksLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void J(int requestCode, int resultCode, Intent data) {
        try {
            // Only request code 8000 is handled, and only when EmojiDatabase says a review prompt
            // is due. Any exception is printed and swallowed.
            if (requestCode == 8000 && new EmojiDatabase(g()).shouldAskForReview()) {
                q_2 activity = g();
                nb.b_2 manager = h2_2.f(activity);
                com.google.android.play.core.review.b_2 reviewManager = (com.google.android.play.core.review.b_2) manager;
                reviewManager.b().a(new l6.w_2(manager, activity));
            }
        } catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public void onUriSelected(Uri uri) {
        // Selections are forwarded only while picking, and then the dialog is dismissed.
        if (isPicking) {
            listenerRef.get().onUriSelected(uri);
            u0(false, false);
        }
    }

    /**
     * Each constant's toString() is the path prefix joined with the file name to form the download
     * path. Changing it changes every request for that source.
     */
    public enum EmojiSource {
        GOOGLE {
            public String toString() {return "https://raw.githubusercontent.com/googlefonts/noto-emoji/master/svg/";}},
        TWITTER {
            public String toString() {return "https://raw.githubusercontent.com/twitter/twemoji/master/assets/svg/";}},
        OPENMOJI {
            public String toString() {return "https://raw.githubusercontent.com/hfg-gmuend/openmoji/master/color/svg/";}},
        EMOJITWO {
            public String toString() {return "https://raw.githubusercontent.com/EmojiTwo/emojitwo/master/svg/";}},

        REPO1 {
            public String toString() {return "https://raw.githubusercontent.com/example-user/emoji-assets/master/filesrepo1/";}},
        REPO2 {
            public String toString() {return "https://raw.githubusercontent.com/example-user/emoji-assets/master/filesrepo2/";}},
        REPO3 {
            public String toString() {return "https://raw.githubusercontent.com/example-user/emoji-assets/master/filesrepo3/";}},
        REPO4 {
            public String toString() {return "https://raw.githubusercontent.com/example-user/emoji-assets/master/filesrepo4/";}},
        REPO5 {
            public String toString() {return "https://raw.githubusercontent.com/example-user/emoji-assets/master/filesrepo5/";}}
    }
}
