/*
 * Parses the bundled countries JSON with Gson into a searchable list of CountryModel.
 */
package data;

import android.content.Context;

import com.google.gson.Gson;

import gb.whatsapp.version.statussaver.statussaver.models.CountryModel;

import java.util.ArrayList;

/**
 * The countries list the direct chat screen looks countries up in; it reads the same asset as the
 * country picker, so an ISO code the picker returns is found here.
 */
public class CountryData {

    public static CountryList load(Context context) {
        // Gson reads the element type from CountryList's generic superclass,
        // ArrayList<CountryModel>, so each entry becomes a CountryModel; an unreadable asset gives
        // an empty list.
        return new Gson().fromJson(AssetFileReader.readJson(context), CountryList.class);
    }

    public static class CountryList extends ArrayList<CountryModel> {

        /**
         * Index of the country with the given ISO code, compared without regard to case (the
         * network gives "in", the list holds "IN"), or -1 when the list has no such country.
         */
        public int indexOfIso(String iso) {
            // A linear scan that returns the first match; a null iso never matches and gives -1.
            for (int i = 0; i < size(); i++) {
                if (get(i).getCode().equalsIgnoreCase(iso)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
