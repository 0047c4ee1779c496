package com.seldevio.amonamarth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayerActivity;

import io.fabric.unity.android.CabricApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Jobs 1, 2 and 9, and the README's start command: the manifest's application starts, the
 * launcher activity at the front gets the ball's window, and the window goes when it pauses.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherActivityGetsTheBallWindowUntilItPauses() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof CabricApplication);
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
}
