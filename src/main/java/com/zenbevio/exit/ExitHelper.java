package com.zenbevio.exit;

import android.content.Context;
import android.os.Handler;

public class ExitHelper {
	
	/**
	 * Posts ExitHelper$1 to the context's main looper, which ends the app with status 0.
	 */
	public static void close(Context context) {
		new Handler(context.getMainLooper()).post(new ExitHelper$1());
	}
}
