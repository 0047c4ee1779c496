package com.seldevio.amonamarth;

import android.util.Log;

import java.util.Arrays;

/**
 * Debug logging, on only when Settings.initialize was asked for debug.
 */
final class Logger {
    private static final String TAG = "FloatMenu";
    static boolean enabled;

    static void log(String tag, Object[] values) {
        if (enabled) {
            Log.d(TAG, tag + " " + Arrays.toString(values));
        }
    }

    static void logValues(float from, float to, boolean selected) {
        log("animateTo", new Object[]{from, to, selected});
    }

    static void logMark() {
        log("mark", new Object[0]);
    }
}
