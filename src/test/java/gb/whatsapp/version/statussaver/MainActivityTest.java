/*
 * Drives the home screen under Robolectric: the splash countdown, the banner area when no ad
 * fills, the intents each card starts, the rate card's choice between store app and web page,
 * back, the exit sheet across recreation, and the crash handler's hand-off to the crash log
 * screen. Every test builds the activity from a MAIN intent. home() also advances the main looper
 * five seconds so the splash is over before any card is touched. click() returns the next started
 * intent, so a test reads intents in the order it clicks. ShadowUpActivity stands in for
 * navigateUpTo so the crash log's up button can be followed.
 */
package gb.whatsapp.version.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import gb.whatsapp.version.statussaver.bigemojis.IntroActivity;
import gb.whatsapp.version.statussaver.fonts.FontsActivity;
import gb.whatsapp.version.statussaver.statussaver.CrashLogActivity;
import gb.whatsapp.version.statussaver.statussaver.WhatsappActivity;
import gb.whatsapp.version.statussaver.statussaver.fragments.ExitBottomSheetFragment;
import gb.whatsapp.version.statussaver.whatsweb.WebviewActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

/** The home screen as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Creates, starts and resumes the activity; the main looper has not advanced yet, so the
     * splash is still showing on return.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    private static MainActivity home() {
        MainActivity activity = start();
        // Five seconds of looper time covers the whole countdown, which the splash test shows is
        // over by second five.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        return activity;
    }

    /**
     * Clicks the view with this id and returns the intent it started, or null if none;
     * getNextStartedActivity consumes that intent, so the next call sees the one after.
     */
    private static Intent click(MainActivity activity, int card) {
        activity.findViewById(card).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashCountsDownThenGivesWayToCards() {
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.splashLayout.getVisibility());
        assertEquals(View.GONE, activity.mainLayout.getVisibility());
        // One second in, the countdown reads 3; four more seconds, five in all, and the splash has
        // given way to the cards.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("3", activity.timeText.getText().toString());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(View.GONE, activity.splashLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.mainLayout.getVisibility());
    }

    @Test
    public void bannerAreaHidesWhenNoAdFills() {
        MainActivity activity = home();
        // No ad request fills under Robolectric, so the banner container is hidden and no exit
        // native ad is kept.
        assertEquals(View.GONE, activity.bannerLayout.getVisibility());
        assertNull(activity.exitNativeAd);
    }

    @Test
    public void eachCardStartsItsScreen() {
        MainActivity activity = home();
        Intent status = click(activity, R.id.cv_status_saver);
        assertEquals(WhatsappActivity.class.getName(), status.getComponent().getClassName());
        // The status card and the direct chat card open the same activity; only the DIRECTCHAT
        // extra, absent here and YES below, tells them apart.
        assertNull(status.getStringExtra("DIRECTCHAT"));
        Intent chat = click(activity, R.id.cv_direct_chat);
        assertEquals(WhatsappActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("YES", chat.getStringExtra("DIRECTCHAT"));
        // Big emojis and stickers both open IntroActivity.
        assertEquals(IntroActivity.class.getName(), click(activity, R.id.cv_big_emojis).getComponent().getClassName());
        assertEquals(IntroActivity.class.getName(), click(activity, R.id.cv_stickers).getComponent().getClassName());
        assertEquals(FontsActivity.class.getName(), click(activity, R.id.cv_fonts).getComponent().getClassName());
        assertEquals(WebviewActivity.class.getName(), click(activity, R.id.cv_whats_web).getComponent().getClassName());
    }

    @Test
    public void rateMeOpensStoreElseWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        // With activity checking on, startActivity throws when nothing resolves the intent; only
        // the web intent resolves at first, so the card must fall back to the web page.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=gb.whatsapp.version.statussaver"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        MainActivity activity = home();
        assertEquals(web.getData(), click(activity, R.id.cv_rate_me).getData());

        // Once the market intent also resolves, the same card prefers it.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=gb.whatsapp.version.statussaver"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
        assertEquals(market.getData(), click(activity, R.id.cv_rate_me).getData());
    }

    @Test
    public void whatsWebLoadsWhatsappWeb() {
        Intent intent = click(home(), R.id.cv_whats_web);
        // The web card's intent is handed to a fresh WebviewActivity, which must load the web
        // client address during setup.
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        WebView webView = web.findViewById(R.id.webview);
        assertEquals("https://web.whatsapp.com/", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backFinishesWithoutExitAd() {
        MainActivity activity = home();
        // With no exit ad loaded, back finishes the activity straight away instead of showing the
        // exit sheet.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    // the exit sheet, re-created with the screen (a turn of the device), still closes the app
    @Test
    public void exitSheetRecreatedStillCloses() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The sheet is shown under the tag exit so that the restored copy can be found after
        // recreation.
        new ExitBottomSheetFragment(controller.get(), null, null).show(controller.get().getSupportFragmentManager(), "exit");
        // Runs the pending fragment transaction so the sheet is attached before the activity is
        // recreated.
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        // recreate() replaces the activity, so it is fetched again; the restored sheet's OK button
        // must finish this new instance.
        MainActivity activity = controller.get();
        ((ExitBottomSheetFragment) activity.getSupportFragmentManager().findFragmentByTag("exit")).okayButton.performClick();
        assertTrue(activity.isFinishing());
    }

    /** The platform's navigateUpTo, which Robolectric leaves undone: it starts the parent and finishes the activity. */
    @Implements(Activity.class)
    public static class ShadowUpActivity extends ShadowActivity {
        @RealObject private Activity activity;

        @Implementation
        protected boolean navigateUpTo(Intent upIntent) {
            activity.startActivity(upIntent);
            activity.finish();
            return true;
        }
    }

    @Test
    @Config(shadows = ShadowUpActivity.class)
    public void uncaughtExceptionOpensCrashLog() {
        home();
        // Hands an exception to the process-wide default handler, as an uncaught crash would.
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("card failed"));
        // The handler kills the process, which ShadowProcess only records, and starts
        // CrashLogActivity with a report of the device, the time and the stack trace.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CrashLogActivity.class.getName(), intent.getComponent().getClassName());
        CrashLogActivity crash = Robolectric.buildActivity(CrashLogActivity.class, intent).setup().get();
        String text = ((TextView) crash.findViewById(R.id.crash_log_tv_info)).getText().toString();
        assertTrue(text.contains("Phone model"));
        assertTrue(text.contains("Local time"));
        assertTrue(text.contains("java.lang.IllegalStateException"));
        assertTrue(text.contains("card failed"));
        // The trace's frames include this test class, since the exception was created here.
        assertTrue(text.contains("at " + MainActivityTest.class.getName()));

        // The up button goes through navigateUpTo, which ShadowUpActivity turns into starting
        // MainActivity and finishing the crash log.
        assertTrue(shadowOf(crash).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), shadowOf(crash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(crash.isFinishing());
    }
}
