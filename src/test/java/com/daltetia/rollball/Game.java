package com.daltetia.rollball;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daltetia.minigame.common.SystemHelper;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test support: the game started as Android and Unity's scripts start it, and what Unity got. */
public final class Game {
	private Game() {
	}

	public static RollBallActivity start() {
		RollBallActivity activity = Robolectric.buildActivity(RollBallActivity.class).setup().get();
		SystemHelper.getInstance().setActivity(activity);
		idle(0);
		// The ad agents' permission request, which no test answers.
		shadowOf(activity).getNextStartedActivity();
		return activity;
	}

	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The args of each NotifyCallback that Unity got for this method, oldest first. */
	public static List<String> received(String method) throws JSONException {
		List<String> args = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
			JSONObject call = new JSONObject(item.msg.split(" ", 3)[2]);
			if (call.getString("method").equals(method)) {
				args.add(call.getString("args"));
			}
		}
		return args;
	}

	public static String last(String method) throws JSONException {
		List<String> args = received(method);
		return args.isEmpty() ? null : args.get(args.size() - 1);
	}
}
