/*
 * Singleton bridge between Unity and the native SDK classes. Unity calls the public methods, which
 * mostly pass straight through. SDK callbacks are wrapped in small result objects, turned into
 * JSON and sent with UnitySendMessage to the WBServiceProvider object's NotifyCallback, inside a
 * method/args envelope from Utility.toRequestJson. OnActivityStart must run before the
 * promote-app, exit and application-name methods, since it creates promoteAppMap and stores
 * mainActivity. GetPromoteApps fills promoteAppMap and promoteAppConfig, which ShowPromoteApp and
 * ClickPromoteApp then read.
 */
package com.daltetia.rollball.wb;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.daltetia.minigame.common.Debug;
import com.daltetia.minigame.common.Utility;
import com.norneVio.ADManager;
import com.norneVio.ADParam;
import com.libPay.BasePayAgent;
import com.libPay.PayManager;
import com.libPay.PayParams;
import com.unity3d.player.UnityPlayer;
import com.evtevel.CDKey;
import com.evtevel.CoreNative;
import com.evtevel.Notice;
import com.evtevel.Rank;
import com.evtevel.UserAgreement;
import com.evtevel.ad.ADNative;
import com.evtevel.pay.PayNative;
import com.evtevel.tj.TJNative;
import com.evtevel.xyx.XYXConfig;
import com.evtevel.xyx.XYXItem;
import com.evtevel.xyx.XYXNative;

import java.util.ArrayList;
import java.util.HashMap;

public class WBServiceProvider {
	public static final String TargetGameObject = "WBServiceProvider";
	public static final String TargetMethod = "NotifyCallback";
	private static WBServiceProvider instance;
	private Context mainContext;
	private Activity mainActivity;
	/**
	 * Maps the string ids handed to Unity ("1", "2", ...) back to their XYXItem; it is rebuilt on
	 * each GetPromoteApps.
	 */
	private HashMap<String,XYXItem> promoteAppMap;
	private XYXConfig promoteAppConfig;
	
	private WBServiceProvider(){
	}

	public static WBServiceProvider GetInstance(){
		if(instance==null){
			instance = new WBServiceProvider();
		}
		return instance;
	}
	
