/*
 * Lets the user choose a country and type a phone number, and passes control to a listener that
 * opens the chat. When the view is created it loads the country list and preselects the country of
 * the telephony network ISO, or US when that is empty. It then fills in the flag, dial code and
 * name. The code, name and flag views each get an intent aimed at CountryActivity. A result with
 * request code 17 brings back the chosen country and refreshes those views. parsePhoneNumber joins
 * the dial code on screen with the typed number, and the terms text is hidden while the soft
 * keyboard is open.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.haipq.android.flagkit.FlagImageView;

import data.CountryData;

import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.statussaver.CountryActivity;
import gb.whatsapp.version.statussaver.statussaver.models.CountryModel;
import gb.whatsapp.version.statussaver.statussaver.views.MontserratEditText;

import utils.KeyboardObserver;

public class DirectChatFragment extends Fragment implements KeyboardObserver.Listener {

    public AppCompatTextView countryCodeView, countryNameView, initiateChatButton;
    public MontserratEditText phoneNumberInput;
    public FlagImageView flagView;
    /**
     * The country now chosen. onActivityResult replaces it, and parsePhoneNumber uses its code as
     * the default region.
     */
    public CountryModel selectedCountry;
    public AppCompatTextView termsTextView;

    /**
     * PhoneNumberUtil.getInstance returns a shared singleton, so each fragment reuses one parser.
     */
    public PhoneNumberUtil phoneUtil;
    public String networkCountryIso;
    public CountryData.CountryList countryRepository;

    public DirectChatFragment() {
        phoneUtil = PhoneNumberUtil.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_direct_chat, container, false);

        countryCodeView = layout.findViewById(R.id.country_code);
        countryNameView = layout.findViewById(R.id.country_name);
        initiateChatButton = layout.findViewById(R.id.btn_initiate_chat);
        phoneNumberInput = layout.findViewById(R.id.numberPhone);
        flagView = layout.findViewById(R.id.flag_view);
        termsTextView = layout.findViewById(R.id.registrationTerms);

        // All setup that needs the activity or the country list sits in one try. If anything
        // fails, for example when getSystemService returns null, the error is printed, the
        // remaining fields and click listeners stay unset, and the view is still returned.
        try {
            countryRepository = CountryData.load(getActivity());
            networkCountryIso = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE))
                    .getNetworkCountryIso();

            // An empty network ISO falls back to "US" for both the flag and the list lookup.
            if (networkCountryIso.equals("")) {
                flagView.setCountryCode("US");

                selectedCountry = countryRepository.get(countryRepository.indexOfIso("US"));
            } else {
                // getNetworkCountryIso gives a lowercase code such as "in", and the flag and
                // indexOfIso receive it unchanged.
                flagView.setCountryCode(networkCountryIso);

                selectedCountry = countryRepository.get(countryRepository.indexOfIso(networkCountryIso));
            }

            countryCodeView.setText(selectedCountry.getDial_code());
            countryNameView.setText(selectedCountry.getName());

            // One intent object is shared by all three country-picker views.
            Intent intent = new Intent(getActivity(), CountryActivity.class);
            countryCodeView.setOnClickListener(new ForwardIntentClickListener(this, intent));
            initiateChatButton.setOnClickListener(new OpenWhatsappChatListener(this));
            countryNameView.setOnClickListener(new CountryNameClickListener(this, intent));
            flagView.setOnClickListener(new FlagClickListener(this, intent));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Keyboard show and hide events are sent to onKeyboardVisibilityChanged below; the
        // observer itself is not kept in a field.
        new KeyboardObserver(getActivity()).listener = this;
        return layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only OK results with request code 17 are handled. The shown dial code comes from the
        // list entry for the returned ISO, not from the "countryCode" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 17) {
            String countryIsoCode = intent.getStringExtra("countryIso");
            String dialCode = intent.getStringExtra("countryCode");

            flagView.setCountryCode(countryIsoCode);
            selectedCountry = countryRepository.get(countryRepository.indexOfIso(countryIsoCode));
            countryCodeView.setText(selectedCountry.getDial_code());
            countryNameView.setText(selectedCountry.getName());

            // Hides the keyboard still open from the number field once the picker returns.
            hideKeyboard();
        }
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean isKeyboardShowing, int keyboardHeight) {
        if (isKeyboardShowing) {
            termsTextView.setVisibility(View.GONE);
        } else {
            termsTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns null when the joined text cannot be parsed. For example, a shown code "+1" followed
     * by the typed digits is parsed as "+1" plus those digits. With a leading '+', libphonenumber
     * takes the country from the number itself, so the region, which may be null, matters only
     * when the code has no '+'.
     */
    @Nullable
    public Phonenumber.PhoneNumber parsePhoneNumber() {
        Phonenumber.PhoneNumber phoneNumber = null;

        try {
            String countryIso = selectedCountry != null ? selectedCountry.getCode() : null;
            String dialCode = countryCodeView.getText().toString();
            String number = phoneNumberInput.getText().toString();
            String fullNumber = dialCode + number;

            phoneNumber = phoneUtil.parse(fullNumber, countryIso);
        } catch (NumberParseException e) {
            phoneNumber = null;
        }
        return phoneNumber;
    }

    public void hideKeyboard() {
        // Uses the application context's input method service and the number field's window token;
        // getActivity must not be null when this is called.
        InputMethodManager imm = (InputMethodManager) getActivity().getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(phoneNumberInput.getWindowToken(), 0);
    }

}
