/*
 * Switches the app's language in one step, so later resource lookups and locale-dependent
 * formatting both use it.
 */
package com.allefen.friendship.Setting;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Makes language (e.g. "fa") the default locale and the locale of context's resources.
     */
    public static void setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // Setting the default too makes String.format and similar calls without an explicit locale
        // follow the new language.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
