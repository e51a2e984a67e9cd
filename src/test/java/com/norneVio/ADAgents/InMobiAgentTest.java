package com.norneVio.ADAgents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltetia.rollball.Game;
import com.daltetia.rollball.wb.WBServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InMobiAgentTest {
	private final WBServiceProvider unity = WBServiceProvider.GetInstance();

	@Test
	public void bannerOpensClosesAndLoadsAgain() throws Exception {
		Game.start();
		unity.OpenAds("inmobi_banner");
		assertEquals("{\"adID\":5,\"result\":0,\"status\":4}", Game.last("OnAdsStatusChanged"));
		unity.CloseAds("inmobi_banner");
		Game.idle(0);
		assertEquals("{\"adID\":5,\"result\":0,\"status\":1}", Game.last("OnAdsStatusChanged"));
	}

	@Test
	public void interstitialShowsEndsAndLoadsAgain() throws Exception {
		Game.start();
		unity.OpenAds("inmobi_plaque");
		assertEquals("{\"adID\":6,\"result\":1,\"status\":3}", Game.last("OnAdsOpenResult"));
		Game.idle(6000);
		assertEquals("{\"adID\":6,\"result\":0,\"status\":1}", Game.last("OnAdsStatusChanged"));
	}

	@Test
	public void videoRewardsEndsAndLoadsAgain() throws Exception {
		Game.start();
		unity.OpenAds("inmobi_video");
		assertTrue(unity.CheckIsAdOpen("inmobi_video"));
		Game.idle(6000);
		assertEquals("{\"adID\":7,\"result\":1,\"status\":4}", Game.last("OnAdsOpenResult"));
		assertEquals("{\"adID\":7,\"result\":1,\"num\":30,\"reason\":\"video\"}", Game.last("OnAdsRequestAddGameCoin"));
		assertTrue(unity.CheckAdIsReady("inmobi_video"));
	}
}
