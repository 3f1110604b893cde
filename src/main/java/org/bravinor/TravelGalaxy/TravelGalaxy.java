/*
 * Cocos2d-x activity that publishes itself as gInstance for TGAGameSdk and supplies a
 * LuaGLSurfaceView as its GL view. It loads the TravelGalaxy native library and resumes the helper
 * and GL view on each onResume.
 */
package org.bravinor.TravelGalaxy;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public class TravelGalaxy extends Cocos2dxActivity{
	
	public static TravelGalaxy gInstance = null;
	@Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Set after super.onCreate. TGAGameSdk's static calls dereference it, so they need this
        // activity to exist.
        gInstance = this;
        System.out.println("++ ASDK Activity onCreate: " + this);
    }
    
	private Cocos2dxGLSurfaceView mGLSurfaceView;

	public Cocos2dxGLSurfaceView onCreateView() {
	        Cocos2dxGLSurfaceView g = new LuaGLSurfaceView(this);
	        // RGB565, no alpha, 16-bit depth, 8-bit stencil
	        g.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
	        mGLSurfaceView = g;
	        return g;
    }

	static {
        System.loadLibrary("TravelGalaxy");
    }
	
	public static void myonResume(){
		Cocos2dxHelper.onResume();
        // Needs mGLSurfaceView already set by onCreateView; TGAGameSdk's loginback also calls
        // this.
        gInstance.mGLSurfaceView.onResume();
	}
	
	@Override
    protected void onResume(){
		super.onResume();
		myonResume();
	};
}
