/*
 * Subclassing TypeToken keeps List<CountryModel> as a generic type at run time, which Gson needs
 * in order to build CountryModel elements rather than untyped maps.
 */
package gb.whatsapp.version.statussaver.statussaver;

import com.google.gson.reflect.TypeToken;

import gb.whatsapp.version.statussaver.statussaver.models.CountryModel;

import java.util.List;

/**
 * Gson's type for the country picker's list: a JSON array of countries.
 */
public class CountryListType extends TypeToken<List<CountryModel>> {

    public CountryListType(CountryActivity activity) {
    }
}
