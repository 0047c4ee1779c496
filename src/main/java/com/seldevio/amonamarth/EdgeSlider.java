/*
 * Touch and animation state for a sliding on/off switch held by a view, which is passed to
 * handleTouch and animateTo. setup creates the paint and rects and reads colours and fling
 * thresholds. setupBounds lays out the track and thumb once the size is known. handleTouch moves
 * the thumb with the finger and on release decides the new state; animateTo reports that state to
 * the view if it implements OnSlideListener and slides the thumb with a ValueAnimator whose
 * SlideUpdateListener and SlideEndListener move the thumb and set the final colour. release
 * cancels the animation and recycles the velocity tracker.
 */
package com.seldevio.amonamarth;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class EdgeSlider {
    /**
     * Current colour, switched between inactiveColor and activeColor by setupBounds and by
     * SlideEndListener when a slide ends.
     */
    int color;
    int inactiveColor;
    int activeColor;
    int thumbColor;
    /**
     * Resting thumb width, equal to the thumb rect's height in setupBounds; the rect itself can be
     * wider while stretched by a press.
     */
    float thumbWidth;
    float maxOffset;

    RectF bounds;
    RectF thumbRect;
    Paint paint;

    /**
     * Distance the thumb stretches toward the other side while pressed; SlideUpdateListener also
     * uses it as the snap tolerance near either end.
     */
    float edgeOffset;
    /**
     * Horizontal limits for the thumb rect; handleTouch pulls the rect back inside them after
     * every event.
     */
    float minX;
    float maxX;
    /**
     * Set by setupBounds; until then animateTo reports the state but runs no animation.
     */
    boolean ready;

    private long downTime;
    /**
     * Previous event x, so each move shifts the thumb by the finger's delta.
     */
    private int lastX;
    private int maxFlingVelocity;
    private int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    /**
     * Cancels and detaches every listener so the old animator no longer moves the thumb; a null
     * animator is ignored.
     */
    private static void cancelAnimator(ValueAnimator animator) {
        if (animator != null) {
            animator.cancel();
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
        }
    }

    private void cancelAnimation() {
        cancelAnimator(animator);
        animator = null;
    }

    public final EdgeSlider setup(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        thumbRect = new RectF();

        // activeColor takes this initial value, and setupBounds later replaces color with one of
        // the two.
        color = 0xff4090f7;
        inactiveColor = 0xffe6e6e6;
        activeColor = color;
        thumbColor = Color.WHITE;
        edgeOffset = ScreenUtils.getInstance().dpToPx(7.5f);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        return this;
    }

    public final void release() {
        cancelAnimation();

        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * The track spans 1..right by 1..bottom, and the thumb is a square inset 5 px at top and left
     * and 4 px at bottom and right. Example with right 100 and bottom 40: thumb top 5 and bottom
     * 36, so thumbWidth 31; minX 5, maxX 96; off leaves the thumb at 5..36, on shifts it by 60 to
     * 65..96; maxOffset is 96 - 31 - 5 = 60.
     */
    public final void setupBounds(int left, int top, int right, int bottom, boolean on) {
        ready = true;
        bounds.left = 1;
        bounds.top = 1;
        bounds.right = right;
        bounds.bottom = bottom;

        thumbRect.top = 5;
        thumbRect.bottom = bottom - 4;
        minX = 5;
        maxX = right - 4;
        thumbWidth = thumbRect.height();
        thumbRect.left = minX;
        thumbRect.right = minX + thumbRect.height();
        color = inactiveColor;
        if (on) {
            color = activeColor;
            thumbRect.offset(maxX - thumbRect.right, 0);
        }
        maxOffset = maxX - thumbWidth - minX;
    }

    public final void handleTouch(MotionEvent event, View view, boolean checked) {
        int action = event.getAction();

        int x = (int) event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // On press the thumb stretches by edgeOffset toward the opposite side: leftward
                // when on, rightward when off.
                if (checked) {
                    thumbRect.left = thumbRect.left - edgeOffset;
                } else {
                    thumbRect.right = thumbRect.right + edgeOffset;
                }
                // One tracker is reused across gestures and cleared on each down.
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }

                downTime = System.currentTimeMillis();

                break;

            case MotionEvent.ACTION_MOVE:
                // A move shifts the whole thumb by the x delta since the previous event; the clamp
                // below keeps it in range.
                thumbRect.offset(x - lastX, 0);

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity in pixels per second, capped at the system's maximum fling velocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int xVelocity = (int) velocityTracker.getXVelocity();
                boolean selected = checked;
                // A quick tap toggles; otherwise a fling or the thumb's position decides
                if (System.currentTimeMillis() - downTime < 150) {
                    selected = !checked;
                } else if (Math.abs(xVelocity) > minFlingVelocity) {
                    selected = xVelocity > 0;
                } else if (view.isPressed()) {
                    selected = !checked;
                } else if (checked && thumbRect.centerX() < bounds.width() / 2) {
                    selected = false;
                } else if (!checked && thumbRect.centerX() > bounds.width() / 2) {
                    selected = true;
                }
                animateTo(view, selected);
                break;
        }

        // The event is added after the release velocity has been computed, so the final event does
        // not count toward the fling.
        velocityTracker.addMovement(event);

        // Whichever edge overshot is pulled back by moving the whole rect; for example, left 2
        // with minX 5 shifts the thumb right by 3.
        if (thumbRect.left < minX) {
            thumbRect.offset(minX - thumbRect.left, 0);
        } else if (thumbRect.right > maxX) {
            thumbRect.offset(maxX - thumbRect.right, 0);
        }

        lastX = x;
        view.invalidate();
    }

    /**
     * Example with minX 5, maxX 96 and thumbWidth 31: turning on animates the left edge from 5 to
     * 65, and turning off animates the right edge from 96 to 36.
     */
    public final void animateTo(View view, boolean selected) {
        float from;
        float to;
        if (selected) {
            from = minX;
            to = maxX - thumbWidth;
        } else {
            from = maxX;
            to = minX + thumbWidth;
        }

        // The new state is reported before the animation starts, and is reported even when ready
        // is false.
        if (view instanceof OnSlideListener) {
            ((OnSlideListener) view).onSlide(view, selected);
        }
        Logger.logValues(from, to, selected);

        Logger.logMark();
        if (ready) {
            // Any running slide is cancelled first, so two animators never move the thumb at once.
            cancelAnimation();
            animator = new ValueAnimator();
            animator.setFloatValues(from, to);
            animator.setCurrentPlayTime(100);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.addUpdateListener(new SlideUpdateListener(this, selected, view));
            animator.addListener(new SlideEndListener(this, selected, view));
            animator.start();
        }
    }
}
