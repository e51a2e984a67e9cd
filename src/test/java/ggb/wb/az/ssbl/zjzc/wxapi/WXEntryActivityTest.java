/*
 * Drives WXEntryActivity under Robolectric with two WeChat answers, one in the launch intent and
 * one through newIntent, and checks that the screen finishes after the first and that both answers
 * are logged under WeChatActivityHandler's tag in the order they arrived.
 */
package ggb.wb.az.ssbl.zjzc.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.libSocial.WeChat.WeChatActivityHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
	@Test
	public void weChatsAnswersAreHandedOnAndTheScreenFinishes() {
		Intent answer = new Intent().putExtra("_wxapi_baseresp_errcode", 0);
		ActivityController<WXEntryActivity> screen = Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
		assertTrue(screen.get().isFinishing());
		// The second answer comes after the screen already reports finishing, and it must still be
		// logged, as entry 1.
		screen.newIntent(new Intent().putExtra("_wxapi_baseresp_errcode", -2));
		assertEquals("WeChat answered: _wxapi_baseresp_errcode=0", ShadowLog.getLogsForTag(WeChatActivityHandler.TAG).get(0).msg);
		assertEquals("WeChat answered: _wxapi_baseresp_errcode=-2", ShadowLog.getLogsForTag(WeChatActivityHandler.TAG).get(1).msg);
	}
}
