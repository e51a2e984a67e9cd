/*
 * Carries an ad's request to add game coins as JSON with adID, result, num and reason. A null
 * reason is written as JSON null, and JSON errors are only logged.
 */
package com.daltetia.rollball.wb;

import android.util.Log;

import com.daltetia.minigame.common.Debug;
import com.daltetia.minigame.common.Utility;

import org.json.JSONObject;

public class RequestAdsAddGameCoinResult {
	public int adID;
	public int result;
	public int num;
	public String reason;
	
	public String ToJson(){
		JSONObject jObj = new JSONObject();
		try {
			Utility.putJsonValue(jObj, "adID", adID);
			Utility.putJsonValue(jObj, "result", result);
			Utility.putJsonValue(jObj, "num", num);
			Utility.putJsonValue(jObj, "reason", reason);
		}catch (Exception e) {
			Log.e(Debug.TAG, e.toString());
		}
		return jObj.toString();
	}
}
