package nic.cgscert.cgmultimediatextbooks.extras;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches the language of a context's resources, the same way the screens do it by hand: the
 * default Locale is changed and the resources' configuration is updated in place.
 */
public class LocaleHelper {

    /**
     * Applies languageCode (for example "en" or "hi") to the resources of context and returns the
     * same context, so the caller can read strings from it in the new language. Views already
     * inflated keep their text until they are set again.
     */
    public static Context setLocale(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        // A copy of the current configuration, so only the locale changes and the other values
        // (orientation, font scale, ...) stay as they are.
        Configuration config = new Configuration(resources.getConfiguration());
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());

        return context;
    }
}
