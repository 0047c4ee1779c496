package com.zenbevio.exit;

import android.content.Context;

public class ExitHelper {
	
	/**
	 * Returns at once without reading the context, so the app keeps running.
	 */
	public static void close(Context context) {
	}
}
