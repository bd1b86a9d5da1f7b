package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import gb.whatsapp.version.statussaver.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

/**
 * Turns the phone number typed into the fragment into a chat link and offers the matching chat
 * apps in a chooser. Input that fails to parse or validate puts an error on the input field.
 */
public final class OpenWhatsappChatListener implements View.OnClickListener {
    public final DirectChatFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DirectChatFragment directChatFragment = this.fragment;
        int defaultValue = DirectChatFragment.DEFAULT_VALUE;
        directChatFragment.hideKeyboard();
        // A null result skips every step below and ends in the field error.
        xc.h parse = directChatFragment.parsePhoneNumber();
        if (parse != null) {
            long nationalNumber = parse.w;
            String format;
            // Without a national number the raw input is used as it is
            if (nationalNumber != 0 || !parse.D || (format = parse.E).length() <= 0) {
                // Builds the displayed number: the digits are grouped by the first matching format
                // rule, any extension is added, and the country code is applied last.
                xc.d_2 phoneNumberUtil = directChatFragment.phoneUtil;
                StringBuilder sb = new StringBuilder(20);
                sb.setLength(0);
                int countryCode = parse.v;
                String nationalSignificantNumber = phoneNumberUtil.f(parse);
                if (phoneNumberUtil.b.containsKey(countryCode)) {
                    xc.f_2 metadata = phoneNumberUtil.e(countryCode, phoneNumberUtil.i(countryCode));
                    // The first list is used when it has entries; otherwise the second one is
                    // used.
                    List<xc.e_2> list = metadata.s0.size() == 0 ? metadata.r0 : metadata.s0;
                    xc.e_2 phoneNumberFormat = null;
                    Iterator<xc.e_2> it = list.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        xc.e_2 next = it.next();
                        // A rule qualifies if it has no leading-digit patterns or its last one
                        // matches the start of the number. Its full pattern must also match the
                        // whole number. The first rule that qualifies wins.
                        if (next.x.size() == 0 || phoneNumberUtil.e.a(next.x.get(next.x.size() - 1)).matcher(nationalSignificantNumber).lookingAt()) {
                            if (phoneNumberUtil.e.a(next.v).matcher(nationalSignificantNumber).matches()) {
                                phoneNumberFormat = next;
                                break;
                            }
                        }
                    }
                    // With no matching rule, the digits are appended ungrouped.
                    if (phoneNumberFormat != null) {
                        nationalSignificantNumber = phoneNumberUtil.e.a(phoneNumberFormat.v).matcher(nationalSignificantNumber).replaceAll(phoneNumberFormat.w);
                    }
                    sb.append(nationalSignificantNumber);
                    if (parse.x && parse.y.length() > 0) {
                        sb.append(metadata.k0 ? metadata.l0 : " ext. ");
                        sb.append(parse.y);
                    }
                    // Called only after the digits and any extension are already in sb.
                    phoneNumberUtil.q(countryCode, 2, sb);
                } else {
                    // An unknown country code keeps the bare national digits, with no prefix.
                    sb.append(nationalSignificantNumber);
                }
                format = sb.toString();
            }
            // The input is parsed again for validation. A null result leaves isValid false.
            xc.h parse2 = directChatFragment.parsePhoneNumber();
            boolean isValid = false;
            if (parse2 != null) {
                xc.d_2 validationUtil = directChatFragment.phoneUtil;
                int countryCode = parse2.v;
                List<String> regionCodes = validationUtil.b.get(countryCode);
                String regionCode = null;
                findRegion:
                {
                    // An unknown country code is only logged, and regionCode stays null.
                    if (regionCodes == null) {
                        xc.d_2.h.log(Level.INFO, "Missing/invalid country_code (" + countryCode + ")");
                    } else if (regionCodes.size() != 1) {
                        String nationalSignificantNumber = validationUtil.f(parse2);
                        Iterator<String> regionIterator = regionCodes.iterator();
                        String candidate;
                        xc.f_2 candidateMetadata;
                        do {
                            if (!regionIterator.hasNext()) {
                                break findRegion;
                            }
                            candidate = regionIterator.next();
                            candidateMetadata = validationUtil.d(candidate);
                        } while (candidateMetadata.u0
                                ? !validationUtil.e.a(candidateMetadata.v0).matcher(nationalSignificantNumber).lookingAt()
                                : validationUtil.h(nationalSignificantNumber, candidateMetadata) == 12);
                        regionCode = candidate;
                    } else {
                        regionCode = regionCodes.get(0);
                    }
                }
                int numberCountryCode = parse2.v;
                xc.f_2 metadata = validationUtil.e(numberCountryCode, regionCode);
                checkRegion:
                {
                    if (metadata != null) {
                        // "001" stands for non-geographic numbers
                        if (!"001".equals(regionCode)) {
                            xc.f_2 regionMetadata = validationUtil.d(regionCode);
                            if (regionMetadata == null) {
                                throw new IllegalArgumentException(i.f_2.b("Invalid region code: ", regionCode));
                            }
                            // If the number's country code differs from the region's own code, the
                            // number stays invalid.
                            if (numberCountryCode != regionMetadata.e0) {
                                break checkRegion;
                            }
                        }
                        // The number is valid unless the type check returns 12, the same value the
                        // region search treats as a miss.
                        isValid = validationUtil.h(validationUtil.f(parse2), metadata) != 12;
                    }
                }
            }
            if (isValid) {
                // Dashes and spaces are stripped here and the plus sign below, so "+1 555-0100"
                // becomes "15550100" in the link.
                String number = format.replace("-", "").replace(" ", "");
                Context context = directChatFragment.g();
                String url = android.support.v4.media.a_2.b("https://wa.me/").append(number.replace("+", "")).toString();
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
                for (ResolveInfo resolveInfo2 : directChatFragment.g().getPackageManager().queryIntentActivities(intent3, 0)) {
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
                        Toast.makeText(context, "R.string.no_apps_to_share", 0).show();
                    }
                    directChatFragment.startActivity(createChooser);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
        // Reached when either parse returns null or validation fails.
        directChatFragment.phoneInput.setError(directChatFragment.D(R.string.enter_a_val_number));
    }

    public OpenWhatsappChatListener(DirectChatFragment directChatFragment) {
        this.fragment = directChatFragment;
    }
}
