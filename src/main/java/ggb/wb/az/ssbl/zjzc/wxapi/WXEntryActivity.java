/*
 * Receives WeChat callbacks: onCreate hands this activity to a new WeChatActivityHandler and
 * finishes at once, and any later intent from onNewIntent goes to that same handler.
 */
package ggb.wb.az.ssbl.zjzc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.libSocial.WeChat.WeChatActivityHandler;

/**
 * 微信回调的Activity
 */
public class WXEntryActivity extends Activity{

    private WeChatActivityHandler wechatHandler = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        wechatHandler = new WeChatActivityHandler();
        wechatHandler.handleCreate(this);
        finish();
    }
    
@Override
protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // The handler exists only once onCreate has run.
    if(wechatHandler!=null){
    wechatHandler.handleIntent(intent);
    }
}
    
}
