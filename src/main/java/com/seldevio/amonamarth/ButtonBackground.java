package com.seldevio.amonamarth;

import android.graphics.drawable.ColorDrawable;

/**
 * The close header's background: a dark solid fill under white text.
 */
final class ButtonBackground extends ColorDrawable {
    ButtonBackground() {
        super(0xff37474f);
    }
}
