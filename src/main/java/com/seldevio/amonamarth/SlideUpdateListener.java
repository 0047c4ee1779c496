/*
 * Moves the slider thumb to each animated value and redraws the view, pinning the thumb's far edge
 * to the limit once it comes within edgeOffset of the end.
 */
package com.seldevio.amonamarth;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Applies each animated value to the thumb. selected is animateTo's flag: true drives
 * the left edge and false drives the right edge.
 */
final class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private EdgeSlider slider;
    private boolean selected;
    private View view;
    SlideUpdateListener(EdgeSlider slider, boolean selected, View view) {
        this.slider = slider;
        this.selected = selected;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();
        if (selected) {
            // The whole rect moves and keeps any stretched width; once left comes within
            // edgeOffset of its end, right is pinned to maxX. Example: with maxX 96, thumbWidth 31
            // and edgeOffset 20, right becomes 96 from left 45 onward.
            slider.thumbRect.offsetTo(value, slider.thumbRect.top);
            if (slider.thumbRect.left >= slider.maxX - slider.thumbWidth - slider.edgeOffset) {
                slider.thumbRect.right = slider.maxX;
            }
        } else {
            float width = slider.thumbRect.width();
            // Offsetting by value minus width places the right edge on the value; near minX the
            // left edge is pinned to minX.
            slider.thumbRect.offsetTo(value - width, slider.thumbRect.top);
            if (slider.thumbRect.right <= slider.minX + slider.thumbWidth + slider.edgeOffset) {
                slider.thumbRect.left = slider.minX;
            }
        }
        view.invalidate();
    }
};
