package com.seldevio.amonamarth;

import android.content.res.Resources;

/**
 * Converts density-independent sizes to pixels for this screen.
 */
final class ScreenUtils {
    private static final ScreenUtils INSTANCE = new ScreenUtils();

    static ScreenUtils getInstance() {
        return INSTANCE;
    }

    final int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }
}
