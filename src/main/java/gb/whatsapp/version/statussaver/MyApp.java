package gb.whatsapp.version.statussaver;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import gb.whatsapp.version.statussaver.statussaver.CrashLogActivity;
import gb.whatsapp.version.statussaver.statussaver.utils.AppOpenManager;

import helpers.BannerAdHelper;
import helpers.InterstitialAdHelper;
import helpers.SplashAdHelper;

import java.util.Map;

/** Application class, runs before the app starts, use onCreate to
 * do any initialization like setting up ad-networks. */
public class MyApp extends Application {

    /**
     * Set first thing in onCreate so helpers can reach the application statically; it is null
     * before that.
     */
    public static Application instance;
    public int interstitialsShown;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this; // save instance of class to refer it anywhere
        // An uncaught exception opens the crash screen with it, in a new process.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            startActivity(new Intent(this, CrashLogActivity.class).putExtra("e", e).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            Process.killProcess(Process.myPid());
        });

        /** Initialize the AppHelpers for all the Ad managers */
        OnInitializationCompleteListener initializationCompleteCallback = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    Log.d(
                            "MyApp",
                            String.format(
                                    "Adapter name: %s, Description: %s, Latency: %d",
                                    adapterClass, status.getDescription(), status.getLatency()));
                }

                //Create SplashAdHelper Instance
                SplashAdHelper.getInstance();
                SplashAdHelper.loadAd(MyApp.instance);

                //Create BannerAdHelper Instance
                BannerAdHelper.getInstance();
                BannerAdHelper.loadAd(MyApp.instance);

                //Create InterstitialAdHelper Instance
                InterstitialAdHelper.getInstance();
                InterstitialAdHelper.loadAd(MyApp.instance);
            }
        };
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, initializationCompleteCallback);
        // Created after the init call whatever its outcome; the instance is not kept in a field
        // here.
        new AppOpenManager(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
