package com.zenbevio.exit;

final class ExitHelper$1 implements Runnable {
	@Override
	public void run() {
		// Ends the whole process with status 0; nothing after this runs.
		System.exit(0);
	}
}
