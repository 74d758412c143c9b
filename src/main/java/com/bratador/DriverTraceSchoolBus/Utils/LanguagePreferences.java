/*
 * Stores and reads the chosen language code in a private SharedPreferences file named by
 * Const.LANG_PREF, through a lazily created singleton. The static SharedPreferences handle is
 * shared by all callers. getInstance(Context) re-fetches that handle on every call, while
 * getInstance() fetches it from AppController only the first time.
 */
package com.bratador.DriverTraceSchoolBus.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bratador.DriverTraceSchoolBus.App.AppController;

public class LanguagePreferences {
    private static LanguagePreferences languagePreferences;
    private static SharedPreferences sharedPreferences;

    private LanguagePreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = AppController.getContext().getSharedPreferences(Const.LANG_PREF, Context.MODE_PRIVATE);
        }
    }

    public static LanguagePreferences getInstance() {
        if (languagePreferences == null) {
            languagePreferences = new LanguagePreferences();
        }
        return languagePreferences;
    }

    public static LanguagePreferences getInstance(Context context) {
        sharedPreferences = context.getSharedPreferences(Const.LANG_PREF, Context.MODE_PRIVATE);
        if (languagePreferences == null) {
            languagePreferences = new LanguagePreferences();
        }
        return languagePreferences;
    }

    public String getLangType() {
        // Returns null until setLangType has been called.
        return sharedPreferences.getString("langType", null);
    }

    public void setLangType(String type) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("langType", type);
        // apply() writes to disk asynchronously, but the new value is readable from this handle at
        // once.
        editor.apply();
    }

}
