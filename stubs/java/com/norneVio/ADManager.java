/* Stand-in for the publisher's ad host: creates the agents that the data file names, loads their
 * positions by type, opens and closes them by name and reports back to the registered callback. */
package com.norneVio;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ADManager {
	public static final String TAG = "ADManager";

	public interface AdParamCallback {
		void onOpenResult(ADParam param, int result);

		void onRequestAddGameCoin(ADParam param, int result, int num, String reason);

		void onStatusChanged(ADParam param, int status);
	}

	private static ADManager instance;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final HashMap<String, BaseADAgent> agents = new HashMap<String, BaseADAgent>();
	private final HashMap<String, String> appIds = new HashMap<String, String>();
	private final LinkedHashMap<String, ADParam> positions = new LinkedHashMap<String, ADParam>();
	private final HashMap<Integer, Integer> coins = new HashMap<Integer, Integer>();
	private AdParamCallback callback;

	public static ADManager getInstance() {
		if (instance == null) {
			instance = new ADManager();
		}
		return instance;
	}

	public void init(Activity activity, JSONObject ads) {
		agents.clear();
		positions.clear();
		JSONArray list = ads.optJSONArray("positions");
		for (int i = 0; i < list.length(); i++) {
			JSONObject p = list.optJSONObject(i);
			ADParam param = new ADParam(p.optInt("id"), p.optString("name"), p.optString("type"),
					p.optString("code"), p.optString("agent"));
			positions.put(param.getName(), param);
			coins.put(param.getId(), p.optInt("coin"));
		}
		list = ads.optJSONArray("agents");
		for (int i = 0; i < list.length(); i++) {
			JSONObject a = list.optJSONObject(i);
			try {
				BaseADAgent agent = (BaseADAgent) Class.forName(a.getString("class")).getDeclaredConstructor().newInstance();
				agents.put(agent.getAgentName(), agent);
				appIds.put(agent.getAgentName(), a.optString("appId"));
				agent.init(activity);
			} catch (Exception e) {
				Log.e(TAG, "agent " + a.optString("class"), e);
			}
		}
	}

	public void setCallback(AdParamCallback callback) {
		this.callback = callback;
	}

	public void onResume(Activity activity) {
		for (BaseADAgent agent : agents.values()) {
			agent.onResume(activity);
		}
	}

	void onInitFinish(BaseADAgent agent) {
		agent.loadAdSource(new ADSourceParam(appIds.get(agent.getAgentName())));
		for (ADParam param : positions.values()) {
			if (param.getAgentName().equals(agent.getAgentName())) {
				load(param);
			}
		}
	}

	private void load(ADParam param) {
		BaseADAgent agent = agents.get(param.getAgentName());
		switch (param.getType()) {
		case "splash": agent.loadSplash(param); break;
		case "plaque": agent.loadIntersitial(param); break;
		case "banner": agent.loadBanner(param); break;
		case "video": agent.loadVideo(param); break;
		}
	}

	public void open(String name) {
		ADParam param = positions.get(name);
		if (param == null) {
			Log.w(TAG, "no ad position " + name);
			return;
		}
		param.setStatus(ADParam.ADItemStaus_Opening);
		BaseADAgent agent = agents.get(param.getAgentName());
		switch (param.getType()) {
		case "splash": agent.openSplash(param); break;
		case "plaque": agent.openIntersitial(param); break;
		case "banner": agent.openBanner(param); break;
		case "video": agent.openVideo(param); break;
		}
	}

	public void close(String name) {
		ADParam param = positions.get(name);
		if (param == null) {
			return;
		}
		BaseADAgent agent = agents.get(param.getAgentName());
		switch (param.getType()) {
		case "plaque": agent.closeIntersitial(param); break;
		case "banner": agent.closeBanner(param); break;
		case "video": agent.closeVideo(param); break;
		}
	}

	public boolean isAdReady(String name) {
		ADParam param = positions.get(name);
		return param != null && param.getStatus() == ADParam.ADItemStaus_LoadSuccess;
	}

	public boolean isAdOpen(String name) {
		ADParam param = positions.get(name);
		return param != null && (param.getStatus() == ADParam.ADItemStaus_Opening
				|| param.getStatus() == ADParam.ADItemStaus_Opened);
	}

	/** A closed position loads again; a splash is shown once a start. */
	void onStatusChanged(ADParam param) {
		ADParam own = positions.get(param.getName());
		if (own != null && own != param) {
			own.status = param.getStatus();
		}
		if (callback != null) {
			callback.onStatusChanged(param, param.getStatus());
		}
		if (own != null && param.getStatus() == ADParam.ADItemStaus_Closed && !"splash".equals(own.getType())) {
			final ADParam closed = own;
			handler.post(new Runnable() {
				@Override
				public void run() {
					load(closed);
				}
			});
		}
	}

	/** A video that opens asks for the coins of its position. */
	void onOpenResult(ADParam param, int result) {
		if (callback == null) {
			return;
		}
		callback.onOpenResult(param, result);
		if (result == ADParam.ADOpenResult_Success && "video".equals(param.getType())) {
			callback.onRequestAddGameCoin(param, 1, coins.get(param.getId()), "video");
		}
	}

	public void onADTJ(ADParam param, int type, int result) {
		Log.i(TAG, "stat " + param.getName() + " type=" + type + " result=" + result);
	}
}
