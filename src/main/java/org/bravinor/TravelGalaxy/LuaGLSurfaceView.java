/*
 * Cocos2d-x GL view that creates the TGAGameSdk bridge for its activity when built. It asks for
 * confirmation before the back key closes the game and keeps the screen awake while attached to a
 * window.
 */
package org.bravinor.TravelGalaxy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.duoku.platform.DkPlatform;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

class LuaGLSurfaceView  extends Cocos2dxGLSurfaceView{
	@SuppressWarnings("unused")
	private TGAGameSdk sdk;
	public LuaGLSurfaceView(Context context) {
		super(context);
		// The context must be an Activity or this cast throws ClassCastException. Constructing
		// TGAGameSdk also makes it the instance that TGAGameSdk.getSdk returns.
		sdk  = new TGAGameSdk((Activity)context);
		System.out.println("++ ASDK " + context);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			final Activity theActivity = (Activity)getContext();
			
			// Confirming releases the DkPlatform resources and finishes the activity; the negative
			// button only dismisses the dialog.
			final AlertDialog dlg = new AlertDialog.Builder(theActivity).setTitle("警告").setMessage("确定退出？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// This works because setOwnerActivity is called before show, and the owner
					// must be a Cocos2dxActivity for this cast to succeed.
					Cocos2dxActivity act = (Cocos2dxActivity)(((AlertDialog)dialog).getOwnerActivity());
					DkPlatform.getInstance().dkReleaseResource(theActivity);
					act.finish();
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
				}
			}).create();
			dlg.setOwnerActivity(theActivity);
			dlg.show();
		}
		// Reached for every key, the back key included, after the dialog has been shown.
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		setKeepScreenOn(true);
	}
	
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		setKeepScreenOn(false);
	}
	
	
}
