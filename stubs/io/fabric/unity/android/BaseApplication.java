// Stand-in for the crash-reporting SDK's Unity application base, which no registry serves:
// a plain Application, nothing more.
package io.fabric.unity.android;

import android.app.Application;

public class BaseApplication extends Application {
}
