/*
 * Tests the InMobi native positions: a plaque shown in a dialog (adID 8) and a splash screen
 * launched as InMobiSplashActivity (9, and 10 for the position without a code). splash() opens a
 * position and builds the screen from the intent the app started. The splash tests then run its
 * countdown by idling the looper, tap it to skip, or make its load fail.
 */
package com.norneVio.ADAgents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.rollball.Game;
import com.daltetia.rollball.wb.WBServiceProvider;
import com.inmobi.sdk.InMobiSdk;
import com.norneVio.InMobi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InMobiNativeAgentTest {
	private final WBServiceProvider unity = WBServiceProvider.GetInstance();

	@Test
	public void plaqueDialogShowsTheAdAndClosesOnItsImage() throws Exception {
		Game.start();
		unity.OpenAds("native_plaque");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog shows the ad's caption and holds the ad view as the first child of
		// container_view, with a minimum width above zero.
		assertEquals("Placeholder ad", ((TextView) dialog.findViewById(R.id.caption)).getText().toString());
		assertTrue(((ViewGroup) dialog.findViewById(R.id.container_view)).getChildAt(0).getMinimumWidth() > 0);
		// Tapping the close image and idling must hide the dialog and reload the position (status
		// 1).
		dialog.findViewById(R.id.img_close).performClick();
		Game.idle(0);
		assertFalse(dialog.isShowing());
		assertEquals("{\"adID\":8,\"result\":1,\"status\":3}", Game.last("OnAdsOpenResult"));
		assertEquals("{\"adID\":8,\"result\":0,\"status\":1}", Game.last("OnAdsStatusChanged"));
	}

	/** Opens the splash position; Android then launches the screen the app started. */
	private InMobiSplashActivity splash(String name) {
		Game.start();
		unity.OpenAds(name);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return Robolectric.buildActivity(InMobiSplashActivity.class, intent).setup().get();
	}

	@Test
	public void splashLeavesWhenItsCountdownEnds() throws Exception {
		InMobiSplashActivity activity = splash("native_splash");
		// Partway through the count the view still shows seconds left and the screen stays open.
		Game.idle(3500);
		assertEquals("3s", ((TextView) activity.findViewById(R.id.countDownView)).getText().toString());
		assertFalse(activity.isFinishing());
		// After 6.5 seconds in all the count has ended, the screen is finishing and Unity got
		// status 5.
		Game.idle(3000);
		assertTrue(activity.isFinishing());
		assertEquals("{\"adID\":9,\"result\":0,\"status\":5}", Game.last("OnAdsStatusChanged"));
	}

	@Test
	public void splashSkipTapLeavesAtOnce() {
		InMobiSplashActivity activity = splash("native_splash");
		assertFalse(activity.isFinishing());
		// The tap finishes the screen at once, without idling the looper.
		activity.findViewById(R.id.countDownView).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void splashLeavesOnceWhenItsAdFailsToLoad() throws Exception {
		Game.start();
		unity.OpenAds("native_splash");
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Only created, not set up, so InMobiSdk can be given an empty account before the ad load
		// runs; the failed load must finish the screen and report status 2.
		ActivityController<InMobiSplashActivity> splash = Robolectric.buildActivity(InMobiSplashActivity.class, intent).create();
		InMobiSdk.init(splash.get(), "");
		Game.idle(0);
		assertTrue(splash.get().isFinishing());
		assertEquals("{\"adID\":9,\"result\":0,\"status\":2}", Game.last("OnAdsStatusChanged"));
	}

	@Test
	public void splashWithoutCodeLeavesAtOnce() throws Exception {
		// native_splash_off has no code, so the screen finishes during setup and reports status 5
		// for adID 10.
		assertTrue(splash("native_splash_off").isFinishing());
		assertEquals("{\"adID\":10,\"result\":0,\"status\":5}", Game.last("OnAdsStatusChanged"));
	}
}
