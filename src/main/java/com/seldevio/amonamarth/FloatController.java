/*
 * Coordinates the floating ball and the menu panel inside one overlay window. attach must run
 * first: it records the activity and screen size, drops the previous window and creates a new
 * OverlayWindowManager, and while enabled puts the shared TouchFrameLayout in it and shows the
 * ball. The ball's click opens the menu, and the menu's close button or a touch outside a visible
 * child brings the ball back; each of showBall and showMenu hides the other view. Touches reach
 * the layout through interceptTouchEvent.
 */
package com.seldevio.amonamarth;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class FloatController {
    private Activity activity;
    private static final String TAG = "ff";
    private TouchFrameLayout container;
    private OverlayWindowManager overlay;
    private boolean enabled = true;
    private int state = 0;
    private MenuPanel menuPanel;
    /**
     * Package-visible so BallClickListener can hide it; showBall creates it on first use.
     */
    DragBallView ball;
    private int screenWidth;
    private int screenHeight;
    /**
     * Smaller screen dimension, passed to MenuPanel, which sizes its scroll area to half of it.
     */
    private int shortSide;

    final void showBall() {
        if (menuPanel != null) {
            menuPanel.setVisibility(View.GONE);
        }
        if (ball == null) {
            // Built once; later attach calls only rebind its top limit and overlay.
            ball = new DragBallView(activity)
                    .setTopLimit(overlay.getStatusBarHeight())
                    .setOverlay(overlay);
            ball.setImageDrawable(ThemeProvider.getInstance().getBallIcon());

            // The ball is a 45 dp square.
            int ballSize = ScreenUtils.getInstance().dpToPx(45.0F);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ballSize,
                    ballSize
            );
            container.addView(ball, layoutParams);
            ball.setOnClickListener(new BallClickListener(this));
        }
        ball.setVisibility(View.VISIBLE);
    }

    public final void showMenu() {
        if (ball != null) {
            ball.setVisibility(View.GONE);
        }

        if (menuPanel == null) {

            // Built on first show only, so its size comes from the shortSide current at that
            // moment.
            menuPanel = new MenuPanel(activity, shortSide, new MenuCloseListener(this));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            container.addView(menuPanel, layoutParams);
        }
        menuPanel.setVisibility(View.VISIBLE);
    }

    /**
     * Creates a new OverlayWindowManager on every call, after removing the previous one's window.
     * The container is created once, and added to the new window on each call while enabled.
     */
    public final void attach(Activity targetActivity) {
        this.activity = targetActivity;
        screenWidth = targetActivity.getResources().getDisplayMetrics().widthPixels;
        screenHeight = targetActivity.getResources().getDisplayMetrics().heightPixels;
        shortSide = Math.min(screenWidth, screenHeight);

        hide();
        overlay = new OverlayWindowManager(targetActivity);

        if (enabled) {
            if (container == null) {
                container = new TouchFrameLayout(this.activity);
                container.outsideClickListener = new ShowBallListener(this);
            }
            overlay.attachLayout(container);
            // An existing ball moves the new window.
            if (ball != null) {
                ball.setTopLimit(overlay.getStatusBarHeight()).setOverlay(overlay);
            }

            showBall();
        }
    }

    public final boolean interceptTouchEvent(MotionEvent event) {
        // Needs a prior attach with enabled true, since container is created there; returns
        // whether the layout handled the event.
        boolean ret = container.dispatchOffsetTouchEvent(event);
        Logger.log(TAG, new Object[]{"mFWLayout.onInterceptTouchEvent(event)", ret});
        return ret;
    }

    public final void hide() {
        // There is nothing to remove until attach has created both; removeView also clears the old
        // manager's references.
        if (container != null && overlay != null) {
            overlay.removeView();
        }
    }
}
