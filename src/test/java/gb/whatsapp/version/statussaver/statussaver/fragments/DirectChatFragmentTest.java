/*
 * Robolectric tests of DirectChatFragment hosted by WhatsappActivity, which is started with the
 * direct chat extra. start sets the network country before the host is built and then finds the
 * fragment among the host's fragments. install registers an app whose activity opens https wa.me
 * links and, optionally, accepts plain text sends; chat fills in the number and presses the chat
 * button. Tests then read the intents the host started, including a chooser's first intent and its
 * initial intents, or the error left on the input field.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Parcelable;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.statussaver.CountryActivity;
import gb.whatsapp.version.statussaver.statussaver.WhatsappActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** Direct chat as the home card opens it in WhatsappActivity: a country, a number, the chat button and the country picker. */
@RunWith(RobolectricTestRunner.class)
public class DirectChatFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private WhatsappActivity host;
    private DirectChatFragment fragment;

    private void start(String networkIso) {
        // Set before the host is built, since the fragment shows its starting country as soon as
        // it is created.
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkCountryIso(networkIso);
        Intent card = new Intent(app, WhatsappActivity.class).putExtra("DIRECTCHAT", "YES");
        host = Robolectric.buildActivity(WhatsappActivity.class, card).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The last DirectChatFragment found wins, and fragment stays null if there is none.
        for (Fragment page : host.getSupportFragmentManager().getFragments()) {
            if (page instanceof DirectChatFragment) {
                fragment = (DirectChatFragment) page;
            }
        }
    }

    private void install(String pkg, boolean handlesSend) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // Each call adds a component named after the package plus ".Main", with a VIEW filter for
        // https links to wa.me so that resolving a chat link finds it.
        ComponentName component = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(component);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addDataScheme("https");
        view.addDataAuthority("wa.me", null);
        pm.addIntentFilterForActivity(component, view);
        // Without the SEND filter, the package still resolves chat links but accepts no plain text
        // shares.
        if (handlesSend) {
            pm.addIntentFilterForActivity(component, IntentFilter.create(Intent.ACTION_SEND, "text/plain"));
        }
    }

    private void chat(String number) {
        fragment.phoneNumberInput.setText(number);
        fragment.getView().findViewById(R.id.btn_initiate_chat).performClick();
    }

    private String text(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void validNumberOffersWhatsappAndBusinessChatForTheNumber() {
        install("com.whatsapp", true);
        install("com.whatsapp.w4b", true);
        // Chrome also handles wa.me links, but the chooser must offer only the two WhatsApp
        // packages.
        install("com.android.chrome", true);
        start("");
        // An empty network country leaves the default code +1.
        assertEquals("+1", text(R.id.country_code));

        // Code 1 joined with 2015550123 gives the digits 12015550123 in the link.
        chat("2015550123");

        Intent chooser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Set<String> packages = new HashSet<>();
        Intent first = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        packages.add(first.getComponent().getPackageName());
        assertEquals("https://wa.me/12015550123", first.getDataString());
        // The first choice comes from EXTRA_INTENT and the rest from EXTRA_INITIAL_INTENTS; each
        // must target the same link.
        for (Parcelable p : chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)) {
            Intent other = (Intent) p;
            packages.add(other.getComponent().getPackageName());
            assertEquals("https://wa.me/12015550123", other.getDataString());
        }
        assertEquals(new HashSet<>(Arrays.asList("com.whatsapp", "com.whatsapp.w4b")), packages);
    }

    @Test
    public void emptyOrInvalidNumberPutsTheErrorOnTheField() {
        install("com.whatsapp", true);
        start("");
        for (String number : new String[] {"", "12345"}) {
            // Cleared each round so that an error left by the previous number cannot make the
            // check pass.
            fragment.phoneNumberInput.setError(null);
            chat(number);
            assertEquals(app.getString(R.string.enter_a_val_number), String.valueOf(fragment.phoneNumberInput.getError()));
            // An empty or too short number must start nothing.
            assertNull(shadowOf(host).getNextStartedActivity());
        }
    }

    @Test
    public void withoutChatAppsNothingStartsAndWithoutShareTargetAToastPrecedesTheChooser() {
        start("");
        chat("2015550123");
        // With no app for wa.me links nothing starts, and no error is set because the number
        // itself is valid.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertNull(fragment.phoneNumberInput.getError());

        // Installed without a SEND filter: a toast saying no apps can share appears, yet the
        // chooser still starts.
        install("com.whatsapp", false);
        chat("2015550123");
        assertEquals(app.getString(R.string.no_apps_to_share), ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(host).getNextStartedActivity().getAction());
    }

    @Test
    public void lowerCaseNetworkCountryIsFoundAndChatsOnItsCode() {
        install("com.whatsapp", true);
        // The lower-case ISO still matches Peru, giving +51, so the number 912345678 becomes
        // 51912345678.
        start("pe");
        assertEquals("+51", text(R.id.country_code));
        assertEquals("Peru", text(R.id.country_name));

        chat("912345678");
        Intent chooser = shadowOf(host).getNextStartedActivity();
        Intent first = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://wa.me/51912345678", first.getDataString());
    }

    @Test
    public void pickingIndiaInThePickerSetsTheCountryForTheNextNumber() {
        start("");
        Intent pick = null;
        // Code, name and flag each start CountryActivity. The last started intent is kept to build
        // the picker and to return its result.
        for (int id : new int[] {R.id.country_code, R.id.country_name, R.id.flag_view}) {
            fragment.getView().findViewById(id).performClick();
            pick = shadowOf(host).getNextStartedActivity();
            assertEquals(CountryActivity.class.getName(), pick.getComponent().getClassName());
        }

        CountryActivity picker = Robolectric.buildActivity(CountryActivity.class, pick).setup().get();
        RecyclerView list = picker.findViewById(R.id.CounrtriesList);
        int all = list.getAdapter().getItemCount();
        picker.searchInput.setText("ind");
        shadowOf(Looper.getMainLooper()).idle();
        // Searching "ind" leaves three countries, and clearing restores the full count taken
        // before the search.
        assertEquals(3, list.getAdapter().getItemCount());
        picker.clearSearchButton.performClick();
        assertEquals(all, list.getAdapter().getItemCount());
        picker.searchInput.setText("ind");
        shadowOf(Looper.getMainLooper()).idle();
        View india = null;
        // The row is looked for among the laid-out children, which after filtering include India.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("India".equals(((TextView) row.findViewById(R.id.country_name)).getText().toString())) {
                india = row;
            }
        }
        india.performClick();

        // Picking a row must finish the picker with RESULT_OK.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Delivers the picker's result to the host against the same request intent, which updates
        // the fragment's code and name.
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("+91", text(R.id.country_code));
        assertEquals("India", text(R.id.country_name));
        fragment.phoneNumberInput.setText("9876543210");
        // With India chosen, the number parses to region IN.
        assertEquals("IN", fragment.phoneUtil.getRegionCodeForNumber(fragment.parsePhoneNumber()));
    }
}
