/*
 * Singleton that reads and writes the system clipboard and reads application meta-data for Unity
 * code. setActivity must be called first, because the clipboard methods and getChannelId all use
 * the stored activity. getClipboard returns nothing: it sends the text to the Unity object
 * AndroidUtility as NotifyCallback, inside a method/args JSON envelope, and uses an empty string
 * when no text is found.
 */
package com.daltetia.minigame.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class SystemHelper {
	public static final String UNITY_OBJECT_NAME="AndroidUtility";
	public static final String UNITY_CALLBACK_NAME="NotifyCallback";
	
	private static SystemHelper instance ;
	private Activity activity;
	
	private SystemHelper(){
	}

	public static SystemHelper getInstance(){
		if(instance==null){
			instance = new SystemHelper();
		}
		return instance;
	}
	
	public void setActivity(Activity activity){
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public void setClipboard(String label,String text){
		Debug.log("SetClipboard: "+label+", "+text);

		// Below Honeycomb only the legacy text clipboard exists, so the label is dropped there;
		// newer versions store a plain-text ClipData that keeps it.
		if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB){  
	        android.text.ClipboardManager clipboard = (android.text.ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);  
	        clipboard.setText(text);  
		}
		else{
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);  
		    ClipData clip = ClipData.newPlainText(label, text);  
		    clipboard.setPrimaryClip(clip); 
		}
	}
	
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	public void getClipboard(){
		String content = "";
		if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB){  
	        android.text.ClipboardManager clipboard = (android.text.ClipboardManager)activity.getSystemService(Context.CLIPBOARD_SERVICE);  
	        content = clipboard.getText().toString();  
		}
		else{
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);  
			ClipData clip = clipboard.getPrimaryClip();
			// An empty clipboard, or a first item without text, leaves content as the empty
			// string, so Unity still gets a reply.
			if(clip!=null){
			    CharSequence text = clip.getItemAt(0).getText();
			    if(text!=null){
			    	content = text.toString();  
			    }
			}
		}
		Debug.log("GetClipboard: "+content);
		UnityPlayer.UnitySendMessage(UNITY_OBJECT_NAME,UNITY_CALLBACK_NAME,Utility.toRequestJson("OnGetClipboard",content));  
	}
	
	public String getChannelId(){
		return getMetaData(activity, "ChuanYue_ChannelID");
	}

	/**
	 * Any failure, such as a missing meta-data bundle, is logged and gives null. A missing key
	 * does not throw; String.valueOf turns the null lookup into the text "null".
	 */
	public static String getMetaData(Context context, String key) {
		String value = null;
		try {
			value = String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.get(key));
		} catch (Exception e) {
			Log.e(Debug.TAG, e.getMessage());
			value = null;
		}
		Debug.log("GetStringMetaData: "+value);
		return value;
	}
}
