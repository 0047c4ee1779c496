package com.seldevio.amonamarth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * Drag and snap, tap to open the menu, close it, press outside it, and
 * touches forwarded by the host activity.
 */
@RunWith(RobolectricTestRunner.class)
public class BallAndMenuTest {
    private ActivityController<UnityPlayerActivity> launcher;
    private TouchFrameLayout overlay;

    @Before
    public void setUp() {
        Settings.itemSource = new Components(Arrays.asList(
                new MenuItem(0, "Text"), new MenuItem(1, "Switch"), new MenuItem(2, "Other")));
        launcher = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        overlay = Touches.overlays(launcher.get()).get(0);
    }

    private WindowManager.LayoutParams window() {
        return (WindowManager.LayoutParams) overlay.getLayoutParams();
    }

    private MenuPanel openMenu() {
        Touches.tap(overlay, 10, 10);
        return (MenuPanel) overlay.getChildAt(1);
    }

    @Test
    public void dragMovesTheWindowSnapsToTheNearerEdgeAndIsKeptForTheNextActivity() {
        int x = window().x;
        int y = window().y;
        Touches.send(overlay, MotionEvent.ACTION_DOWN, 10, 10);
        Touches.send(overlay, MotionEvent.ACTION_MOVE, 10 + 200 - x, 10 + 150 - y);
        assertEquals(200, window().x);
        assertEquals(150, window().y);
        // The ball's centre is in the upper right, nearer the right edge than the top.
        Touches.send(overlay, MotionEvent.ACTION_UP, 10 + 200 - x, 10 + 150 - y);
        int right = launcher.get().getResources().getDisplayMetrics().widthPixels - overlay.getChildAt(0).getWidth();
        assertEquals(right, window().x);
        assertEquals(150, window().y);

        launcher.pause();
        launcher = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        overlay = Touches.overlays(launcher.get()).get(0);
        assertEquals(right, window().x);
        assertEquals(150, window().y);
        // Pressing the ball again does not make the window jump.
        Touches.send(overlay, MotionEvent.ACTION_DOWN, 10, 10);
        Touches.send(overlay, MotionEvent.ACTION_MOVE, 10, 10);
        assertEquals(right, window().x);
        assertEquals(150, window().y);
    }

    @Test
    public void tapOnTheBallShowsTheMenuWithARowForEachTextOrSwitchItem() {
        MenuPanel menu = openMenu();
        assertEquals(View.GONE, overlay.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals("Close", ((CloseButton) menu.getChildAt(0)).getText().toString());

        LinearLayout rows = (LinearLayout) ((ScrollView) menu.getChildAt(1)).getChildAt(0);
        assertEquals(2, rows.getChildCount());
        RightIconTextView text = (RightIconTextView) rows.getChildAt(0);
        assertEquals("Text", text.getText().toString());
        assertNotNull(text.getCompoundDrawables()[2]);
        assertTrue(((ViewGroup) rows.getChildAt(1)).getChildAt(1) instanceof EdgeSwitchView);
    }

    @Test
    @Config(qualifiers = "zh")
    public void closeHeaderIsChineseOnAChineseDevice() {
        assertEquals("关闭", ((CloseButton) openMenu().getChildAt(0)).getText().toString());
    }

    @Test
    public void tapOnTheCloseHeaderBringsTheBallBack() {
        MenuPanel menu = openMenu();
        Touches.tap(overlay, 20, 20);
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(View.VISIBLE, overlay.getChildAt(0).getVisibility());
    }

    @Test
    public void pressThatMissesTheMenuBringsTheBallBack() {
        MenuPanel menu = openMenu();
        Touches.send(overlay, MotionEvent.ACTION_DOWN, menu.getWidth() + 10, 10);
        assertEquals(View.GONE, menu.getVisibility());
        assertEquals(View.VISIBLE, overlay.getChildAt(0).getVisibility());
    }

    @Test
    public void hostTouchesReachTheBallOnlyInsideTheOverlay() {
        Activity host = Robolectric.buildActivity(UnityPlayerActivity.class).create().get();
        FloatController controller = new FloatController();
        controller.attach(host);
        shadowOf(Looper.getMainLooper()).idle();
        TouchFrameLayout hostOverlay = Touches.overlays(host).get(0);
        int x = ((WindowManager.LayoutParams) hostOverlay.getLayoutParams()).x;
        int y = ((WindowManager.LayoutParams) hostOverlay.getLayoutParams()).y;

        assertFalse(controller.interceptTouchEvent(Touches.event(MotionEvent.ACTION_DOWN, x + 10, y + 60)));
        assertTrue(controller.interceptTouchEvent(Touches.event(MotionEvent.ACTION_DOWN, x + 10, y + 10)));
        controller.interceptTouchEvent(Touches.event(MotionEvent.ACTION_UP, x + 10, y + 10));
        assertEquals(View.GONE, controller.ball.getVisibility());
    }
}
