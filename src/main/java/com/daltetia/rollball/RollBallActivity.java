/*
 * Unity player activity that hands its lifecycle callbacks to EvtevelLoader and, on creation,
 * starts WBServiceProvider with itself. onStop and onNewIntent are not handed on; they only call
 * super.
 */
package com.daltetia.rollball;

import android.content.Intent;
import android.os.Bundle;

import com.daltetia.minigame.common.Debug;
import com.daltetia.rollball.wb.WBServiceProvider;
import com.libEvtevel.EvtevelLoader;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Forwards each lifecycle event to EvtevelLoader; in onCreate the SDK runs after super, but in the
 * other callbacks it runs before super, and that order is kept.
 */
public class RollBallActivity extends UnityPlayerActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Debug.log("RollBallActivity onCreate");
		super.onCreate(savedInstanceState);
		EvtevelLoader.a(this);
		// Stores this activity in the provider and registers the SDK callbacks. It runs on every
		// onCreate, so a recreated activity replaces the stored one and resets the promote-app
		// map.
		WBServiceProvider.GetInstance().OnActivityStart(this);
		
	}
	
    protected void onDestroy()
    {
    	EvtevelLoader.d(this);
    	super.onDestroy();
    }
    
    protected void onPause()
    {
    	EvtevelLoader.c(this);
    	super.onPause();
    }

    protected void onResume()
    {
    	EvtevelLoader.b(this);
    	super.onResume();
    }
    
    protected void onStop() {
   		super.onStop();
   	}
    
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
		// The request code, result code and intent go to EvtevelLoader before super sees them.
		EvtevelLoader.a(this, requestCode, resultCode, data);
   		super.onActivityResult(requestCode, resultCode, data);
   	}

    protected void onNewIntent(Intent intent) 
    {
   		super.onNewIntent(intent);
   		
   	}
    
    protected void onRestart()
    {
    	EvtevelLoader.f(this);
    	super.onRestart();
    }    

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
    	EvtevelLoader.a(this, hasFocus);   	
    	super.onWindowFocusChanged(hasFocus);
    }
}
