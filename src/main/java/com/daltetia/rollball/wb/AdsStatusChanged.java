/*
 * Carries one ad status change as JSON with adID, result and status. WBServiceProvider never sets
 * result, so it is always sent as its default 0.
 */
package com.daltetia.rollball.wb;

import android.util.Log;

import com.daltetia.minigame.common.Debug;
import com.daltetia.minigame.common.Utility;

import org.json.JSONObject;

public class AdsStatusChanged {
	public int adID;
	public int result;
	public int status;
	
	public String ToJson(){
		JSONObject jObj = new JSONObject();
		try {
			Utility.putJsonValue(jObj, "adID", adID);
			Utility.putJsonValue(jObj, "result", result);
			Utility.putJsonValue(jObj, "status", status);
		}catch (Exception e) {
			Log.e(Debug.TAG, e.toString());
		}
		return jObj.toString();
	}
}
