package com.seldevio.amonamarth;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Gives the activity at the front its overlay: a new FloatController attached on resume, and
 * hidden on pause.
 */
final class OverlayActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    private FloatController controller;

    @Override
    public void onActivityResumed(Activity activity) {
        controller = new FloatController();
        controller.attach(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (controller != null) {
            controller.hide();
            controller = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
