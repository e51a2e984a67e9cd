package com.daltetia.rollball.wb;

import android.util.Log;

import com.daltetia.minigame.common.Debug;

import org.json.JSONObject;

/**
 * Request from Unity's LaunchGoodsPay; a parse failure is only logged and leaves productId 0.
 */
public class GoodsRequestInfo {
	public int productId;
	
	public void FromJson(String json){
		try {
			JSONObject jObj = new JSONObject(json);
			productId = jObj.optInt("productId");
		}catch (Exception e) {
			Log.e(Debug.TAG, e.toString());
		}
	}
}
