package com.garrolio.app.view.util;

import android.app.Activity;

/**
 * Leaves the app: finishes the given activity and ends the process.
 */
public class ExitApplication {

	public ExitApplication(Activity activity) {
		activity.finish();
		// This ends the process at once, so the other activities never get onDestroy.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
