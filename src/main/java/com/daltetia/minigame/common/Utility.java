/*
 * Builds the JSON envelope that every Unity callback uses, e.g. toRequestJson("OnGameExit",
 * "true") gives {"method":"OnGameExit","args":"true"}. args stays a string, so nested JSON arrives
 * escaped.
 */
package com.daltetia.minigame.common;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class Utility {
	public static String toRequestJson(String method,String args){
		JSONObject jObj = new JSONObject();
		try {
			putJsonValue(jObj, "method", method);
			putJsonValue(jObj, "args", args);
		}catch (Exception e) {
			Log.e(Debug.TAG, e.toString());
			return null;
		}
		return jObj.toString();
	}
	
	/**
	 * A null value is stored as JSONObject.NULL, so the key still appears, with JSON null.
	 */
	public static void putJsonValue(JSONObject json, String name, Object val) throws JSONException{
        if( val == null )
        	json.put(name, JSONObject.NULL);
        else
        	json.put(name, val);
    }
}
