/*
 * Owns one application window placed over the activity that holds a TouchFrameLayout. The
 * constructor works out the status bar height and the window parameters; attachLayout sets the
 * layout and adds the window at the position from PositionStore; setPosition moves the window and
 * keeps the layout's touch offset in step; removeView takes the window down and drops every
 * reference, after which this instance cannot be used again.
 */
package com.seldevio.amonamarth;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

public final class OverlayWindowManager {
    private TouchFrameLayout touchLayout;
    private int statusBarHeight;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private Activity activity;

    public OverlayWindowManager(Activity activity) {
        this.activity = activity;

        WindowManager.LayoutParams attrs = this.activity.getWindow().getAttributes();
        Logger.log("checkActionBarHeight", new Object[]{attrs.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE});
        Logger.log("checkActionBarHeight", new Object[]{attrs.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL});
        Logger.log("checkActionBarHeight", new Object[]{attrs.flags & WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH});
        statusBarHeight = StatusBarHelper.getStatusBarHeight();
        // A fullscreen activity has no status bar to keep clear of
        if ((WindowManager.LayoutParams.FLAG_FULLSCREEN & attrs.flags) == WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            statusBarHeight = 0;
        }

        windowManager = (WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE);

        // This computed position only seeds layoutParams; attachLayout then overrides x and y with
        // PositionStore.getPosition().
        int[] position = PositionStore.getInstance()
                .computePosition(activity.getResources().getDisplayMetrics().widthPixels, activity.getResources().getDisplayMetrics().heightPixels, statusBarHeight);

        if (layoutParams == null) {

            layoutParams = new WindowManager.LayoutParams();
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;

            layoutParams.format = PixelFormat.RGBA_8888;
            // NOT_TOUCH_MODAL passes touches outside the window to the windows behind it,
            // NOT_FOCUSABLE leaves focus and key input with the activity, and WATCH_OUTSIDE_TOUCH
            // still reports those touches as ACTION_OUTSIDE.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            // LEFT|TOP gravity makes x and y offsets from the screen's top-left corner, the frame
            // DragBallView computes positions in.
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams.x = position[0];
            layoutParams.y = position[1];
            // The window wraps its content, so it takes the size of whichever of the ball or panel
            // is visible.
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        }
    }

    public final int getStatusBarHeight() {
        return statusBarHeight;
    }

    /**
     * Needs attachLayout to have set touchLayout. The offset is stored on the layout first so
     * touch mapping matches the new place; the window is added on the first call and updated
     * afterwards.
     */
    public final void setPosition(int newX, int newY) {
        layoutParams.x = newX;
        layoutParams.y = newY;
        touchLayout.setOffset(layoutParams.x, layoutParams.y);
        if (touchLayout.getParent() == null) {
            windowManager.addView(touchLayout, layoutParams);
        } else {
            windowManager.updateViewLayout(touchLayout, layoutParams);
        }
    }

    /**
     * Adds the window at the stored position through setPosition, then on KitKat and later asks
     * the layout for immersive fullscreen system UI flags.
     */
    public final void attachLayout(TouchFrameLayout touchFrameLayout) {
        touchLayout = touchFrameLayout;
        int[] position = PositionStore.getInstance().getPosition();
        setPosition(position[0], position[1]);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            touchLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    public final void removeView() {
        if (touchLayout != null && touchLayout.getParent() != null) {
            // removeViewImmediate detaches the layout at once, so its parent is null by the time
            // attach hands it to the next window.
            windowManager.removeViewImmediate(touchLayout);
        }
        // These are cleared even if the window was never added.
        touchLayout = null;
        activity = null;
        windowManager = null;
        layoutParams = null;
    }
}
