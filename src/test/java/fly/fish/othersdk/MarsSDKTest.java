/*
 * Checks that MarsSDK.paySDK reports each charge by starting MyRemoteService with a bundle of
 * strings. It runs once with the Inter stub, which answers unpaid, and once with Inter.order
 * mocked to succeed. The report helper takes the next service start, so each pay call must be
 * followed by exactly one report read, in order.
 */
package fly.fish.othersdk;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.List;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mango.Inter;

import org.bravinor.TravelGalaxy.TravelGalaxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import fly.fish.aidl.MyRemoteService;

@RunWith(RobolectricTestRunner.class)
public class MarsSDKTest {
	/**
	 * Takes the oldest service start not yet read, so two calls in a row read two separate
	 * reports. The list order is flag, status, chargetype, msg, sum, custominfo, customorderid,
	 * which fixes the positions the expected lists use.
	 */
	private static List<String> report(Activity activity) {
		Intent started = shadowOf(activity).getNextStartedService();
		assertEquals(MyRemoteService.class.getName(), started.getComponent().getClassName());
		Bundle b = started.getExtras();
		return Arrays.asList(b.getString("flag"), b.getString("status"), b.getString("chargetype"), b.getString("msg"),
				b.getString("sum"), b.getString("custominfo"), b.getString("customorderid"));
	}

	@Test
	public void paySdkReportsTheChargeToTheRemoteService() {
		Activity activity = Robolectric.buildActivity(TravelGalaxy.class).setup().get();
		Intent data = new Intent().putExtra("desc", "gem").putExtra("account", "6").putExtra("callBackData", "d")
				.putExtra("merchantsOrder", "o1");
		// With the Inter stub every order fails, so the report must carry status 1 and chargetype
		// pay. The desc gem comes back as msg and the account 6 as sum.
		MarsSDK.paySDK(activity, data, "msg", "sms");
		assertEquals(Arrays.asList("pay", "1", "pay", "gem", "6", "d", "o1"), report(activity));
		// The static mock lives only inside this block, so only the second call sees order return
		// true.
		try (MockedStatic<Inter> inter = mockStatic(Inter.class)) {
			inter.when(() -> Inter.order(activity, "msg", "sms")).thenReturn(true);
			MarsSDK.paySDK(activity, data, "msg", "sms");
		}
		// A successful order flips status to 0 and chargetype to milismspay. The other fields come
		// from the same intent unchanged.
		assertEquals(Arrays.asList("pay", "0", "milismspay", "gem", "6", "d", "o1"), report(activity));
	}
}
