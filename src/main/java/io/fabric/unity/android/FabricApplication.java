/*
 * Application subclass whose startup runs the base class's setup first, then initializes Settings
 * with the default components and both flags false.
 */
package io.fabric.unity.android;

import com.seldevio.amonamarth.Components;
import com.seldevio.amonamarth.Settings;

import java.util.Arrays;

public class FabricApplication extends BaseApplication {

	@Override
	public void onCreate() {
		super.onCreate();

		Settings.initialize(this, Arrays.asList(Components.DEFAULT), false, false);
	}
}
