package com.seldevio.amonamarth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/**
 * The switch of a switch row in the open menu toggles, and its MenuItem follows.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchRowTest {
    private MenuItem item;
    private EdgeSwitchView view;

    @Before
    public void openMenu() {
        item = new MenuItem(1, "Switch");
        Settings.itemSource = new Components(Arrays.asList(item));
        TouchFrameLayout overlay = Touches.overlays(Robolectric.buildActivity(UnityPlayerActivity.class).setup().get()).get(0);
        Touches.tap(overlay, 10, 10);
        ViewGroup rows = (ViewGroup) ((ScrollView) ((MenuPanel) overlay.getChildAt(1)).getChildAt(1)).getChildAt(0);
        view = (EdgeSwitchView) ((ViewGroup) rows.getChildAt(0)).getChildAt(1);
    }

    private void finishAnimation() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void tapTurnsTheSwitchOnAndASecondTapOff() {
        Touches.tap(view, 10, 10);
        assertTrue(item.checked);
        finishAnimation();
        assertEquals(view.slider.activeColor, view.slider.color);
        assertEquals(view.slider.maxX, view.slider.thumbRect.right, 0.01F);

        Touches.tap(view, 10, 10);
        assertFalse(item.checked);
        finishAnimation();
        assertEquals(view.slider.inactiveColor, view.slider.color);
        assertEquals(view.slider.minX, view.slider.thumbRect.left, 0.01F);
    }

    /** EdgeSlider tells a tap from a drag by the wall clock. */
    private static void holdPastATap() {
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void releaseAfterAHoldDecidesByFlingOrElseByTheThumbsPosition() {
        // Held and moved a little, with no speed: the thumb stays in the off half.
        Touches.send(view, MotionEvent.ACTION_DOWN, 5, 10);
        holdPastATap();
        Touches.send(view, MotionEvent.ACTION_MOVE, 7, 10);
        Touches.send(view, MotionEvent.ACTION_UP, 7, 10);
        assertFalse(item.checked);

        // Held, then moved the same little way quickly: a fling to the right.
        Touches.send(view, MotionEvent.ACTION_DOWN, 5, 10);
        holdPastATap();
        SystemClock.sleep(10);
        Touches.send(view, MotionEvent.ACTION_MOVE, 7, 10);
        Touches.send(view, MotionEvent.ACTION_UP, 7, 10);
        assertTrue(item.checked);
        finishAnimation();

        // Held and dragged slowly past the middle to the left.
        Touches.send(view, MotionEvent.ACTION_DOWN, view.getWidth() - 5, 10);
        holdPastATap();
        Touches.send(view, MotionEvent.ACTION_MOVE, 5, 10);
        Touches.send(view, MotionEvent.ACTION_UP, 5, 10);
        assertFalse(item.checked);
    }
}
