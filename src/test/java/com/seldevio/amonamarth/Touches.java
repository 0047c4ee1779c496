package com.seldevio.amonamarth;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the overlay windows of an activity and sends touches to views, as the system would.
 */
final class Touches {

    static List<TouchFrameLayout> overlays(Activity activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        List<TouchFrameLayout> overlays = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews()) {
            if (view instanceof TouchFrameLayout) {
                overlays.add((TouchFrameLayout) view);
            }
        }
        return overlays;
    }

    static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    static boolean send(View view, int action, float x, float y) {
        boolean handled = view.dispatchTouchEvent(event(action, x, y));
        shadowOf(Looper.getMainLooper()).idle();
        return handled;
    }

    /** A quick press and release at one point. */
    static void tap(View view, float x, float y) {
        send(view, MotionEvent.ACTION_DOWN, x, y);
        send(view, MotionEvent.ACTION_UP, x, y);
    }
}
