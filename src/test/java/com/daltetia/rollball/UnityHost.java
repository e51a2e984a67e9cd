package com.daltetia.rollball;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.daltetia.minigame.common.SystemHelper;
import com.daltetia.rollball.wb.WBServiceProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.time.Duration;

/**
 * The start: plays Unity's host for the game under Robolectric. It launches RollBallActivity from
 * the manifest, then takes Unity's calls on standard input, one a line ("WBServiceProvider OpenAds
 * adview_video", "SystemHelper setClipboard label text", "wait 6"), prints what each returns and,
 * through the Unity stand-in, every UnitySendMessage, runs what is due on the main looper and
 * launches each activity that the app started.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {
	public static void main(String[] args) {
		System.exit(new JUnitCore().run(UnityHost.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void host() throws Exception {
		Game.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" ", 2);
			try {
				if (words[0].equals("wait")) {
					settle(Duration.ofMillis((long) (Double.parseDouble(words[1]) * 1000)));
				} else if (!words[0].isEmpty()) {
					call(words[0].equals("SystemHelper") ? SystemHelper.getInstance() : WBServiceProvider.GetInstance(),
							words.length > 1 ? words[1] : "");
					settle(Duration.ZERO);
				}
			} catch (Exception e) {
				System.out.println("error " + (e.getCause() != null ? e.getCause() : e));
			}
		}
	}

	/** Invokes "Method arg ..." on target; the last argument takes the rest of the line. */
	private static void call(Object target, String rest) throws Exception {
		String[] words = rest.split(" ", 2);
		for (Method method : target.getClass().getMethods()) {
			if (!method.getName().equals(words[0])) {
				continue;
			}
			Class<?>[] types = method.getParameterTypes();
			String[] texts = types.length == 0 ? new String[0] : (words.length > 1 ? words[1] : "").split(" ", types.length);
			Object[] values = new Object[types.length];
			for (int i = 0; i < types.length; i++) {
				String text = i < texts.length ? texts[i] : "";
				values[i] = types[i] == int.class ? (Object) Integer.parseInt(text)
						: types[i] == boolean.class ? (Object) Boolean.parseBoolean(text) : text;
			}
			Object result = method.invoke(target, values);
			if (method.getReturnType() != void.class) {
				System.out.println("-> " + result);
			}
			return;
		}
		System.out.println("no method " + words[0]);
	}

	/** Lets time pass on the main looper and launches what the app started. */
	private static void settle(Duration time) throws Exception {
		shadowOf(Looper.getMainLooper()).idleFor(time);
		for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
			System.out.println("started " + intent);
			if (intent.getComponent() != null) {
				Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class), intent).setup();
				shadowOf(Looper.getMainLooper()).idle();
			}
		}
	}
}
