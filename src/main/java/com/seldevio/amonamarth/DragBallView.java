/*
 * Floating ball that drags its overlay window with the finger and, on release, snaps it to the
 * nearest screen edge. On ACTION_DOWN it reads the stored window position from PositionStore; each
 * move adds the finger's raw-coordinate delta to it, clamps the result to the screen, saves it and
 * moves the window through OverlayWindowManager.setPosition. A short, nearly still touch becomes
 * performClick, which FloatController wires to open the menu. setTopLimit and setOverlay must be
 * called before the first move, since overlay is dereferenced on every move and release.
 */
package com.seldevio.amonamarth;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ImageView;

public class DragBallView extends ImageView {

    /**
     * Display size is read once in the constructor and not updated afterwards; it bounds both the
     * clamping and the snapping.
     */
    private int screenHeight;
    private long downTime;
    /**
     * Window position at ACTION_DOWN as returned by PositionStore; every move is measured from it.
     */
    private int startX;
    private int startY;
    /**
     * Set true on ACTION_DOWN and returned for down and move, so this view keeps receiving the
     * rest of the gesture.
     */
    private boolean consumed;
    private int screenWidth;
    /**
     * Raw screen coordinates of the finger at ACTION_DOWN.
     */
    private int downX;
    private int downY;
    /**
     * Status bar height from the overlay: it is subtracted before a position is saved and is the
     * minimum top when snapping.
     */
    private int topLimit;
    private int touchSlop;
    /**
     * Stays true while the touch still qualifies as a click; a move of touchSlop or more from the
     * down point on either axis clears it.
     */
    private boolean clickPending;
    private OverlayWindowManager overlay;

    private static final String TAG = "fm";

    public DragBallView(Context context) {
        super(context);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public final DragBallView setTopLimit(int topLimit) {
        this.topLimit = topLimit;
        return this;
    }

    public final DragBallView setOverlay(OverlayWindowManager overlayWindowManager) {
        overlay = overlayWindowManager;
        return this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.log(TAG, new Object[]{"onTouchEvent", event.getAction()});
        int action = event.getAction();
        // Raw coordinates are needed because the window itself moves under the finger, so
        // view-relative getX and getY would shift with every update.
        int newX = (int) event.getRawX();
        int newY = (int) event.getRawY();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                int[] position = PositionStore.getInstance().getPosition();
                downX = newX;
                downY = newY;
                startX = position[0];
                startY = position[1];
                consumed = true;
                clickPending = true;
                downTime = System.currentTimeMillis();
                return consumed;
            }

            case MotionEvent.ACTION_MOVE: {
                // Example: stored position (200, 300), down at raw (250, 400) and finger now at
                // (290, 380) give left 240 and top 280 before clamping.
                int newLeft = startX + newX - downX;
                int newTop = startY + newY - downY;
                newLeft = Math.max(newLeft, 0);
                newTop = Math.max(newTop, 0);
                // The clamp keeps the whole ball on screen; here the top is clamped at 0, not at
                // topLimit as on release.
                newLeft = Math.min(newLeft, screenWidth - getWidth());
                newTop = Math.min(newTop, screenHeight - getHeight());
                // The saved top is the window top minus topLimit.
                PositionStore.getInstance().savePosition(newLeft, newTop - topLimit);
                overlay.setPosition(newLeft, newTop);
                if (clickPending) {
                    clickPending = Math.abs(downX - newX) < touchSlop
                            && Math.abs(downY - newY) < touchSlop;
                }
                return consumed;
            }

            case MotionEvent.ACTION_UP: {
                // A click needs the touch to last at most 150 ms and to end within touchSlop of
                // the down point on both axes; this overwrites the value left by the moves.
                clickPending = System.currentTimeMillis() - downTime <= 150;
                if (clickPending) {
                    if (Math.abs(downX - newX) >= touchSlop || Math.abs(downY - newY) >= touchSlop) {
                        clickPending = false;
                    }
                }
                if (clickPending) {
                    performClick();
                }
            }
            // Reached by ACTION_CANCEL and by fall-through from ACTION_UP, which has no break, so
            // both end by snapping the ball to an edge.
            case MotionEvent.ACTION_CANCEL: {
                int upLeft;
                int upTop;

                int newLeft = startX + newX - downX;
                int newTop = startY + newY - downY;
                newLeft = Math.max(newLeft, 0);
                newTop = Math.max(newTop, topLimit);
                newLeft = Math.min(newLeft, screenWidth - getWidth());
                newTop = Math.min(newTop, screenHeight - getHeight());

                // Snap to the nearest screen edge of the quadrant the ball's centre is in
                float percentX = (float) (newLeft + getWidth() / 2) / screenWidth;
                // percentY is measured over the height below topLimit, while newTop still includes
                // topLimit.
                float percentY = (float) (newTop + getHeight() / 2) / (screenHeight - topLimit);

                // In each quadrant the distance to the side edge is compared with the distance to
                // the top or bottom edge, and the ball moves to the nearer one while keeping its
                // other coordinate. Example on 1080x1920 with topLimit 60 and a 135 px ball: left
                // 100 and top 400 give percentX 167/1080 ≈ 0.15 and percentY 467/1860 ≈ 0.25, the
                // top-left quadrant; 100 < 400, so it snaps to left 0, top 400.
                if (percentX < 0.5) {
                    if (percentY < 0.5) {
                        if (newLeft < newTop) {
                            upLeft = 0;
                            upTop = newTop;
                        } else {
                            upLeft = newLeft;
                            upTop = topLimit;
                        }
                    } else {
                        if (newLeft < screenHeight - newTop) {
                            upLeft = 0;
                            upTop = newTop;
                        } else {
                            upLeft = newLeft;
                            upTop = screenHeight - getHeight();
                        }
                    }
                } else {
                    if (percentY < 0.5) {
                        if (screenWidth - newLeft < newTop) {
                            upLeft = screenWidth - getWidth();
                            upTop = newTop;
                        } else {
                            upLeft = newLeft;
                            upTop = topLimit;
                        }
                    } else {
                        if (screenWidth - newLeft < screenHeight - newTop) {
                            upLeft = screenWidth - getWidth();
                            upTop = newTop;
                        } else {
                            upLeft = newLeft;
                            upTop = screenHeight - getHeight();
                        }
                    }
                }
                // The window is moved first, then the snapped position is saved with topLimit
                // subtracted, as during moves.
                overlay.setPosition(upLeft, upTop);
                PositionStore.getInstance().savePosition(upLeft, upTop - topLimit);
                break;
            }
        }
        // Up and cancel return false; a tap's click has already been delivered through
        // performClick.
        return false;
    }
}
