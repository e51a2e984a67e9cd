/*
 * Each test starts the game, opens AdView positions by name through the provider and checks the
 * statuses Unity got for one adID, along with open results and coin rewards. statuses() gathers
 * these in arrival order. Ads that close on a timer are run by idling the main looper, 3000 ms for
 * the splash and the video.
 */
package com.norneVio.ADAgents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.daltetia.rollball.Game;
import com.daltetia.rollball.wb.WBServiceProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Unity's ad calls through the ad host to the AdView agent; statuses: 1 ready, 3 opening, 4 opened, 5 closed. */
@RunWith(RobolectricTestRunner.class)
public class AdViewAgentTest {
	private final WBServiceProvider provider = WBServiceProvider.GetInstance();

	@Before
	public void start() {
		Game.start();
	}

	@Test
	public void splashShowsAtStartAndClosesItself() throws Exception {
		// The splash is ready at start and closes within three seconds, giving adID 1 one full
		// ready-to-closed run.
		assertTrue(provider.CheckAdIsReady("adview_splash"));
		provider.OpenAds("adview_splash");
		assertTrue(provider.CheckIsAdOpen("adview_splash"));
		Game.idle(3000);
		assertFalse(provider.CheckIsAdOpen("adview_splash"));
		assertEquals("[1, 3, 4, 5]", statuses(1));
	}

	@Test
	public void interstitialOpensAndClosesOnDismissThenLoadsAgain() throws Exception {
		provider.OpenAds("adview_plaque");
		Dialog ad = ShadowDialog.getLatestDialog();
		assertTrue(ad.isShowing());
		assertEquals(1, new JSONObject(Game.last("OnAdsOpenResult")).getInt("result"));
		ad.dismiss();
		Game.idle(0);
		// The trailing 1 is the reload after the dismiss.
		assertEquals("[1, 3, 4, 5, 1]", statuses(2));
		assertTrue(provider.CheckAdIsReady("adview_plaque"));
	}

	@Test
	public void bannerOpensClosesAndOpensAgain() throws Exception {
		provider.OpenAds("adview_banner");
		provider.CloseAds("adview_banner");
		Game.idle(0);
		provider.OpenAds("adview_banner");
		assertTrue(provider.CheckIsAdOpen("adview_banner"));
		// After closing, the banner reloads and opens again, so the second run stops at 4 with no
		// close.
		assertEquals("[1, 3, 4, 5, 1, 3, 4]", statuses(3));
	}

	@Test
	public void videoPaysItsCoinsAndAnOpenWhilePlayingFailsAndLoadsAfter() throws Exception {
		assertEquals(5, provider.GetVideoLimitOpenNum());
		provider.OpenAds("adview_video");
		assertTrue(provider.CheckIsAdOpen("adview_video"));
		provider.OpenAds("adview_video");
		// The second open while the video plays is refused: result 0, still at status 3.
		assertEquals("{\"adID\":4,\"result\":0,\"status\":3}", Game.last("OnAdsOpenResult"));
		Game.idle(3000);
		assertEquals("{\"adID\":4,\"result\":1,\"status\":5}", Game.last("OnAdsOpenResult"));
		// The 20 coins come once, only after the video has closed.
		assertEquals("{\"adID\":4,\"result\":1,\"num\":20,\"reason\":\"video\"}", Game.last("OnAdsRequestAddGameCoin"));
		assertEquals(1, Game.received("OnAdsRequestAddGameCoin").size());
		assertTrue(provider.CheckAdIsReady("adview_video"));
	}

	@Test
	public void aVideoWithoutCodeFailsToLoadAndLeavesTheOtherReady() throws Exception {
		// adID 11 is a video position without a code, so its only status is 2, the failed load,
		// while adview_video stays ready.
		assertEquals("[2]", statuses(11));
		assertTrue(provider.CheckAdIsReady("adview_video"));
	}

	@Test
	public void anUnknownPositionIsNeitherReadyNorOpened() throws Exception {
		// Counting first means only statuses caused by the unknown open would change the total.
		int sent = Game.received("OnAdsStatusChanged").size();
		provider.OpenAds("no_such_position");
		assertFalse(provider.CheckAdIsReady("no_such_position"));
		assertEquals(sent, Game.received("OnAdsStatusChanged").size());
	}

	/**
	 * Formats the list like "[1, 3, 4]" through List.toString.
	 */
	private static String statuses(int adId) throws Exception {
		List<Integer> statuses = new ArrayList<Integer>();
		for (String args : Game.received("OnAdsStatusChanged")) {
			JSONObject status = new JSONObject(args);
			if (status.getInt("adID") == adId) {
				statuses.add(status.getInt("status"));
			}
		}
		return statuses.toString();
	}
}
