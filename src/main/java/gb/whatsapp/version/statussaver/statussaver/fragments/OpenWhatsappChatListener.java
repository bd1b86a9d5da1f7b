/*
 * Turns the number typed in DirectChatFragment into a wa.me chat link and offers it to installed
 * WhatsApp apps through a chooser. The number is parsed and validated with the fragment's
 * PhoneNumberUtil and its formatting is stripped. The PackageManager is then asked which
 * activities handle plain-text sends and which handle the link's VIEW intent, keeping those whose
 * package name contains com.whatsapp. An invalid number sets an error on the input field, while a
 * chooser failure is only logged.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import gb.whatsapp.version.statussaver.R;

import java.util.ArrayList;
import java.util.List;

public final class OpenWhatsappChatListener implements View.OnClickListener {
    public final DirectChatFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The keyboard is hidden first, so it closes even when the number turns out invalid.
        fragment.hideKeyboard();
        Phonenumber.PhoneNumber phoneNumber = fragment.parsePhoneNumber();
        if (phoneNumber != null) {
            String formattedNumber = fragment.phoneUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            // Parsed a second time for the validity check; the formatted text comes from the first
            // parse.
            Phonenumber.PhoneNumber reparsedNumber = fragment.parsePhoneNumber();
            boolean isValid = reparsedNumber != null && fragment.phoneUtil.isValidNumber(reparsedNumber);
            if (isValid) {
                // INTERNATIONAL format gives text like +1 650-555-0100; removing dashes and spaces
                // yields +16505550100, and the plus is dropped when the link is built.
                String number = formattedNumber.replace("-", "").replace(" ", "");
                Context context = fragment.getActivity();
                String url = "https://wa.me/" + number.replace("+", "");
                ArrayList<Intent> chatIntents = new ArrayList<>();
                Intent shareQuery = new Intent(Intent.ACTION_SEND);
                shareQuery.setType("text/plain");
                List<ResolveInfo> shareHandlers = context.getPackageManager().queryIntentActivities(shareQuery, 0);
                ArrayList<Intent> shareIntents = new ArrayList<>();
                // Only the count of matching share targets is used below, to choose between adding
                // extra chooser entries and showing the no-apps toast.
                for (ResolveInfo shareHandler : shareHandlers) {
                    String packageName = shareHandler.activityInfo.packageName;
                    if (packageName.contains("com.whatsapp") || packageName.contains("com.whatsapp.w4b")) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setComponent(new ComponentName(packageName, shareHandler.activityInfo.name));
                        shareIntent.setType("text/plain");
                        shareIntents.add(shareIntent);
                    }
                }
                Intent[] shareTargets = shareIntents.toArray(new Intent[0]);
                Intent chatQuery = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                for (ResolveInfo chatHandler : fragment.getActivity().getPackageManager().queryIntentActivities(chatQuery, 0)) {
                    String packageName = chatHandler.activityInfo.packageName;
                    String activityName = chatHandler.activityInfo.name;
                    if (packageName.contains("com.whatsapp") || packageName.contains("com.whatsapp.w4b")) {
                        Intent chatIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        chatIntent.setComponent(new ComponentName(packageName, activityName));
                        chatIntents.add(chatIntent);
                    }
                }
                try {
                    // The first matching chat activity becomes the chooser's main target; if none
                    // matched, remove(0) throws and the catch only logs, so the user sees nothing.
                    Intent chooser = Intent.createChooser(chatIntents.remove(0), "Open with");
                    if (shareTargets.length > 0) {
                        // The remaining chat intents, not the share intents, become the extra
                        // chooser entries.
                        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, chatIntents.toArray(new Parcelable[0]));
                    } else {
                        Toast.makeText(context, context.getString(R.string.no_apps_to_share), Toast.LENGTH_SHORT).show();
                    }
                    fragment.startActivity(chooser);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
        // Reached when parsing fails or the number is invalid, since every path through the valid
        // branch returns.
        fragment.phoneNumberInput.setError(fragment.getString(R.string.enter_a_val_number));
    }

    public OpenWhatsappChatListener(DirectChatFragment directChatFragment) {
        this.fragment = directChatFragment;
    }
}
