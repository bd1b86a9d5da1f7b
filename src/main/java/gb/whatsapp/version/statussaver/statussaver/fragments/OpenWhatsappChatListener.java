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

/**
 * Turns the phone number typed into the fragment into a chat link and offers the matching chat
 * apps in a chooser. Input that fails to parse or validate puts an error on the input field.
 */
public final class OpenWhatsappChatListener implements View.OnClickListener {
    public final DirectChatFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        fragment.hideKeyboard();
        // A null result skips every step below and ends in the field error.
        Phonenumber.PhoneNumber parse = fragment.parsePhoneNumber();
        if (parse != null) {
            String format = fragment.phoneUtil.format(parse, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            // The input is parsed again for validation. A null result leaves isValid false.
            Phonenumber.PhoneNumber parse2 = fragment.parsePhoneNumber();
            boolean isValid = parse2 != null && fragment.phoneUtil.isValidNumber(parse2);
            if (isValid) {
                // Dashes and spaces are stripped here and the plus sign below, so "+1 555-0100"
                // becomes "15550100" in the link.
                String number = format.replace("-", "").replace(" ", "");
                Context context = fragment.getActivity();
                String url = new StringBuilder("https://wa.me/").append(number.replace("+", "")).toString();
                ArrayList arrayList = new ArrayList();
                new Intent("android.intent.action.VIEW", Uri.parse(url));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, 0);
                ArrayList arrayList2 = new ArrayList();
                // Keeps only packages whose name contains "com.whatsapp". This also matches the
                // business package.
                for (ResolveInfo resolveInfo : queryIntentActivities) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    if (packageName.contains("com.whatsapp") || packageName.contains("com.whatsapp.w4b")) {
                        Intent intent2 = new Intent("android.intent.action.SEND");
                        intent2.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                        intent2.setType("text/plain");
                        arrayList2.add(intent2);
                    }
                }
                Intent[] intentArr = (Intent[]) arrayList2.toArray(new Intent[0]);
                Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(url));
                // The same name filter is applied to handlers of the link. Each kept handler gets
                // an explicit component so the chooser can list it.
                for (ResolveInfo resolveInfo2 : fragment.getActivity().getPackageManager().queryIntentActivities(intent3, 0)) {
                    String packageName = resolveInfo2.activityInfo.packageName;
                    String activityName = resolveInfo2.activityInfo.name;
                    if (packageName.contains("com.whatsapp") || packageName.contains("com.whatsapp.w4b")) {
                        Intent intent4 = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        intent4.setComponent(new ComponentName(packageName, activityName));
                        arrayList.add(intent4);
                    }
                }
                try {
                    // The first link target becomes the chooser's main intent. If there is none,
                    // the exception is printed and the method returns without setting the field
                    // error.
                    Intent createChooser = Intent.createChooser((Intent) arrayList.remove(0), "Open with");
                    if (intentArr.length > 0) {
                        createChooser.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[]) arrayList.toArray(new Parcelable[0]));
                    } else {
                        Toast.makeText(context, context.getString(R.string.no_apps_to_share), 0).show();
                    }
                    fragment.startActivity(createChooser);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
        // Reached when either parse returns null or validation fails.
        fragment.phoneNumberInput.setError(fragment.getString(R.string.enter_a_val_number));
    }

    public OpenWhatsappChatListener(DirectChatFragment directChatFragment) {
        this.fragment = directChatFragment;
    }
}
