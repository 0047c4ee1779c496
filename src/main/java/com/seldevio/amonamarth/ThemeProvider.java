package com.seldevio.amonamarth;

import android.graphics.drawable.Drawable;

/**
 * The overlay's icons, from the app's resources. Each call gives a new Drawable.
 */
final class ThemeProvider {
    private static final ThemeProvider INSTANCE = new ThemeProvider();

    static ThemeProvider getInstance() {
        return INSTANCE;
    }

    private Drawable get(int id) {
        return Settings.context.getResources().getDrawable(id);
    }

    final Drawable getBallIcon() {
        return get(R.drawable.float_ball);
    }

    final Drawable getCloseIcon() {
        return get(R.drawable.float_close);
    }

    final Drawable getClosePressedIcon() {
        return get(R.drawable.float_close_pressed);
    }

    final Drawable getItemIcon() {
        return get(R.drawable.float_item);
    }

    final Drawable getItemSelectedIcon() {
        return get(R.drawable.float_item_selected);
    }
}
