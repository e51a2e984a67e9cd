/*
 * Parses a stats event that Unity sends as JSON into type, eventId, eventLabel and attributes. The
 * type constants tell which optional part goes with eventId. A malformed string is only logged,
 * and fields set before the error keep their values.
 */
package com.daltetia.rollball.wb;

import android.util.Log;

import com.daltetia.minigame.common.Debug;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Stats event from Unity's SendEvent; type says which of eventLabel and attributes goes with the
 * event id.
 */
public class EventInfo {
	public static final int EventId = 1;
	public static final int Label = 2;
	public static final int Attributes = 3;
	
	public int type;
	public String eventId;
	public String eventLabel;
	/**
	 * FromJson adds to this map without clearing it, so a second parse keeps keys from the first
	 * and overwrites repeated ones.
	 */
	public HashMap<String,String> attributes = new HashMap<String,String>();
	
	public void FromJson(String json){
		try {
			JSONObject jObj = new JSONObject(json);
			// optInt gives 0 when "type" is missing, and 0 matches none of the three constants;
			// optString gives "" for a missing id or label.
			type = jObj.optInt("type");
			eventId = jObj.optString("eventId");
			eventLabel = jObj.optString("eventLabel");
			JSONObject attrs = jObj.optJSONObject("attributes");
			if(attrs!=null){
				Iterator<String> keys = attrs.keys();
				while(keys.hasNext()){
					String key = keys.next();
					// Every value is stored as text through optString, so {"item":5} is stored as
					// "5".
					attributes.put(key, attrs.optString(key));
				}
			}
		}catch (Exception e) {
			Log.e(Debug.TAG, e.toString());
		}
	}
}
