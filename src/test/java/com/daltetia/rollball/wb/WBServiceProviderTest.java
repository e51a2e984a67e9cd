/*
 * Robolectric tests of the calls Unity makes on the service provider, covering payment, exchange
 * codes, promoted apps, stats events, info pages, shop settings, exit paths and the clipboard.
 * Each test starts the game through Game.start and calls the provider as Unity's scripts would. It
 * then reads what Unity received from the logged NotifyCallback messages with Game.received and
 * Game.last. Replies that are posted to the main looper are only seen after Game.idle.
 */
package com.daltetia.rollball.wb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import com.daltetia.minigame.common.SystemHelper;
import com.daltetia.rollball.Game;
import com.daltetia.rollball.RollBallActivity;
import com.daltetia.rollball.RollBallApplication;
import com.libEvtevel.EvtevelLoader;
import com.libPay.PayManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class WBServiceProviderTest {
	private RollBallActivity activity;
	private final WBServiceProvider provider = WBServiceProvider.GetInstance();

	@Before
	public void start() {
		// Each test gets a freshly set-up activity; Game.start also idles the looper and takes
		// away the permission request started at launch.
		activity = Game.start();
	}

	@Test
	public void startHandsTheAppAndActivityToTheSdk() {
		assertTrue(EvtevelLoader.getApplication() instanceof RollBallApplication);
		assertEquals(activity, EvtevelLoader.getActivity());
		assertEquals("Roll Ball", provider.getApplicationName());
	}

	@Test
	public void goodsPayEndsUnpaidAndAPaidOrderSucceeds() throws Exception {
		provider.LaunchGoodsPay("{\"productId\":3}");
		// The pay result arrives through the looper, so it is idled before the last
		// OnLaunchGoodsPay is read.
		Game.idle(0);
		JSONObject result = new JSONObject(Game.last("OnLaunchGoodsPay"));
		assertEquals("PayError", result.getString("result"));
		// extendInfo is expected to begin with the productId and a dash, here "3-".
		assertTrue(result.getString("extendInfo").startsWith("3-"));

		// Reflection sets the private answer field of PayManager's agent, on the object
		// PayManager.a() gives, to 0. That value is expected to make the next order succeed,
		// whereas the default answer ended in PayError.
		Field agent = PayManager.class.getDeclaredField("agent");
		agent.setAccessible(true);
		Field answer = agent.getType().getDeclaredField("answer");
		answer.setAccessible(true);
		answer.setInt(agent.get(PayManager.a()), 0);
		provider.LaunchGoodsPay("{\"productId\":3}");
		Game.idle(0);
		assertEquals("PaySuccess", new JSONObject(Game.last("OnLaunchGoodsPay")).getString("result"));
	}

	@Test
	public void exchangeCodeIsTakenOnceAndAnUnknownOneRefused() throws Exception {
		provider.UserExchangeCode("BALL2026");
		provider.UserExchangeCode("BALL2026");
		provider.UserExchangeCode("NOSUCHCODE");
		// Replies are posted, not sent inline: none has arrived before the looper idles, and
		// afterwards they come in call order.
		assertTrue(Game.received("OnUserExchangeCode").isEmpty());
		Game.idle(0);
		String[] answers = Game.received("OnUserExchangeCode").toArray(new String[0]);
		// The first use of a known code gets state ok with its price and message, the repeat gets
		// used, and the unknown code gets invalid.
		assertEquals("{\"price\":\"6\",\"message\":\"60 gems\",\"state\":\"ok\"}", answers[0]);
		assertEquals("used", new JSONObject(answers[1]).getString("state"));
		assertEquals("invalid", new JSONObject(answers[2]).getString("state"));
	}

	@Test
	public void promotedAppsAreListedShownAndClickedByTheirIds() throws Exception {
		provider.ClickPromoteApp("1");
		// A click before the list was fetched starts no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
		provider.GetPromoteApps();
		assertEquals("{\"appInfoList\":[{\"appId\":\"1\",\"icon\":\"https:\\/\\/cdn.example.com\\/icons\\/jump.png\"},"
				+ "{\"appId\":\"2\",\"icon\":\"https:\\/\\/cdn.example.com\\/icons\\/maze.png\"}]}", Game.last("OnGetPromoteApps"));
		provider.ShowPromoteApp("2");
		// Showing an app is expected only to log its link under the XYXConfig tag, not to start
		// anything.
		assertEquals("show market://details?id=com.example.maze", ShadowLog.getLogsForTag("XYXConfig").get(0).msg);
		// Ids are 1-based and only two apps are listed, so "3" opens nothing while "2" opens the
		// second app's link.
		provider.ClickPromoteApp("3");
		assertNull(shadowOf(activity).getNextStartedActivity());
		provider.ClickPromoteApp("2");
		Intent link = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("market://details?id=com.example.maze", link.getDataString());
	}

	@Test
	public void eachEventTypeReachesTheStatsAndOthersAreDropped() {
		provider.SendEvent("{\"type\":1,\"eventId\":\"level_start\"}");
		provider.SendEvent("{\"type\":2,\"eventId\":\"level_end\",\"eventLabel\":\"3\"}");
		provider.SendEvent("{\"type\":3,\"eventId\":\"buy\",\"attributes\":{\"item\":\"ball\"}}");
		provider.SendEvent("{\"type\":4,\"eventId\":\"lost\"}");
		// Types 1 to 3 each add one TJNative line after the init line, formatted by type; type 4
		// matches no constant and adds nothing.
		String[] logged = ShadowLog.getLogsForTag("TJNative").stream().map(item -> item.msg).toArray(String[]::new);
		assertEquals("[init, event level_start, event level_end label 3, event buy attributes {item=ball}]",
				java.util.Arrays.toString(logged));
	}

	@Test
	public void pagesOpen() {
		// Each page is expected as an AlertDialog titled with the page's name.
		assertTrue(provider.CheckIsHaveNotice());
		provider.OpenNoticePage();
		assertPage("notice", "New levels every weekend.");
		provider.OpenActivityPage();
		assertPage("activity", "Weekend event: double coins on every level.");
		provider.OpenRank();
		assertPage("rank", "1. Ball Master 9800\n2. Roller 8700\n3. Spinner 7600");
		provider.OpenUserLisence();
		assertPage("agreement", "By playing you accept the terms of service and the privacy policy.");
	}

	@Test
	public void shopSettingsComeFromThePublisher() {
		assertEquals(2, provider.GetPaymentButtonType(2));
		assertEquals(1, provider.GetMarketType());
		assertEquals(0, provider.GetGiftControl(2));
		assertTrue(provider.IsMoreGame());
		provider.OpenMoreGame();
		assertPage("moreGame", "More games from the publisher.");
	}

	@Test
	public void exitGameTellsUnityThenExits() throws Exception {
		assertTrue(provider.IsExitGame());
		// ExitGame must tell Unity "true" through OnGameExit and then ask for exit status 0.
		assertEquals(0, exitStatus(provider::ExitGame));
		assertEquals("true", Game.last("OnGameExit"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void systemExitGameReleasesPayAndExitsSilently() throws Exception {
		// Same exit status, but Unity must get no OnGameExit.
		assertEquals(0, exitStatus(provider::SystemExitGame));
		assertNull(Game.last("OnGameExit"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void clipboardAndChannelReachUnity() throws Exception {
		SystemHelper helper = SystemHelper.getInstance();
		helper.getClipboard();
		// An empty clipboard reads back as "", not null.
		assertEquals("", Game.last("OnGetClipboard"));
		helper.setClipboard("label", "gift code");
		helper.getClipboard();
		assertEquals("gift code", Game.last("OnGetClipboard"));
		assertEquals("out_mytest_ad", helper.getChannelId());
	}

	private static void assertPage(String title, String text) {
		// Only the most recent dialog is checked, so this must follow the call that opened the
		// page.
		AlertDialog page = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(page.isShowing());
		assertEquals(title, shadowOf(page).getTitle().toString());
		assertEquals(text, shadowOf(page).getMessage().toString());
	}

	/** Runs an exit path with System.exit stopped, and gives the status it asked for. */
	private static int exitStatus(Runnable exitPath) {
		// System.exit is turned into a SecurityException that carries the status, so the test JVM
		// keeps running and the status can be read back.
		SecurityManager keeper = new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException(String.valueOf(status));
			}
		};
		System.setSecurityManager(keeper);
		try {
			exitPath.run();
			// -1 means the path returned without asking to exit.
			return -1;
		} catch (SecurityException exit) {
			Log.i("test", "exit " + exit.getMessage());
			return Integer.parseInt(exit.getMessage());
		} finally {
			// Removing the manager lets later tests and the runner exit normally.
			System.setSecurityManager(null);
		}
	}
}
