/*
 * Stand-in for the channel's login and billing SDK (sign-in and billing services, not rebuilt here).
 * Init and login succeed on this machine with a new session each time; no charge is ever made, so pay
 * and query answer unpaid, in the form MarsSDK reports a failed charge.
 */
package fly.fish.aidl;

import java.util.UUID;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;

public class OutFace {
	public interface FlyFishSDK {
		void initback(String status) throws RemoteException;

		void loginback(String sessionid, String accountid, String status, String customstring) throws RemoteException;

		void payback(String msg, String status, String sum, String chargetype, String customorderid,
				String customstring) throws RemoteException;

		void queryback(String status, String sum, String chargetype, String customstring) throws RemoteException;
	}

	private static OutFace instance;
	private final String accountid = UUID.randomUUID().toString();
	private FlyFishSDK callback;

	public static synchronized OutFace getInstance(Context context) {
		if (instance == null) {
			instance = new OutFace();
		}
		return instance;
	}

	public void callBack(FlyFishSDK callback, String gamekey) throws RemoteException {
		this.callback = callback;
	}

	public void init(String cpid, String gameid, String gamekey, String gamename) throws RemoteException {
		callback.initback("0");
	}

	public void outInit(Activity activity) {
	}

	public void login(Activity activity, String callBackData, String gamekey) throws RemoteException {
		callback.loginback(UUID.randomUUID().toString(), accountid, "0", callBackData);
	}

	public void pay(Activity activity, String customorderid, String url, String sum, String desc,
			String callBackData, String gamekey) throws RemoteException {
		callback.payback(desc, "1", sum, "pay", customorderid, callBackData);
	}

	public void query(String customorderid, String callBackData, String gamekey) throws RemoteException {
		callback.queryback("1", "0", "pay", callBackData);
	}

	public void outInGame(String userInfo) {
	}
}
