// Stand-in for Crashlytics, a crash-reporting service: it logs the fields it is given, sends nothing.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics implements Kit {
    public static void setString(String key, String value) {
        Log.i("Crashlytics", key + "=" + value);
    }

    public static void setUserIdentifier(String identifier) {
        setString("user id", identifier);
    }

    public static void setUserEmail(String email) {
        setString("user email", email);
    }

    public static void setUserName(String name) {
        setString("user name", name);
    }
}
