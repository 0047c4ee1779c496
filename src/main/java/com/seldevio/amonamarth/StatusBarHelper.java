package com.seldevio.amonamarth;

import android.content.res.Resources;

/**
 * Reads the system status bar height.
 */
final class StatusBarHelper {

    /**
     * Zero when the system gives no status bar height.
     */
    static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
