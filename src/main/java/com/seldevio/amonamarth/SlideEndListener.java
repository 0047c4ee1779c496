/*
 * End callback for a thumb slide: it sets the slider colour to activeColor or inactiveColor for
 * the chosen state and redraws the view.
 */
package com.seldevio.amonamarth;

import android.animation.Animator;
import android.view.View;

final class SlideEndListener implements Animator.AnimatorListener {
    private EdgeSlider slider;
    private boolean selected;
    private View view;
    SlideEndListener(EdgeSlider slider, boolean selected, View view) {
        this.slider = slider;
        this.selected = selected;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {
        // The colour changes only here, when the slide finishes, not when it starts.
        slider.color = selected ? slider.activeColor : slider.inactiveColor;
        view.invalidate();
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}
};
