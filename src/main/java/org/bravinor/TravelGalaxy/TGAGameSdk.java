/*
 * Bridges the game's native code to the OutFace SDK. The constructor, run from LuaGLSurfaceView,
 * becomes the static instance, registers the callback, starts initialization and calls outInit;
 * isInit turns true only when initback reports status "0". The static login, pay, query and
 * loginInGame calls post work to the UI thread of TravelGalaxy.gInstance and reach OutFace through
 * getSdk, while callback results go to the native ...BackC methods on the GL thread. Until init
 * succeeds, login, pay and query only retry init and drop the request, so the caller must repeat
 * it.
 */
package org.bravinor.TravelGalaxy;

import android.app.Activity;
import android.os.RemoteException;

import fly.fish.aidl.OutFace;

public class TGAGameSdk {
	private static final String gameid = "YOUR_GAME_ID";
	private static final String cpid = "YOUR_CP_ID";
	private static final String gamename = "斗破星河";
	private static final String gamekey = "YOUR_GAME_KEY";
	
	
	private static TGAGameSdk sGameSdk = null;
	private OutFace out = null;
	private Activity mActivity = null;
	private boolean isInit = false;
	
	public TGAGameSdk( Activity ac) {
		
		mActivity = ac;
		// Published before the OutFace calls, so getSdk returns this object even if a later step
		// fails; a second construction replaces it.
		sGameSdk=this;
		System.out.println(mActivity.toString());
		
		out = OutFace.getInstance(mActivity);
		try {
			// callback is an instance field initializer, which runs before this constructor body,
			// so it is already non-null here. If callBack throws RemoteException, init is skipped
			// but outInit still runs.
			out.callBack(callback, gamekey);
			init();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		out.outInit(mActivity);
		
		
	}
	public static TGAGameSdk getSdk(){
		return sGameSdk;
	}
	public void init() {
		System.out.println("++ ASDK Init cpid:" +cpid +  "gameid:" + gameid +"gamekey:" + gamekey + "gamename:" + gamename);
		
		try {
			out.init(cpid, gameid, gamekey, gamename);
		} catch (RemoteException e) {
			e.printStackTrace();
		
		}
	}
	public boolean getInitState(){
		return isInit;
	}
	public OutFace getOut(){
		return out;
	}
	public Activity getActivity(){
		return mActivity;
	}
	
	/**
	 * One timestamp is shared by login and pay, so a pay within 3 seconds of an accepted login is
	 * dropped too.
	 */
	private static long lastClickTime;
	// Ignores repeated calls within 3 seconds
	public static boolean isValidHits(){
		// The timestamp changes only on an accepted call. With lastClickTime 10000, a call at
		// 12000 gives a difference of 2000 and returns false; a call at 13001 gives 3001, returns
		// true and stores 13001.
		long now = System.currentTimeMillis();
		final long DIFF = 3000;
		if(now - lastClickTime > DIFF){
			lastClickTime = now;
			return true;
		}
		return false;
	}
	
	public static void login(final String callBackData) {
		System.out.println("++ ASDK login():" + callBackData);
		if(!isValidHits())return;
		TravelGalaxy.gInstance.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				TGAGameSdk sdk = TGAGameSdk.getSdk();
				// When the SDK is not yet initialized, this sends another init request instead of
				// the login, and the login itself is not queued.
				if(sdk.getInitState()){
					try {
						sdk.getOut().login(sdk.getActivity(), callBackData, gamekey);
					} catch (RemoteException e) {
						e.printStackTrace();
					}
				}else{
					sdk.init();
				}
			}
		});
	}
	
	public static void pay(
	  final String customorderid
	, final String url
	, final String sum
	, final String desc
	, final String callBackData) {
		System.out.println("++ ASDK pay()");
		if(!isValidHits())return;

		TravelGalaxy.gInstance.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				try {
					TGAGameSdk sdk = TGAGameSdk.getSdk();
					if(sdk.getInitState()){
						sdk.getOut().pay(sdk.getActivity(), customorderid, url, sum, desc, callBackData, gamekey);
					}else{
						sdk.init();
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	/**
	 * Unlike login and pay, this call is not throttled by isValidHits.
	 */
	public static void query(final String customorderid, final String callBackData) {
		System.out.println("++ ASDK query()");
		TravelGalaxy.gInstance.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				try {
					TGAGameSdk sdk = TGAGameSdk.getSdk();
					if(sdk.getInitState()){
						sdk.getOut().query(customorderid, callBackData, gamekey);
					}else{
						sdk.init();
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	public static void quit() {
		System.out.println("++ ASDK quit()");
		TravelGalaxy.gInstance.runOnUiThread(new Runnable(){
			@Override
			public void run() {
			}
		});
	}
	
	public static void loginInGame(final String userInfo) {
		System.out.println("++ ASDK loginInGame()");
		TravelGalaxy.gInstance.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				TGAGameSdk sdk = TGAGameSdk.getSdk();
				sdk.getOut().outInGame(userInfo);
			}
		});
	}
	
	public static native void onInitBackC(String res);
	public static native void onLoginBackC(String sessionid, String accountid,
			String status, String customstring);
	public static native void onPayBackC(String msg, String status, String sum,
			String chargetype, String customorderid, String customstring);
	public static native void onQueryBackC(String status, String sum,
			String chargetype, String customstring);

	public OutFace.FlyFishSDK callback = new OutFace.FlyFishSDK(){
	
		@Override
		public void initback(String status) throws RemoteException {
			System.out.println("++ ASDK initback ----> " + status);
			// Any status other than "0" leaves isInit false, and nothing sets it back once it is
			// true.
			if("0".equals(status)){
				isInit = true;
			}
		}
		
	@Override
		public void loginback(final String sessionid,
				final String accountid, final String status,
				final String customstring) throws RemoteException {
		System.out.println("++ ASDK loginback ----> " + sessionid + " = "
				+ accountid + " = " + status + " = " + customstring);
		// Resumes the Cocos2dx helper and GL view before the login result is posted to the GL
		// thread.
		TravelGalaxy.myonResume();
		
		TravelGalaxy.gInstance.runOnGLThread(new Runnable(){
			@Override
			public void run() {
				onLoginBackC(sessionid, accountid, status,
						customstring);
			}
		});
	}
	@Override
	public void payback(final String msg, final String status, 
			final String sum,final String chargetype, final String customorderid,
			final String customstring) throws RemoteException {
		System.out.println("++ ASDK payback ----> " + msg + " = " + status
				+ " = " + sum+"="+ chargetype + " = " + customorderid + " = " + customstring);
		
		TravelGalaxy.gInstance.runOnGLThread(new Runnable(){
			@Override
			public void run() {
				onPayBackC(msg, status, sum, chargetype, customorderid, customstring);
			}
		});
	}
	@Override
	public void queryback(final String status, final String sum,
			final String chargetype, final String customstring)
			throws RemoteException {
		System.out.println("++ ASDK queryback ----> " + status + " = " + sum+"="+ chargetype + " = " + customstring);
		TravelGalaxy.gInstance.runOnGLThread(new Runnable(){
			@Override
			public void run() {
				onQueryBackC(status, sum, chargetype, customstring);
			}
		});
	}
	};
}
