package gb.whatsapp.version.statussaver;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.os.RemoteException;
import android.util.Log;

import gb.whatsapp.version.statussaver.statussaver.CrashLogActivity;
import gb.whatsapp.version.statussaver.statussaver.utils.AppOpenManager;

import helpers.BannerAdHelper;
import helpers.InterstitialAdHelper;
import helpers.SplashAdHelper;

import java.util.Map;
import java.util.Objects;

import o9.ao;
import o9.b10;
import o9.k90;
import o9.lq;
import o9.nq;
import o9.oq;
import o9.pr;
import o9.vr;
import o9.y00;

import s8.f1_2;

import x8.d_2;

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
        p8.c_2 initializationCompleteCallback = new p8.c_2() {
            @Override
            public void a(p8.b_2 initializationStatus) {
                Map<String, p8.a_2> statusMap = initializationStatus.e();
                for (String adapterClass : statusMap.keySet()) {
                    p8.a_2 status = statusMap.get(adapterClass);
                    Log.d(
                            "MyApp",
                            String.format(
                                    "Adapter name: %s, Description: %s, Latency: %d",
                                    adapterClass, status.getDescription(), status.a()));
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
        oq settingManager = oq.b();
        // Three cases under the lock. If init is already running, the callback is queued. If it
        // has finished, the callback runs now on this thread. Otherwise init is marked as running,
        // the callback is queued and init starts.
        synchronized (settingManager.b) {
            if (settingManager.d) {
                oq.b().a.add(initializationCompleteCallback);
            } else if (settingManager.e) {
                initializationCompleteCallback.a(settingManager.a());
            } else {
                // Set before the work starts, so a second call made meanwhile only queues its
                // callback.
                settingManager.d = true;
                oq.b().a.add(initializationCompleteCallback);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    if (y00.b == null) {
                        y00.b = new y00();
                    }
                    y00.b.a(this, null);
                    settingManager.d(this);
                    settingManager.c.n1(new nq(settingManager));
                    settingManager.c.C3(new b10());
                    settingManager.c.i();
                    settingManager.c.b2(null, new m9.b_2<>(null));
                    Objects.requireNonNull(settingManager.f);
                    Objects.requireNonNull(settingManager.f);
                    vr.c(this);
                    pr<Boolean> flag = vr.n3;
                    // When the flag is off and c() does not end in "0", init is logged as
                    // unavailable, and the callback is handed to a posted lq instead of waiting on
                    // the queue.
                    if (!ao.d.c.a(flag).booleanValue() && !settingManager.c().endsWith("0")) {
                        f1_2.g("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.g = new d_2(settingManager, 1);
                        k90.b.post(new lq(settingManager, initializationCompleteCallback, 0));
                    }
                } catch (RemoteException e) {
                    f1_2.k("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // Created after the init call whatever its outcome; the instance is not kept in a field
        // here.
        new AppOpenManager(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
