/*
 * Turns the promoted app list into the JSON that the OnGetPromoteApps callback carries, in list
 * order, as {"appInfoList":[{"appId":…,"icon":…},…]}.
 */
package com.daltetia.rollball.wb;

import android.util.Log;

import com.daltetia.minigame.common.Debug;
import com.daltetia.minigame.common.Utility;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Payload for the OnGetPromoteApps callback: the promoted apps in their order.
 */
public class PromoteAppInfo {
	public ArrayList<AppInfo> appInfoList = new ArrayList<AppInfo>();
	
	public String ToJson(){
		JSONObject jObj = new JSONObject();
		try {
			JSONArray list = new JSONArray();
			for(AppInfo info : appInfoList){
				JSONObject app = new JSONObject();
				Utility.putJsonValue(app, "appId", info.appId);
				Utility.putJsonValue(app, "icon", info.icon);
				list.put(app);
			}
			Utility.putJsonValue(jObj, "appInfoList", list);
		}catch (Exception e) {
			Log.e(Debug.TAG, e.toString());
		}
		// An error before appInfoList is put leaves jObj empty, so "{}" is returned and the error
		// only shows in the log.
		return jObj.toString();
	}
}
