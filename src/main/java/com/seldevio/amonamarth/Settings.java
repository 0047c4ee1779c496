package com.seldevio.amonamarth;

import android.app.Application;
import android.content.Context;

import java.util.List;
import java.util.Locale;

/**
 * Set up once by the application. From then on every activity that comes to the front gets the
 * overlay.
 */
public final class Settings {
    static Components itemSource;
    static Context context;
    private static boolean chinese;

    /**
     * Keeps the items and the application context, turns logging on when debug, and registers
     * the callbacks that attach a FloatController to each resumed activity.
     */
    public static void initialize(Application application, List<MenuItem> items, boolean debug, boolean chinese) {
        itemSource = new Components(items);
        context = application.getApplicationContext();
        Settings.chinese = chinese;
        Logger.enabled = debug;
        application.registerActivityLifecycleCallbacks(new OverlayActivityCallbacks());
    }

    /**
     * True when initialize asked for Chinese, or when the device language is Chinese.
     */
    public static boolean isChinese() {
        return chinese || "zh".equals(Locale.getDefault().getLanguage());
    }
}
