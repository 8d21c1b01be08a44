/*
 * Stores long and string values under a key in two places, the system settings table and a private
 * SharedPreferences file. Reads try the preferences first and fall back to system settings only
 * when the preferences give the default. The static getters and setters rely on context and prefs,
 * which the constructor sets, so getInstance must have run once before any of them is called.
 */
package com.ralvolio.translator;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

public final class SystemSettingsStore {

    public SystemSettingsStore(Context context) {
        // The context goes into a static field and is used later for every content resolver call.
        SystemSettingsStore.context = context;
        prefs = new PrefsHolder(context);
    }

    public final class PrefsHolder {
        public final SharedPreferences preferences;
        public final SharedPreferences.Editor editor;

        public PrefsHolder(Context context) {
            preferences = context.getSharedPreferences("dgb", Context.MODE_PRIVATE);
            // One editor is created here and reused by every put call.
            editor = preferences.edit();
        }
    }

    public static Context context;
    public static PrefsHolder prefs;
    public static volatile SystemSettingsStore instance;

    public static SystemSettingsStore getInstance(Context context) {
        //要非常注意的是声明成员变量instance时前面有个volatile关键字，这会禁止JVM的指令重排优化，保证了下面这行代码的“可行性” 。
        //还有一次判单instance是否为空，是为了减少不必要的同步，否则的话每次获取实例的时候都会进行同步，会影响性能
        if (null == instance) {
            synchronized (SystemSettingsStore.class) {
                if (null == instance) {
                    instance = new SystemSettingsStore(context);
                }
            }
        }
        return instance;
    }

    public static long getLong(String key, long defaultValue) {
        long result = prefs.preferences.getLong(key, defaultValue);
        // Example: with a default of 0, a stored preference of 0 looks the same as a missing one,
        // so the value is read again from system settings.
        if (result == defaultValue) {
            try {
                result = Settings.System.getLong(context.getContentResolver(), key, defaultValue);
            } catch (Exception e) {
                Log.d("SystemSettingsStore", "Can not use SystemSettings in this phone" + e.getMessage());
            }
        }
        return result;
    }

    public static String getString(String key) {
        String result = prefs.preferences.getString(key, "");
        if (result == "") {
            try {
                result = Settings.System.getString(context.getContentResolver(), key);
            } catch (Exception e) {
                Log.d("SystemSettingsStore", "Can not use SystemSettings in this phone" + e.getMessage());
            }
        }
        return result;
    }

    public static void putLong(long value, String key) {
        try {
            // Writing system settings can throw, for example a SecurityException when write
            // permission is missing. The failure is only logged, and the preference write below
            // still happens.
            Settings.System.putLong(context.getContentResolver(), key, value);
        } catch (Exception e) {
            Log.d("SystemSettingsStore", "Can not use SystemSettings in this phone" + e.getMessage());
        }
        SharedPreferences.Editor editor = prefs.editor;
        editor.putLong(key, value);
        // commit writes synchronously and returns only after the file has been saved.
        editor.commit();
    }

    public static void putString(String key, String value) {
        try {
            Settings.System.putString(context.getContentResolver(), key, value);
        } catch (Exception e) {
            Log.d("SystemSettingsStore", "Can not use SystemSettings in this phone" + e.getMessage());
        }
        SharedPreferences.Editor editor = prefs.editor;
        editor.putString(key, value);
        editor.commit();
    }
}
