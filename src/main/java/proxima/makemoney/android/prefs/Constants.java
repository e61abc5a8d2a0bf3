/*
 * Shared constant values: a settings flag name, the default language code, and the default grid
 * size.
 */
package proxima.makemoney.android.prefs;

public class Constants {

    public static final String MADE_SETTINGS = "madeSettings";

    public static final String DEFAULT_LANGUAGE = "en";

    public static final int DEFAULT_GRID_SIZE = 5;

}