	public void OnApplicationCreate(Context context){
		mainContext = context;
	}
	/**
	 * Creates a fresh promoteAppMap on each call, so ids from an earlier GetPromoteApps are
	 * unknown until it runs again.
	 */
	public void OnActivityStart(final Activity activity){
		mainActivity = activity ;
		promoteAppMap = new HashMap<String,XYXItem>(4);
				
		// Each native part is initialised before any callback is registered below.
		CoreNative.init() ;
		PayNative.init() ;
		ADNative.init();
		TJNative.a();
		XYXNative.init() ;
		// On this exit path Unity is told "OnGameExit" with args "true" before the activity is
		// finished and the process ends with System.exit(0).
		PayNative.a(new Runnable() {
			@Override
			public void run() {
				CoreNative.a();
				OnExitGame(true);
				activity.finish();
				System.exit(0);
			}
		});
		
		PayNative.a(new PayManager.a(){
			@Override
			public void onInitPayAgentFinish(BasePayAgent payAgent) {
				Debug.log("BasePayAgent : " + payAgent.a() + ", Finish: "+ payAgent.h());
			}

			@Override
			public void onPayFinish(PayParams p) {
				Debug.log("Native onPayFinish");
				GoodsPayInfo payInfo = new GoodsPayInfo();
				// Maps the code from p.b(): 0 gives PaySuccess, 1 gives PayError and 2 gives
				// PayCancel. Any other code leaves result null, which is sent as JSON null.
				// LoginTokenInvalid and Busy are never set here.
				switch(p.b()){
				case 0:
					payInfo.result = GoodsPayInfo.PayResult.PaySuccess;
					break;
				case 1:
					payInfo.result = GoodsPayInfo.PayResult.PayError;
					break;
				case 2:
					payInfo.result = GoodsPayInfo.PayResult.PayCancel;
					break;
				}
				payInfo.extendInfo = p.p();
				
				OnLaunchGoodsPay(payInfo);
			}
	    });
		ADNative.a(new ADManager.AdParamCallback(){
			@Override
			public void onOpenResult(ADParam param, int result) {
				Debug.log("onOpenResult:"+result);
				AdsOpenResult adsOpenResult = new AdsOpenResult() ;
				adsOpenResult.adID = param.getId() ;
				adsOpenResult.status = param.getStatus();
				adsOpenResult.result = result;
				Log.d("xxx", "agent="+param.getAgentName()+"  type="+param.getType()+
						" result="+result+" status="+param.getStatus());
				
				// A plaque open from the one agent named here is logged but not reported. Every
				// other open is reported only for the video and plaque types, so an open of any
				// other type is dropped.
				if(param.getType().equals("plaque")&&param.getAgentName().equals("Qpay"))
				{
					
				}
				else
				{
					Log.d("xxxx", "type ="+param.getType()+" ad name="+param.getAgentName());
					if(param.getType().equals("video")||param.getType().equals("plaque"))
						OnOpenAdsResult(adsOpenResult) ;					
				}
			}

			@Override
			public void onRequestAddGameCoin(ADParam param, int result,
					int num, String reason) {
				
				Debug.log("onRequestAddGameCoin");
				
				RequestAdsAddGameCoinResult rst = new RequestAdsAddGameCoinResult();
				rst.adID = param.getId() ;
				rst.result = result ;
				rst.num = num ;
				rst.reason = reason ;
		
				OnAdsRequestAddGameCoin(rst);
			}
			
			@Override
			public void onStatusChanged(ADParam param, int status) {
				Debug.log("onStatusChanged:"+status);
				
				AdsStatusChanged adsStatusChanged = new AdsStatusChanged();
				adsStatusChanged.adID = param.getId();
				adsStatusChanged.status = status;
				OnAdsStatusChanged(adsStatusChanged);
			}
		});
	}
	public int GetPaymentButtonType(int buttonType){
		return PayNative.getButtonType(buttonType);
	}
	
	/**
	 * Only productId from the parsed request reaches PayNative.b; the outcome comes back later
	 * through onPayFinish and OnLaunchGoodsPay.
	 */
	public void LaunchGoodsPay(String jsonInfo){
		Debug.log("--->LaunchGoodsPay: "+jsonInfo);
		GoodsRequestInfo info = new GoodsRequestInfo();
		info.FromJson(jsonInfo);
		
		Debug.log("--->LaunchGoodsPay:  info.productId = "+info.productId);
		PayNative.b(info.productId);
	}
	/**
	 * Returns at once; the result arrives in the CDKey callback and is forwarded by
	 * OnUserExchangeCode.
	 */
	public void UserExchangeCode(String code){		
		CDKey.a(code, new CDKey.a() {
			@Override
			public void onFinish(CDKey.DhmData data) {
				OnUserExchangeCode(data);
			}
		});	
		
	}
	/**
	 * Copies the data fields a, b and c into price, message and state, then sends them to Unity as
	 * OnUserExchangeCode.
	 */
	private void OnUserExchangeCode(CDKey.DhmData data){
		ExchangeCodeResult rst = new ExchangeCodeResult();
		rst.price = data.a;
		rst.message = data.b;
		rst.state = data.c;
		
		String jObj = rst.ToJson();
		
		Debug.log("OnUserExchangeCode: "+jObj);
		UnityPlayer.UnitySendMessage(TargetGameObject,TargetMethod,Utility.toRequestJson("OnUserExchangeCode",jObj));  
	}
	public void OpenActivityPage() {
		com.evtevel.Activity.b();
	}
	public void OpenNoticePage(){
		Notice.b();
	}
	/**
	 * True only when Notice.a() returns a non-empty string.
	 */
	public boolean CheckIsHaveNotice(){
		return Notice.a().length()  > 0;
	}
	public void OpenRank(){
		Rank.b();
	}
	
