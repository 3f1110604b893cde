/*
 * Stand-in for the channel SDK's remote service (a billing service, not rebuilt here): it takes the
 * pay reports that MarsSDK starts it with and offers nothing to bind.
 */
package fly.fish.aidl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MyRemoteService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
