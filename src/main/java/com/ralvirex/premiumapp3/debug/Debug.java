/*
 * Logs info messages under the tag Debug and times code by wall-clock milliseconds. StopWatchStart
 * returns a start time, and StopWatchStop takes that time back to log the elapsed span.
 */
package com.ralvirex.premiumapp3.debug;

import android.util.Log;

public class Debug {
    private static final String TAG = "Debug";

    // Logs the name of the calling method.
    public static void info() {
        // Frame 0 is this method, so frame 1 is its caller; called from onCreate, this logs
        // onCreate.
        info(new Throwable().getStackTrace()[1].getMethodName());
    }

    public static void info(String p_message) {
        Log.i(TAG, p_message);
    }

    public static long StopWatchStart() {
        return System.currentTimeMillis();
    }

    public static void StopWatchStop(String p_message, long p_start) {
        info(p_message + (System.currentTimeMillis() - p_start) + " ms");
    }
}
