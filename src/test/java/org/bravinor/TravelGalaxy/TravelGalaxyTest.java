/*
 * Drives the TravelGalaxy activity and its TGAGameSdk bridge under Robolectric. A shadow replaces
 * TGAGameSdk's native callbacks, so results meant for the game engine are recorded as lists of
 * strings. Each test starts from an empty record and a zeroed lastClickTime, moves the clock past
 * the three-second window in which TGAGameSdk drops repeated calls, then launches the activity,
 * which sets the SDK up over the OutFace stub. Some tests build a second TGAGameSdk over a mocked
 * OutFace to see what is forwarded to it.
 */
package org.bravinor.TravelGalaxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.duoku.platform.DkPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import fly.fish.aidl.OutFace;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TravelGalaxyTest.ShadowTGAGameSdk.class)
public class TravelGalaxyTest {
	/** Records the native callbacks that the game's engine would receive. */
	@Implements(TGAGameSdk.class)
	public static class ShadowTGAGameSdk {
		/**
		 * Static so that the shadowed static methods can reach it. It outlives a single test,
		 * which is why launch clears it first.
		 */
		static final List<List<String>> calls = new ArrayList<>();

		/**
		 * Each callback records a kind tag followed by its arguments in declaration order, the
		 * layout the expected lists below are written in.
		 */
		@Implementation
		protected static void onLoginBackC(String sessionid, String accountid, String status, String customstring) {
			calls.add(Arrays.asList("login", sessionid, accountid, status, customstring));
		}

		@Implementation
		protected static void onPayBackC(String msg, String status, String sum, String chargetype,
				String customorderid, String customstring) {
			calls.add(Arrays.asList("pay", msg, status, sum, chargetype, customorderid, customstring));
		}

		@Implementation
		protected static void onQueryBackC(String status, String sum, String chargetype, String customstring) {
			calls.add(Arrays.asList("query", status, sum, chargetype, customstring));
		}
	}

	private ActivityController<TravelGalaxy> controller;
	private TravelGalaxy activity;

	@Before
	public void launch() {
		ShadowTGAGameSdk.calls.clear();
		// lastClickTime is static, so it is reset to 0 and the clock moved 3001 ms on; the first
		// call of each test then falls outside the drop window, whatever an earlier test left.
		ReflectionHelpers.setStaticField(TGAGameSdk.class, "lastClickTime", 0L);
		passHitWindow();
		controller = Robolectric.buildActivity(TravelGalaxy.class).setup();
		activity = controller.get();
	}

	private static void passHitWindow() {
		// 3001 ms is one more than the 3000 ms that the login test shows still counts as inside
		// the window.
		ShadowSystemClock.advanceBy(Duration.ofMillis(3001));
	}

	@Test
	public void launchShowsTheGameViewAndInitializesTheSdk() {
		assertEquals("org.bravinor.TravelGalaxy", activity.getPackageName());
		assertSame(activity, TravelGalaxy.gInstance);
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(view instanceof LuaGLSurfaceView);
		// getSdk must return an instance bound to this activity whose init has already succeeded,
		// because the OutFace stub answers init with 0 at once.
		assertSame(activity, TGAGameSdk.getSdk().getActivity());
		assertTrue(TGAGameSdk.getSdk().getInitState());
		// The view keeps the screen on only while the activity is alive; a full pause, resume,
		// pause, stop, destroy cycle must turn it off.
		assertTrue(view.getKeepScreenOn());
		controller.pause().resume().pause().stop().destroy();
		assertFalse(view.getKeepScreenOn());
	}

