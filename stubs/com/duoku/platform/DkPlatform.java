/*
 * Stand-in for the Duoku platform SDK (a sign-in service, not rebuilt here): it holds no resources to release.
 */
package com.duoku.platform;

import android.app.Activity;

public class DkPlatform {
	private static final DkPlatform INSTANCE = new DkPlatform();

	public static DkPlatform getInstance() {
		return INSTANCE;
	}

	public void dkReleaseResource(Activity activity) {
	}
}
