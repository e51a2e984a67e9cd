/*
 * Carries a payment outcome to Unity as JSON. result is written as the enum constant's name, such
 * as "PayCancel", or as JSON null when unset; extendInfo is passed through as given.
 */
package com.daltetia.rollball.wb;

import android.util.Log;

import com.daltetia.minigame.common.Debug;
import com.daltetia.minigame.common.Utility;

import org.json.JSONObject;

public class GoodsPayInfo {
	public enum PayResult {
		PaySuccess,
		PayCancel,
		PayError,
		LoginTokenInvalid,
		Busy;
	}
	
	public PayResult result;
	public String extendInfo;
	
	public String ToJson(){
		JSONObject jObj = new JSONObject();
		try {
			Utility.putJsonValue(jObj, "result", result);
			Utility.putJsonValue(jObj, "extendInfo", extendInfo);
		}catch (Exception e) {
			Log.e(Debug.TAG, e.toString());
		}
		return jObj.toString();
	}
}
