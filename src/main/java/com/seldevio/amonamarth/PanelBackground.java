package com.seldevio.amonamarth;

import android.graphics.drawable.ColorDrawable;

/**
 * The menu panel's background: a darker, slightly see-through solid fill under white text.
 */
final class PanelBackground extends ColorDrawable {
    PanelBackground() {
        super(0xe0212121);
    }
}
