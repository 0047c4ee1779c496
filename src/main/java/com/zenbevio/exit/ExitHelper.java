package com.zenbevio.exit;

import android.content.Context;
import android.os.Handler;

public class ExitHelper {
	
	/**
	 * Posts a Runnable to the context's main looper, which ends the app with status 0.
	 */
	public static void close(Context context) {
		new Handler(context.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Ends the whole process with status 0; nothing after this runs.
				System.exit(0);
			}
		});
	}
}