	public void OpenUserLisence(){
		UserAgreement.a();		
	}
	
	/**
	 * These market, gift and more-game queries return PayNative's values unchanged.
	 */
	public int GetMarketType(){
		return PayNative.b();
	}
	public int GetGiftControl(int giftButtonType){
		return PayNative.getGiftCtrlFlagUse(giftButtonType);
	}
	public boolean IsMoreGame(){
		return PayNative.e();
	}
	public void OpenMoreGame(){
		PayNative.f();
	}
	
	/**
	 * Clears the old map and config, then numbers the items from 1 in list order: three items give
	 * the ids "1", "2" and "3", each with its icon taken from the item's a(). A null list sends
	 * nothing to Unity and leaves the map empty, so Show and Click then do nothing.
	 */
	public void GetPromoteApps(){
		promoteAppMap.clear();
		promoteAppConfig = null;
		promoteAppConfig = XYXNative.a();
		ArrayList<XYXItem> ptArray = promoteAppConfig.b();
	
		if(ptArray!=null){
			PromoteAppInfo promoteAppInfo = new PromoteAppInfo();
			for(int i=0; i<ptArray.size(); i++){
				XYXItem xyxItem = ptArray.get(i);
				
				AppInfo info = new AppInfo();
				info.appId = "" + (i+1);
				info.icon = xyxItem.a();
				promoteAppInfo.appInfoList.add(info);
				promoteAppMap.put(info.appId, xyxItem);
			}
			
			OnGetPromoteApps(promoteAppInfo);
		}
	}
	public void ShowPromoteApp(String appID){
		Debug.log("1. ShowPromoteApp : "+appID+", promoteAppMap.containsKey(appID): "+promoteAppMap.containsKey(appID) + ", promoteAppConfig == null : "+ (promoteAppConfig == null));
		// An id not produced by the last GetPromoteApps is ignored, and no message goes to Unity.
		if(promoteAppMap.containsKey(appID)&&promoteAppConfig!=null){
			XYXItem xyxItem = promoteAppMap.get(appID);
			promoteAppConfig.a(xyxItem);
			
			Debug.log("ShowPromoteApp : "+appID);
		}
	}
	public void ClickPromoteApp(String appID){
		Debug.log("1. ClickPromoteApp : "+appID+", promoteAppMap.containsKey(appID): "+promoteAppMap.containsKey(appID) + ", promoteAppConfig == null : "+ (promoteAppConfig == null));
		// Uses the same lookup rule as ShowPromoteApp, but the item goes to the config's c instead
		// of a.
		if(promoteAppMap.containsKey(appID)&&promoteAppConfig!=null){
			XYXItem xyxItem = promoteAppMap.get(appID);
			promoteAppConfig.c(xyxItem);
			
			Debug.log("ClickPromoteApp : "+appID);
		}
	}
	private void OnGetPromoteApps(PromoteAppInfo promoteAppInfo){
		UnityPlayer.UnitySendMessage(TargetGameObject,TargetMethod,Utility.toRequestJson("OnGetPromoteApps",promoteAppInfo.ToJson()));  
	}
	public void ExitGame(){
		PayNative.h();
	}
	
