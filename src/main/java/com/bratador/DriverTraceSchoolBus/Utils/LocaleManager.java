package com.bratador.DriverTraceSchoolBus.Utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the language the driver chose (LanguagePreferences "langType", e.g. "en" or "hi") to a
 * context, for the application's base context.
 */
public class LocaleManager {

    /**
     * Returns a context whose resources use the saved language, or the given context unchanged
     * when no language is saved.
     */
    public Context setLocale(Context context) {
        String language = LanguagePreferences.getInstance(context).getLangType();
        if (!StringUtils.isValidString(language)) {
            return context;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
