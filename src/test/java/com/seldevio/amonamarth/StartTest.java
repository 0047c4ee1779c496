package com.seldevio.amonamarth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayerActivity;

import io.fabric.unity.android.FabricApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start command: the manifest's application starts, the
 * launcher activity at the front gets the ball's window, and the window goes when it pauses.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherActivityGetsTheBallWindowUntilItPauses() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof FabricApplication);
        ActivityController<UnityPlayerActivity> launcher = Robolectric.buildActivity(UnityPlayerActivity.class).setup();

        assertEquals(1, Touches.overlays(launcher.get()).size());
        TouchFrameLayout overlay = Touches.overlays(launcher.get()).get(0);
        View ball = overlay.getChildAt(0);
        assertTrue(ball instanceof DragBallView);
        assertEquals(View.VISIBLE, ball.getVisibility());
        assertEquals(ScreenUtils.getInstance().dpToPx(45.0F), ball.getWidth());
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) overlay.getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION, window.type);
        System.out.println("Overlay window over " + launcher.get().getLocalClassName() + " at (" + window.x + ", "
                + window.y + "), " + overlay.getWidth() + "x" + overlay.getHeight() + " px, holding " + ball);

        launcher.pause();
        assertEquals(0, Touches.overlays(launcher.get()).size());
    }

    @Test
    public void aSecondAttachMovesTheBallToTheNewWindowWhichHideRemoves() {
        Activity host = Robolectric.buildActivity(UnityPlayerActivity.class).create().get();
        FloatController controller = new FloatController();
        controller.attach(host);
        controller.attach(host);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, Touches.overlays(host).size());
        TouchFrameLayout overlay = Touches.overlays(host).get(0);
        int x = ((WindowManager.LayoutParams) overlay.getLayoutParams()).x;
        Touches.send(overlay, MotionEvent.ACTION_DOWN, 10, 10);
        Touches.send(overlay, MotionEvent.ACTION_MOVE, 30, 10);
        assertEquals(x + 20, ((WindowManager.LayoutParams) overlay.getLayoutParams()).x);
        Touches.send(overlay, MotionEvent.ACTION_UP, 30, 10);

        controller.hide();
        assertEquals(0, Touches.overlays(host).size());
    }
}