	public boolean IsExitGame(){
		return PayNative.g();
	}
	/**
	 * Unlike ExitGame, this ends the process directly: PayManager.a().q() runs, mainActivity
	 * finishes, then System.exit(0) is called, with no message to Unity.
	 */
	public void SystemExitGame(){
		PayManager.a().q();
		mainActivity.finish();
		System.exit(0);
	}	
	public void OnLaunchGoodsPay(GoodsPayInfo info){
		String jObj = info.ToJson();
		Debug.log("OnLaunchGoodsPay: "+jObj);
		UnityPlayer.UnitySendMessage(TargetGameObject,TargetMethod,Utility.toRequestJson("OnLaunchGoodsPay",jObj)); 
	}
	/**
	 * Boolean.toString gives the args "true" or "false" under the method name OnGameExit.
	 */
	public void OnExitGame(Boolean b){
		UnityPlayer.UnitySendMessage(TargetGameObject,TargetMethod,Utility.toRequestJson("OnGameExit",b.toString())); 
	}
	/**
	 * Returns before the ad shows; its outcome comes back through onOpenResult and, for video and
	 * plaque ads, through OnOpenAdsResult.
	 */
	public void OpenAds(String adNickname){
		Debug.log("Native: OpenAds "+adNickname);
		ADNative.a(adNickname);
	}
	public boolean CheckAdIsReady(String adNickname){
		Debug.log("Native: CheckAdIsReady "+adNickname);
		return ADNative.isAdReady(adNickname);
	}
	
	public boolean CheckIsAdOpen(String adNickname){
		Debug.log("Native: CheckAdIsReady "+adNickname);
		return ADNative.isAdOpen(adNickname);
	}
	
	
	public void CloseAds(String adNickname)
	{
		Debug.log("Native: CheckAdIsReady "+adNickname);
		ADNative.closeAd(adNickname);	
	}
	
	public int GetVideoLimitOpenNum()
	{
		Debug.log("Native: GetVideoLimitOpenNum ");
		return ADNative.getVideoLimitOpenNum();
	}

	/**
	 * Like the two senders below, this serialises the result and sends it to Unity under a method
	 * name of the same form.
	 */
	private void OnAdsStatusChanged(AdsStatusChanged rst){
		String jObj = rst.ToJson();
		Debug.log("OnAdsStatusChanged: "+jObj);
		UnityPlayer.UnitySendMessage(TargetGameObject,TargetMethod,Utility.toRequestJson("OnAdsStatusChanged",jObj)); 
	}
	private void OnOpenAdsResult(AdsOpenResult rst){
		String jObj = rst.ToJson();
		Debug.log("OnAdsOpenResult: "+jObj);
		UnityPlayer.UnitySendMessage(TargetGameObject,TargetMethod,Utility.toRequestJson("OnAdsOpenResult",jObj)); 
	}
	private void OnAdsRequestAddGameCoin(RequestAdsAddGameCoinResult rst){
		String jObj = rst.ToJson();
		Debug.log("OnAdsRequestAddGameCoin: "+jObj);
		UnityPlayer.UnitySendMessage(TargetGameObject,TargetMethod,Utility.toRequestJson("OnAdsRequestAddGameCoin",jObj)); 
	}
	/**
	 * Parses the JSON with EventInfo and picks the TJNative.a overload by type: id only, id with
	 * label, or id with attributes. A type that matches none of the three sends nothing.
	 */
	public void SendEvent(String json){
		Debug.log("SendEvent : "+json);
		
		EventInfo info = new EventInfo();
		info.FromJson(json);
		
		if(info.type==EventInfo.EventId){
			Debug.log("SendEvent EventId = " + info.eventId);
			TJNative.a(info.eventId);
		} else if(info.type==EventInfo.Label){
			Debug.log("SendEvent Label = " + info.eventId + ", Lable = "+info.eventLabel);
			TJNative.a(info.eventId,info.eventLabel);
		} else if(info.type==EventInfo.Attributes){
			Debug.log("SendEvent Attributes = " + info.eventId + ", Lable = "+info.attributes);
			TJNative.a(info.eventId,info.attributes);
		}
	}
	/**
	 * Reads the label through mainActivity's package manager, so OnActivityStart must have run
	 * first.
	 */
	public String getApplicationName() {
	      PackageManager pm =null;
	      
	      ApplicationInfo ai = null;
	      try {
	        pm = mainActivity.getApplicationContext().getPackageManager() ;
	        ai = pm.getApplicationInfo(mainActivity.getPackageName(), 0);
	      } catch (final PackageManager.NameNotFoundException e) {
	        ai = null;
	      }
	      return (String) pm.getApplicationLabel(ai);
	}
}
