/*
 * Carries the outcome of an exchange code as JSON with the price, message and state strings. A
 * null field is written as JSON null, and a JSON error is only logged.
 */
package com.daltetia.rollball.wb;

import android.util.Log;

import com.daltetia.minigame.common.Debug;
import com.daltetia.minigame.common.Utility;

import org.json.JSONObject;

public class ExchangeCodeResult {
	public String price;
	public String message;
	public String state;

	public String ToJson() {
		JSONObject jObj = new JSONObject();
		try {
			Utility.putJsonValue(jObj, "price", price);
			Utility.putJsonValue(jObj, "message", message);
			Utility.putJsonValue(jObj, "state", state);
			
		}catch (Exception e) {
			Log.e(Debug.TAG, e.toString());
		}
		return jObj.toString();
	}	
}
