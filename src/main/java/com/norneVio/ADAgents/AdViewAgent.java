/*
 * Adapts one ad SDK's splash, interstitial, banner and video managers to the BaseADAgent
 * interface, reporting SDK callbacks as state changes on the ADParam that asked for the ad.
 * loadAdSource has to run before any load, because every manager is built with the app id it
 * stores. Load methods keep each manager in a map keyed by param id, so the matching open method
 * can find it. Video is the involved path: one video plays at a time, openAdParam tracks the param
 * being played, and nextAdParam holds a load deferred until playback ends. init also asks at
 * runtime for any phone-state, storage and location permissions not yet granted.
 */
package com.norneVio.ADAgents;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.kuaiyou.loader.AdViewBannerManager;
import com.kuaiyou.loader.AdViewInstlManager;
import com.kuaiyou.loader.AdViewSpreadManager;
import com.kuaiyou.loader.AdViewVideoManager;
import com.kuaiyou.loader.loaderInterface.AdViewBannerListener;
import com.kuaiyou.loader.loaderInterface.AdViewInstlListener;
import com.kuaiyou.loader.loaderInterface.AdViewSpreadListener;
import com.kuaiyou.loader.loaderInterface.AdViewVideoListener;
import com.norneVio.ADManager;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;
import com.norneVio.BaseADAgent;
import com.libEvtevel.EvtevelLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdViewAgent extends BaseADAgent{
	private static final String TAG = "AdViewAgent";
	public static final String AGENTNAME = "adview";
	/**
	 * Stays "" until loadAdSource runs, and is then passed as the app id to every manager built
	 * here.
	 */
	String mAppid = "";

	/**
	 * Each container is a full-screen layout added to the activity's content once and reused by
	 * later loads.
	 */
	private RelativeLayout mBannerAdContainer=null;
	private RelativeLayout mSplashAdContainer=null;
	private Context mContext;
	/**
	 * Keyed by ADParam id; loading again with the same id replaces the earlier manager in the map.
	 */
	private HashMap<Integer, AdViewInstlManager> mInterstitialAdMap = new HashMap<Integer, AdViewInstlManager>();
	private HashMap<Integer, AdViewBannerManager> mBannerAdMap = new HashMap<Integer, AdViewBannerManager>();
	private AdViewSpreadManager adSpreadManager = null;
	/**
	 * Holds only the most recently built video manager; openVideo looks managers up in mVideoAdMap
	 * instead.
	 */
	private AdViewVideoManager mAdViewVideoManager;
	private HashMap<Integer, AdViewVideoManager> mVideoAdMap = new HashMap<>();
	/**
	 * Set in openVideo and cleared on close, on play error, or on a load failure while a load
	 * waits; while it is non-null, loadVideo defers new loads.
	 */
	private ADParam openAdParam;//当前广告打开的时候，执行
	private final static int REQUEST_PERMISSIONS_CODE = 100;
	ADParam loadAdParam=null;
	/**
	 * The load waiting behind a playing video. It is also the param that receives ready and failed
	 * load callbacks, and is cleared once one of them has reported to it.
	 */
	private ADParam nextAdParam;
	@Override
	public String getAgentName() {
		return AGENTNAME;
	}
	/**
	 * Filled by checkAndRequestPermissions with the permissions found not granted.
	 */
	private List<String> mNeedRequestPMSList = new ArrayList<>();
	
	@Override
	public boolean init(Activity activity) {
		super.init(activity);

		// The permission request is only started here; init reports finished and returns true
		// without waiting for the user's answer.
		checkAndRequestPermissions();
		mContext = activity;
		onInitFinish();
		return true;
	}
	
	@Override
	public void loadAdSource(ADSourceParam sourceParam) {
		mAppid = sourceParam.getAppId();
	}

	@Override
	public void loadSplash(final ADParam adParam) {
		String showId = mAppid;
		// The first splash load adds the container; later loads clear it so the new manager draws
		// into an empty layout.
		if(mSplashAdContainer==null) {
			mSplashAdContainer = new RelativeLayout(mActivity);
			mActivity.addContentView(mSplashAdContainer, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		else{
			mSplashAdContainer.removeAllViews();
		}

		adSpreadManager = new AdViewSpreadManager(mActivity, showId, mSplashAdContainer);
		adSpreadManager.getParentLayout().setBackgroundColor(Color.WHITE);
		adSpreadManager.setOnAdViewListener(new AdViewSpreadListener() {

			@Override
			public void onAdNotifyCustomCallback(int arg0, int arg1) {
			}

			@Override
			public void onAdClosed() {
				Log.i(TAG, "loadSplash    onAdClosedAd");
				mSplashAdContainer.removeAllViews();
				resetGameFocus();
				adParam.setStatusClosed();
			}

			@Override
			public void onAdClicked() {
				adParam.onClicked();
			}

			@Override
			public void onAdFailedReceived(String arg0) {
				Log.i(TAG, "loadSplash    onAdRecieveFailed   reason = "+arg0);
				resetGameFocus();
				mSplashAdContainer.removeAllViews();
				adParam.setStatusLoadFail();
			}

			@Override
			public void onAdDisplayed() {
				Log.i(TAG, "loadSplash    onAdDisplayed");
				resetGameFocus();
			}

			// Unlike onAdClosed, this clears the container without marking the param closed.
			@Override
			public void onAdClosedByUser() {
				Log.i(TAG, "loadSplash    onAdClosedByUser");
				mSplashAdContainer.removeAllViews();
				resetGameFocus();
			}

			@Override
			public void onAdSpreadPrepareClosed() {
				Log.i(TAG, "loadSplash    onAdSpreadPrepareClosed");
				resetGameFocus();
				mSplashAdContainer.removeAllViews();
				adParam.setStatusClosed();
			}

			@Override
			public void onAdReceived() {
				Log.i(TAG, "loadSplash    onAdRecieved");
				adParam.setStatusLoadSuccess();
			}
		});
		
	}

	@Override
	public void openSplash(ADParam param) {
		// No call goes to the manager; the param is marked opened whenever any splash manager
		// exists, even one built for an earlier param.
		if(adSpreadManager!=null) {
			param.setStatusOpened();
		}else{
			param.openFail();
		}
	}

	@Override
	public void loadIntersitial(final ADParam adParam) {
		String showId = mAppid;
		AdViewInstlManager adViewInstlManager = new AdViewInstlManager(mActivity, showId, true);
		adViewInstlManager.setOnAdViewListener(new AdViewInstlListener(){

			@Override
			public void onAdClicked() {
				adParam.onClicked();
			}

			@Override
			public void onAdClosed() {
				Log.i(TAG, "loadIntersitial    onAdClosed");
				resetGameFocus();
				adParam.setStatusClosed();
			}

			@Override
			public void onAdDisplayed() {
				Log.i(TAG, "loadIntersitial    onAdDisplayed");
				adParam.setStatusOpened();
				adParam.openSuccess();
			}

			@Override
			public void onAdFailedReceived(String arg0) {
				Log.i(TAG, "loadIntersitial    onAdRecieveFailed");
				adParam.setStatusLoadFail();
			}

			@Override
			public void onAdReady() {
				Log.i(TAG, "loadIntersitial    onAdReady");
			}

			@Override
			public void onAdReceived() {
				Log.i(TAG, "loadIntersitial    onAdRecieved");
				adParam.setStatusLoadSuccess();
			}});
		// Stored after the listener is attached; openIntersitial finds it by the same id.
		mInterstitialAdMap.put(adParam.getId(), adViewInstlManager);
		
	}

	@Override
	public void openIntersitial(ADParam param) {
		AdViewInstlManager adViewInstlManager = mInterstitialAdMap.get(param.getId());
		if(adViewInstlManager!=null) {
			// The param is not marked opened here; that happens only when onAdDisplayed fires.
			adViewInstlManager.showInstl(mActivity);
		}
		else{
			param.openFail();
		}
	}

	@Override
	public void closeIntersitial(ADParam param) {
		
	}

	@Override
	public void loadBanner(final ADParam adParam) {
		if(mBannerAdContainer==null) {
			mBannerAdContainer = new RelativeLayout(mActivity);
			mActivity.addContentView(mBannerAdContainer, new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}

		String showId = mAppid;
		// The banner view is put into the container as soon as it is built, before openBanner
		// runs.
		AdViewBannerManager adViewBannerManager = new AdViewBannerManager(mActivity, showId, AdViewBannerManager.BANNER_SMART, false);
		adViewBannerManager.setShowCloseBtn(false);
		adViewBannerManager.setRefreshTime(15);
		if(mBannerAdContainer!=null) {
			mBannerAdContainer.addView(adViewBannerManager.getAdViewLayout());
		}

		adViewBannerManager.setOnAdViewListener(new AdViewBannerListener() {

			@Override
			public void onAdReceived() {
				Log.w(TAG, "BannerAd onAdRecieved "); // 广告已经加载完成，准备展示
				adParam.setStatusLoadSuccess();
			}

			@Override
			public void onAdFailedReceived(String arg0) {
				Log.w(TAG, "BannerAd onAdRecieveFailed "+arg0); // 广告加载失败，广告展示失败
				adParam.setStatusLoadFail();
			}

			@Override
			public void onAdDisplayed() {
				Log.w(TAG, "BannerAd onAdDisplayed ");
			}

			@Override
			public void onAdClicked() {
				resetGameFocus();
				adParam.onClicked();
			}

			@Override
			public void onAdClosed() {
				resetGameFocus();
			}});
		mBannerAdMap.put(adParam.getId(), adViewBannerManager);
		
	}

	@Override
	public void openBanner(ADParam param) {
		AdViewBannerManager adViewBannerManager = mBannerAdMap.get(param.getId());

		if(mBannerAdContainer!=null && adViewBannerManager!=null){
			// addView throws IllegalStateException when the view already has a parent. This loop
			// detaches the layout from the banner container, where loadBanner already put it.
			for(int i=0; i<mBannerAdContainer.getChildCount(); i++){
				if(mBannerAdContainer.getChildAt(i) == adViewBannerManager.getAdViewLayout()){
					mBannerAdContainer.removeView(adViewBannerManager.getAdViewLayout());
				}
			}

			// Re-adding after the detach loop moves the banner to the top of the container's
			// children.
			mBannerAdContainer.addView(adViewBannerManager.getAdViewLayout());
			resetGameFocus();
			param.setStatusOpened();
			param.openSuccess();
		}
		else{
			param.openFail();
		}
		
	}

	@Override
	public void closeBanner(ADParam param) {
		AdViewBannerManager adViewBannerManager = mBannerAdMap.get(param.getId());

		if(mBannerAdContainer!=null && adViewBannerManager!=null) {
			ViewGroup viewGroup = (ViewGroup)mActivity.findViewById(android.R.id.content);
			for(int i=0; i<viewGroup.getChildCount(); i++){
				if(viewGroup.getChildAt(i) == adViewBannerManager.getAdViewLayout()){
					viewGroup.removeView(adViewBannerManager.getAdViewLayout());
				}
			}
			param.setStatusClosed();
		}

		// removeAllViews clears every banner in the container, not only this param's, and runs
		// even when the param had no manager; managers stay in mBannerAdMap so openBanner can add
		// them back.
		if(mBannerAdContainer==null) return;
		mBannerAdContainer.removeAllViews();
	}

	@Override
	public void loadOfferWall(ADParam param) {
		
	}

	@Override
	public void openOfferWall(ADParam param) {
		
	}

	@Override
	public void loadVideo(final ADParam param) {
		Log.i(TAG, "loadVideo ++id="+param.getId());
		// A load that comes while a video is playing is parked and run later from onVideoClosed or
		// onPlayedError; a second load in that time overwrites the first.
		if (openAdParam != null) {
			Log.i(TAG, "loadVideo  return");
			nextAdParam = param;
			return;
		}
		String appId = mAppid;
		// The placement id comes from the param's code, and the app id comes from the ad source.
		String pid   = param.getCode();
		loadAdParam=param;
		mAdViewVideoManager = new AdViewVideoManager(mActivity, appId, pid, new AdViewVideoListener() {

			@Override
			public void onVideoStartPlayed() {
				Log.i(TAG, "loadVideo    onVideoStartPlayed");
			}

			@Override
			public void onVideoReady() {
				// With no deferred param, the ready state goes to the param of this load.
				if(nextAdParam == null) {
					nextAdParam = param;
				}
				Log.i(TAG, "loadVideo    onVideoReady +++ ="+nextAdParam.getId());
				// Example: a load for id 3 while id 2 plays sets nextAdParam to 3; once id 2
				// closes, loadVideo(3) runs, and this callback marks param 3 loaded and clears
				// nextAdParam.
				ADManager.getInstance().onADTJ(nextAdParam, 0, 1);
				nextAdParam.setStatusLoadSuccess();
				nextAdParam = null;
			}

			@Override
			public void onVideoFinished() {
				Log.i(TAG, "loadVideo    onVideoFinished");
				// Finishing only reports to ADManager; the closed state is set when the video
				// closes.
				if (openAdParam != null) {
					Log.i(TAG, openAdParam.getId()+"=== onVideoFinished");
					ADManager.getInstance().onADTJ(openAdParam,1,1);
				}
			}

			@Override
			public void onVideoClosed() {
				Log.i(TAG, "loadVideo    onVideoClosed");
				if(openAdParam != null){
					// Open success is reported at close, after the video was watched or dismissed,
					// not when playback starts.
					openAdParam.setStatusClosed();
					openAdParam.openSuccess();
					Log.i(TAG , openAdParam.getId()+"openAdParam=== onVideoClosed");
					openAdParam=null;
				}
				// Runs the deferred load once playback ends. nextAdParam is not cleared here, so
				// the new load's ready or failed callback reports to it and clears it.
				if (nextAdParam != null) {
					Log.i(TAG, nextAdParam.getId()+"nextAdParam=== onVideoClosed");
					loadVideo(nextAdParam);
				}
			}

			@Override
			public void onReceivedVideo(String arg0) {
				Log.i(TAG, "loadVideo    onReceivedVideo");
			}

			@Override
			public void onPlayedError(String arg0) {
				Log.i(TAG, "loadVideo    onPlayedError");
				if(openAdParam != null){
					ADManager.getInstance().onADTJ(openAdParam,1,0);
					openAdParam.setStatusClosed();
					openAdParam.openFail();
					openAdParam=null;
				}
				// Unlike onVideoClosed, nextAdParam is cleared right after the new load starts, so
				// that load's callbacks fall back to its own param, which is the same object.
				if(nextAdParam != null){
					loadVideo(nextAdParam);
					nextAdParam=null;
				}
			
			}

			@Override
			public void onFailedReceivedVideo(String arg0) {
				Log.i(TAG, "loadVideo    onFailedReceivedVideo");
				// The failure goes to the deferred param if one waits, else to the param of this
				// load, which is marked as failed. A failure while a param is deferred also clears
				// the open param.
				if(nextAdParam == null) {
					nextAdParam = param;
				}
				else{
					openAdParam=null;
				}
				ADManager.getInstance().onADTJ(nextAdParam,0,0);
				nextAdParam.setStatusLoadFail();
				nextAdParam=null;
			}
		}, false);
		if(EvtevelLoader.isScreenPortrait()){
			mAdViewVideoManager.setVideoOrientation(1);//竖屏
		}
		else
			mAdViewVideoManager.setVideoOrientation(0);//横屏
		// Stored under the param id so openVideo can find this manager and check isReady.
		mVideoAdMap.put(param.getId(), mAdViewVideoManager);
	}

	@Override
	public void openVideo(final ADParam param) {
		Log.i(TAG, "openVideo ,id="+param.getId());
		AdViewVideoManager videoManager = mVideoAdMap.get(param.getId());
		// A manager that is missing or not ready gives openFail followed by closed, so the caller
		// sees the attempt as ended.
		if (videoManager != null && videoManager.isReady()) {
			// Set before playVideo so that playback callbacks find the param being played.
			openAdParam = param;
			Log.e(TAG, " openAdParam id = "+openAdParam.getId());
			videoManager.playVideo(mActivity);
		} else {
			Log.i(TAG, "openVideo openVideoFail="+param.getId());
			param.openFail();
			param.setStatusClosed();
		}
		
	}

	@Override
	public void closeVideo(ADParam param) {
		Log.i(TAG, "closeVideo ");
		
	}
	private void checkAndRequestPermissions() {
		// Runtime permissions exist only from API 23; on older versions nothing is checked or
		// requested.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			String[] permissions;
			if (ActivityCompat.checkSelfPermission(mActivity,
					Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
				mNeedRequestPMSList.add(Manifest.permission.READ_PHONE_STATE);
			if (ActivityCompat.checkSelfPermission(mActivity,
					Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
				mNeedRequestPMSList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if (ActivityCompat.checkSelfPermission(mActivity,
					Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
				mNeedRequestPMSList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
			if (ActivityCompat.checkSelfPermission(mActivity,
					Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
				mNeedRequestPMSList.add(Manifest.permission.ACCESS_FINE_LOCATION);
			// All missing permissions go in one request under REQUEST_PERMISSIONS_CODE, and
			// nothing here waits for the result.
			if (mNeedRequestPMSList.size() > 0) {
				permissions = new String[mNeedRequestPMSList.size()];
				mNeedRequestPMSList.toArray(permissions);
				ActivityCompat.requestPermissions(mActivity, permissions, REQUEST_PERMISSIONS_CODE);
			}
		}
	}
}
