/*
 * Keeps one process-wide Settings. Each coverage success replaces its TranslatedSettings as a
 * whole; until then it holds an empty instance whose key is null.
 */
package com.ralvirex.premiumapp3.utils;

import com.google.gson.annotations.SerializedName;

// The settings that the last operator coverage answer carried.
public class Settings {
    public static class TranslatedSettings {
        @SerializedName("AndroidDirectionsAPIKey")
        private String mAndroidDirectionsAPIKey;

        public String getAndroidDirectionsAPIKey() {
            return mAndroidDirectionsAPIKey;
        }
    }

    private static final Settings mInstance = new Settings();
    private TranslatedSettings mTranslatedSettings = new TranslatedSettings();

    public static Settings getInstance() {
        return mInstance;
    }

    public TranslatedSettings getTranslatedSettings() {
        return mTranslatedSettings;
    }

    public void setTranslatedSettings(TranslatedSettings p_translatedSettings) {
        // Null is stored as given, as when the answer carried no settings, so
        // getTranslatedSettings can then return null.
        mTranslatedSettings = p_translatedSettings;
    }
}
