/*
 * Root layout of the overlay window, holding the ball and the panel. Because the window sits at an
 * offset on screen, the layout keeps that offset, which OverlayWindowManager.setPosition updates.
 * dispatchOffsetTouchEvent uses it to map an event whose x and y are in the same frame as the
 * offset into the layout's own coordinates, and dispatches the event only when it falls on the
 * layout's visible area. On a down that no child handles, it reports a touch outside a visible
 * child through outsideClickListener, which FloatController uses to return to the ball. The
 * dispatch and intercept overrides only log around the default behaviour.
 */
package com.seldevio.amonamarth;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class TouchFrameLayout extends FrameLayout {

    private static final String TAG = "fe";

    private int offsetX;
    private int offsetY;
    public View.OnClickListener outsideClickListener;

    public TouchFrameLayout(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    /**
     * Called by OverlayWindowManager.setPosition whenever the window moves, with the window's x
     * and y.
     */
    public final void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
    }

    public final boolean dispatchOffsetTouchEvent(MotionEvent event) {
        Logger.log(TAG, new Object[]{"dispatchTouchEventFix======================================="});
        Logger.log(TAG, new Object[]{"dispatchTouchEventFix", getParent(), offsetX, offsetY});

        Rect hitRect = new Rect();
        // The visible rect is in this layout's own coordinates, so it starts at 0,0 when the
        // layout is fully visible.
        getLocalVisibleRect(hitRect);
        int offsetEventX = (int) event.getX();
        int offsetEventY = (int) event.getY();

        Logger.log(TAG, new Object[]{"dispatchTouchEventFix", hitRect, offsetX, offsetY,
                event.getRawX(), event.getRawY(),
                event.getX(), event.getY()
        });

        // Keep the offset rect within the screen
        int realOffsetX = offsetX;
        int realOffsetY = offsetY;
        // Example: offset (900, 200), a 300x300 visible rect and screen width 1080: 300 + 900 >
        // 1080, so realOffsetX becomes 780 and the rect spans x 780..1080 and y 200..500.
        if (hitRect.height() + realOffsetY > getContext().getResources().getDisplayMetrics().heightPixels) {
            realOffsetY = getContext().getResources().getDisplayMetrics().heightPixels - hitRect.height();
        }
        if (hitRect.width() + realOffsetX > getContext().getResources().getDisplayMetrics().widthPixels) {
            realOffsetX = getContext().getResources().getDisplayMetrics().widthPixels - hitRect.width();
        }
        hitRect.offset(realOffsetX, realOffsetY);

        Logger.log(TAG, new Object[]{"dispatchTouchEventFix",
                hitRect.height(), getContext().getResources().getDisplayMetrics().heightPixels,
                realOffsetX, realOffsetY
        });

        // In that example an event at (800, 250) lies inside and is shifted to (20, 50) before
        // dispatch; an event outside returns false and is left unchanged.
        if (hitRect.contains(offsetEventX, offsetEventY)) {
            event.offsetLocation(-realOffsetX, -realOffsetY);
            // Uses the normal dispatch path, so children and onTouchEvent below receive the
            // translated event.
            boolean processed = dispatchTouchEvent(event);
            Logger.log(TAG, new Object[]{"dispatchTouchEventFix",
                    event.getRawX(), event.getRawY(),
                    event.getX(), event.getY()
            });
            // Shifted back after dispatch so the caller sees the event's original coordinates.
            event.offsetLocation(realOffsetX, realOffsetY);
            Logger.log(TAG, new Object[]{"dispatchTouchEventFix", processed});
            return processed;
        }

        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean ret = super.dispatchTouchEvent(event);
        Logger.log(TAG, new Object[]{"dispatchTouchEvent", ret});
        return ret;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Logger.log(TAG, new Object[]{"onInterceptTouchEvent", event.getAction()});
        boolean ret = super.onInterceptTouchEvent(event);
        Logger.log(TAG, new Object[]{"onInterceptTouchEvent", ret});
        return ret;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.log(TAG, new Object[]{"onTouchEvent", event.getAction()});

        // Reached only when no child handled the down, since a ViewGroup falls back to its own
        // onTouchEvent only then.
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            int eventOffsetX = (int) event.getX();
            int eventOffsetY = (int) event.getY();
            // Each visible child whose visible rect misses the touch calls outsideClickListener,
            // so with several visible children it can fire more than once; GONE and INVISIBLE
            // children are skipped.
            for (int childIndex = 0; childIndex < getChildCount(); childIndex++) {
                Rect hitRect = new Rect();
                View childView = getChildAt(childIndex);
                if (VISIBLE == childView.getVisibility()) {
                    childView.getLocalVisibleRect(hitRect);
                    if (!hitRect.contains(eventOffsetX, eventOffsetY)) {
                        if (outsideClickListener != null) {
                            outsideClickListener.onClick(this);
                        }
                    }
                }
            }
        }

        // The default FrameLayout handling still runs and decides the return value.
        boolean ret = super.onTouchEvent(event);
        Logger.log(TAG, new Object[]{"onTouchEvent", ret});

        return ret;
    }
}
