/*
 * Stand-in for the cocos2d-x engine's activity (the game engine is the host and cannot be had here).
 * It shows the GL view that the game creates and runs GL-thread work at once: there is no render thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Cocos2dxGLSurfaceView view = onCreateView();
		setContentView(view);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}

	/**
	 * Unlike cocos2d-x, which queues this onto the GL view's render thread.
	 */
	public void runOnGLThread(Runnable runnable) {
		runnable.run();
	}
}
