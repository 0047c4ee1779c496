/*
 * Callback that EdgeSlider.animateTo calls on a view implementing it, passing the newly chosen
 * on/off state.
 */
package com.seldevio.amonamarth;

import android.view.View;

public interface OnSlideListener {
    void onSlide(View view, boolean checked);
}
