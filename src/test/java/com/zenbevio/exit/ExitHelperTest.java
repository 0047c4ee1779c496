package com.zenbevio.exit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

/**
 * ExitHelper.close, called from the game's activity, ends the app with status 0.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitHelperTest {

    /** Records the exit that would end the test JVM, and stops it. */
    private static final class ExitTrap extends SecurityManager {
        Integer status;

        @Override
        public void checkPermission(Permission permission) {}

        @Override
        public void checkExit(int status) {
            this.status = status;
            throw new SecurityException("exit " + status);
        }
    }

    @Test
    @SuppressWarnings("removal")
    public void closeEndsTheAppWithStatusZeroOnceTheMainLooperRuns() {
        Activity game = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        SecurityManager previous = System.getSecurityManager();
        ExitTrap trap = new ExitTrap();
        System.setSecurityManager(trap);
        try {
            ExitHelper.close(game);
            assertEquals(null, trap.status);
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (SecurityException expected) {
                // the trapped exit
            }
        } finally {
            System.setSecurityManager(previous);
        }
        assertEquals(Integer.valueOf(0), trap.status);
    }
}
