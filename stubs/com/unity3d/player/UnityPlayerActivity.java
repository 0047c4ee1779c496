// Stand-in for the game's activity (the engine is the host and is not rebuilt): a blank
// activity that the manifest makes the launcher, so the overlay has an activity to sit over.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
