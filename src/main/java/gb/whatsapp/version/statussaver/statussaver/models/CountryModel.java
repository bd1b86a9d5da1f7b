/*
 * Three string fields with getters only and no constructor or setters, so each stays null unless
 * filled from outside by field name; a getter returns null for any key missing from an entry.
 */
package gb.whatsapp.version.statussaver.statussaver.models;

/**
 * One country of the bundled countries list: its name, its dial code as shown and dialled ("+91")
 * and its ISO 3166-1 alpha-2 code ("IN"). Gson fills the fields by name.
 */
public class CountryModel {

    private String name;
    private String dial_code;
    private String code;

    public String getName() {
        return name;
    }

    public String getDial_code() {
        return dial_code;
    }

    public String getCode() {
        return code;
    }
}
