/*
 * Tests the InMobi agent through Unity's ad calls: banner (adID 5), interstitial (6) and rewarded
 * video (7). Each case is checked by the last OnAdsStatusChanged or OnAdsOpenResult JSON that
 * Unity got. The main looper is idled 6000 ms to let a shown ad end. The last test drives a
 * separate agent directly to show that a failed load can be followed by a good one.
 */
package com.norneVio.ADAgents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltetia.rollball.Game;
import com.daltetia.rollball.RollBallActivity;
import com.daltetia.rollball.wb.WBServiceProvider;
import com.norneVio.ADManager;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InMobiAgentTest {
	private final WBServiceProvider unity = WBServiceProvider.GetInstance();

	@Test
	public void bannerOpensClosesAndLoadsAgain() throws Exception {
		Game.start();
		unity.OpenAds("inmobi_banner");
		// Opening the banner reports status 4 at once, before any looper idle.
		assertEquals("{\"adID\":5,\"result\":0,\"status\":4}", Game.last("OnAdsStatusChanged"));
		unity.CloseAds("inmobi_banner");
		Game.idle(0);
		// Closing queues a reload; after the idle, status 1 means ready again.
		assertEquals("{\"adID\":5,\"result\":0,\"status\":1}", Game.last("OnAdsStatusChanged"));
	}

	@Test
	public void interstitialShowsEndsAndLoadsAgain() throws Exception {
		Game.start();
		unity.OpenAds("inmobi_plaque");
		assertEquals("{\"adID\":6,\"result\":1,\"status\":3}", Game.last("OnAdsOpenResult"));
		// After 6 seconds the interstitial has ended and reloaded, shown by status 1.
		Game.idle(6000);
		assertEquals("{\"adID\":6,\"result\":0,\"status\":1}", Game.last("OnAdsStatusChanged"));
	}

	@Test
	public void videoRewardsEndsAndLoadsAgain() throws Exception {
		Game.start();
		unity.OpenAds("inmobi_video");
		assertTrue(unity.CheckIsAdOpen("inmobi_video"));
		Game.idle(6000);
		// By then the video has been shown (4), paid 30 coins and reloaded.
		assertEquals("{\"adID\":7,\"result\":1,\"status\":4}", Game.last("OnAdsOpenResult"));
		assertEquals("{\"adID\":7,\"result\":1,\"num\":30,\"reason\":\"video\"}", Game.last("OnAdsRequestAddGameCoin"));
		assertTrue(unity.CheckAdIsReady("inmobi_video"));
		unity.OpenAds("inmobi_video");
		// Of two opens in a row, the second is refused with result 0 at status 3.
		unity.OpenAds("inmobi_video");
		assertEquals("{\"adID\":7,\"result\":0,\"status\":3}", Game.last("OnAdsOpenResult"));
	}

	/** Without an InMobi account the load fails; once it is back, the next load asks again. */
	@Test
	@SuppressWarnings("unchecked")
	public void videoLoadsAgainAfterAFailedLoad() throws Exception {
		RollBallActivity activity = Game.start();
		// The private positions map of ADManager is read by reflection to get the configured
		// inmobi_video ADParam.
		Field positions = ADManager.class.getDeclaredField("positions");
		positions.setAccessible(true);
		ADParam video = ((Map<String, ADParam>) positions.get(ADManager.getInstance())).get("inmobi_video");
		// A new agent, apart from the one the app made, loads with an empty account id; status 2
		// reports the failed load.
		InMobiAgent agent = new InMobiAgent();
		agent.init(activity);
		agent.loadAdSource(new ADSourceParam(""));
		agent.loadVideo(video);
		Game.idle(0);
		assertEquals("{\"adID\":7,\"result\":0,\"status\":2}", Game.last("OnAdsStatusChanged"));
		// With an account id set again, the same position loads and reports 1.
		agent.loadAdSource(new ADSourceParam("4028cb8b2c3a0b45012c3a0b45"));
		agent.loadVideo(video);
		Game.idle(0);
		assertEquals("{\"adID\":7,\"result\":0,\"status\":1}", Game.last("OnAdsStatusChanged"));
	}
}