	/**
	 * Sends a full press, down then up, and runs queued main-looper work so the dialog has
	 * appeared. It asserts that the quit prompt is showing and that the activity is not yet
	 * finishing, leaving the choice to the caller's button click.
	 */
	private AlertDialog pressBack() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("警告", shadowOf(dialog).getTitle());
		assertEquals("确定退出？", shadowOf(dialog).getMessage());
		assertFalse(activity.isFinishing());
		return dialog;
	}

	@Test
	public void backAsksBeforeQuitting() {
		DkPlatform platform = mock(DkPlatform.class);
		// getInstance is mocked so the activity receives the mock, which makes release visible.
		// The mock holds only within this block.
		try (MockedStatic<DkPlatform> dk = mockStatic(DkPlatform.class)) {
			dk.when(DkPlatform::getInstance).thenReturn(platform);
			// Cancelling must neither finish the activity nor release platform resources.
			pressBack().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			ShadowLooper.idleMainLooper();
			assertFalse(activity.isFinishing());
			verify(platform, never()).dkReleaseResource(any());
			// Confirming must release with this very activity and then finish it.
			pressBack().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
			verify(platform).dkReleaseResource(activity);
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void loginDeliversTheSessionAndDropsCallsWithinThreeSeconds() {
		// This call lands past the window, and the stub answers at once, so one record exists.
		// Session and account are random UUIDs, so only the tag, status 0 and the custom string
		// are compared.
		TGAGameSdk.login("x");
		assertEquals(1, ShadowTGAGameSdk.calls.size());
		List<String> login = ShadowTGAGameSdk.calls.get(0);
		assertEquals(Arrays.asList("login", "0", "x"), Arrays.asList(login.get(0), login.get(3), login.get(4)));
		// Exactly 3000 ms after the accepted login is still inside the window, so both this login
		// and the pay are dropped. Dropped calls also leave the window's start alone, since the
		// login 1 ms later goes through.
		ShadowSystemClock.advanceBy(Duration.ofMillis(3000));
		TGAGameSdk.login("y");
		TGAGameSdk.pay("o1", "url", "6", "gem", "d");
		assertEquals(1, ShadowTGAGameSdk.calls.size());
		ShadowSystemClock.advanceBy(Duration.ofMillis(1));
		TGAGameSdk.login("z");
		assertEquals("z", ShadowTGAGameSdk.calls.get(1).get(4));
	}

	@Test
	public void payDeliversTheUnpaidCharge() {
		TGAGameSdk.pay("o1", "url", "6", "gem", "d");
		// The stub never charges, so the record holds msg gem, status 1, sum 6, chargetype pay,
		// order o1 and custom string d.
		assertEquals(Arrays.asList(Arrays.asList("pay", "gem", "1", "6", "pay", "o1", "d")), ShadowTGAGameSdk.calls);
	}

	@Test
	public void queryDeliversTheUnpaidOrder() {
		TGAGameSdk.query("o1", "d");
		// The stub answers status 1, sum 0 and chargetype pay; only the custom string d passes
		// through from the call.
		assertEquals(Arrays.asList(Arrays.asList("query", "1", "0", "pay", "d")), ShadowTGAGameSdk.calls);
	}

	/**
	 * The constructor obtains the given OutFace through the static getInstance, and the static
	 * mock ends when this method returns, so only the constructor sees it. The static TGAGameSdk
	 * calls that follow reach this mock, so constructing replaces the instance those calls use.
	 */
	private TGAGameSdk sdkOver(OutFace out) {
		try (MockedStatic<OutFace> outFace = mockStatic(OutFace.class)) {
			outFace.when(() -> OutFace.getInstance(any())).thenReturn(out);
			return new TGAGameSdk(activity);
		}
	}

	@Test
	public void beforeInitSucceedsCallsOnlyRetryInit() throws Exception {
		OutFace out = mock(OutFace.class);
		// The mocked OutFace never answers init, and a status of 1 does not count as success, so
		// the SDK stays uninitialized.
		sdkOver(out).callback.initback("1");
		TGAGameSdk.login("x");
		passHitWindow();
		TGAGameSdk.pay("o1", "url", "6", "gem", "d");
		TGAGameSdk.query("o1", "d");
		// Four init calls with the fixed ids and game name are expected. No login, pay or query
		// may reach the mock or the recorded callbacks.
		verify(out, times(4)).init("YOUR_CP_ID", "YOUR_GAME_ID", "YOUR_GAME_KEY", "斗破星河");
		verify(out, never()).login(any(), any(), any());
		verify(out, never()).pay(any(), any(), any(), any(), any(), any(), any());
		verify(out, never()).query(any(), any(), any());
		assertTrue(ShadowTGAGameSdk.calls.isEmpty());
	}

	@Test
	public void loginInGameHandsTheUserInfoOn() {
		OutFace out = mock(OutFace.class);
		sdkOver(out);
		TGAGameSdk.loginInGame("info");
		// loginInGame must hand its string unchanged to outInGame on the OutFace that was built
		// in.
		verify(out).outInGame("info");
	}
}
