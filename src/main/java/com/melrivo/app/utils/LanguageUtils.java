/*
 * Stores the chosen UI language under one key in the default SharedPreferences and applies it to a
 * Context. On API 24 and later it builds a new configuration context; on older versions it updates
 * the resources in place. setLocale both saves and applies, so any language it applies becomes the
 * stored one read by onAttach and getLanguage. Callers must use the returned Context, because on
 * newer devices the localized resources belong to that new context.
 */
package com.melrivo.app.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;

public class LanguageUtils {

    private static String getLanguageFromPrefs(Context context, String defaultLanguage) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(LANGUAGE_KEY, defaultLanguage);
    }

    private static void saveLanguagePref(Context context, String language) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(LANGUAGE_KEY, language);
        editor.apply();
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateLocaleApi24(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        config.setLayoutDirection(locale);
        return context.createConfigurationContext(config);
    }

    private static Context updateLocaleLegacy(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration configuration = res.getConfiguration();
        configuration.locale = locale;
        // setLayoutDirection exists only from API 17, so older devices keep their current
        // direction.
        if (Build.VERSION.SDK_INT >= 17) {
            configuration.setLayoutDirection(locale);
        }
        res.updateConfiguration(configuration, res.getDisplayMetrics());
        return context;
    }
    /**
     * Returns the stored language code, or the current default locale's language when none has
     * been saved.
     */
    public static String getLanguage(Context context) {
        return getLanguageFromPrefs(context, Locale.getDefault().getLanguage());
    }

    public static Context onAttach(Context context) {
        // Because setLocale also changes the default locale, after the first call this fallback is
        // the last language applied.
        String language = Locale.getDefault().getLanguage();
        String lang = getLanguageFromPrefs(context, language);
        return setLocale(context, lang);
    }

    public static Context onAttach(Context context, String defaultLanguage) {
        String lang = getLanguageFromPrefs(context, defaultLanguage);
        return setLocale(context, lang);
    }

    private final static String LANGUAGE_KEY = "Language";

    /**
     * Saving first means the language passed here wins on the next onAttach. The value is treated
     * as a language code only, such as "en", with no country part.
     */
    public static Context setLocale(Context context, String language) {
        saveLanguagePref(context, language);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateLocaleApi24(context, language);
        } else {
            return updateLocaleLegacy(context, language);
        }
    }
}
