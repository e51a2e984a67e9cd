package com.norneVio.ADAgents;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;
import com.norneVio.ADAgents.IMobi.IMbPermissionUtil;
import com.norneVio.ADManager;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;
import com.norneVio.BaseADAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Inmobi视频，插屏
 */
public class InMobiAgent extends BaseADAgent {

  /**
   * Key this agent is registered under; the manager matches it against getAgentName().
   */
  public static final String AGENTNAME = "inmobi";
  private static final String TAG = "InMobiAgent";

  private String appid;
  private RelativeLayout mBannerAdContainer = null;

  private ADParam openPlaqueParam;
  private ADParam loadPlaqueParam;
  /**
   * Banners keyed by ADParam id, so loading the same id again replaces the earlier banner in the
   * map.
   */
  private HashMap<Integer, InMobiBanner> mBannerAdMap = new HashMap<Integer, InMobiBanner>();

  // #################video##################
  private List<ADParam> videoAdParamList = new ArrayList<ADParam>();//视频数据列表
  /**
   * Id of the param passed to the last openVideo call; video callbacks use it to pick which list
   * entry they report for.
   */
  private int openedVideoId = 0;
  InMobiInterstitial mVideoAd; //视频广告
  private boolean isVideoDisplayFail = false;
  private boolean isVideoLoadFail = false;
  private boolean isVideoDisplayed = false;
  /**
   * True when the interstitial may issue a new request; false while a loaded ad waits to be shown,
   * so repeated loadIntersitial calls do not request again.
   */
  private boolean canload = true;


  @Override
  public boolean init(Activity act) {
    super.init(act);
    mActivity = act;
    IMbPermissionUtil.checkAndRequestPermissions(mActivity);
    onInitFinish();
    return true;
  }

  @Override
  public void onResume(Activity act) {
    super.onResume(act);
  }

  @Override
  public String getAgentName() {
    return AGENTNAME;
  }

  @Override
  public void loadAdSource(ADSourceParam sourceParam) {
    appid = sourceParam.getAppId();
    Log.d(TAG, "appId=" + appid);
    // The SDK must be initialised with the app id before any banner, interstitial or video object
    // is built below.
    InMobiSdk.init(mActivity, appid);
    InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
  }

  @Override
  public void loadBanner(final ADParam param) {
    // Placement id comes from the param code; a non-numeric code throws NumberFormatException
    // here.
    Long pid = Long.parseLong(param.getCode());
    final InMobiBanner banner = new InMobiBanner(mActivity, pid);
    banner.setAnimationType(InMobiBanner.AnimationType.ROTATE_HORIZONTAL_AXIS);

    DisplayMetrics metrics = mActivity.getResources().getDisplayMetrics();
    // Standard 320x50 dp banner, scaled to pixels by screen density, e.g. density 2.0 gives
    // 640x100 px and 1.5 gives 480x75 px.
    int widthInDp = 320;
    int heightInDp = 50;

    int widthInPixels = Math.round(widthInDp * metrics.density);
    int heightInPixels = Math.round(heightInDp * metrics.density);

    RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(widthInPixels, heightInPixels);
    relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    banner.setLayoutParams(relativeParams);

    // onADTJ type: 0 = load, 1 = impression, 2 = click
    banner.setListener(new InMobiBanner.BannerAdListener() {
      @Override
      public void onAdLoadSucceeded(InMobiBanner inMobiBanner) {
        Log.d(TAG, "onAdLoadSucceeded");
        ADManager.getInstance().onADTJ(param, 0, 1);
        param.setStatusLoadSuccess();
      }

      @Override
      public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
        Log.d(TAG, "onAdLoadFailed:  code:" + inMobiAdRequestStatus.getStatusCode());
        param.setStatusLoadFail();
        ADManager.getInstance().onADTJ(param, 0, 0);
      }

      @Override
      public void onAdDisplayed(InMobiBanner inMobiBanner) {
        Log.d(TAG, "onAdDisplayed");
        ADManager.getInstance().onADTJ(param, 1, 1);
      }

      @Override
      public void onAdDismissed(InMobiBanner inMobiBanner) {
        Log.d(TAG, "onAdDismissed");
      }

      @Override
      public void onAdInteraction(InMobiBanner inMobiBanner, Map<Object, Object> map) {
        Log.d(TAG, "onAdInteraction");
      }

      @Override
      public void onUserLeftApplication(InMobiBanner inMobiBanner) {
        Log.d(TAG, "onUserLeftApplication");
        ADManager.getInstance().onADTJ(param, 2, 1);
      }

      @Override
      public void onAdRewardActionCompleted(InMobiBanner inMobiBanner, Map<Object, Object> map) {
        Log.d(TAG, "onAdRewardActionCompleted");
      }
    });
    banner.load();
    // Stored after load() starts, so openBanner can find the banner even before the load callback
    // arrives. A banner it replaces is taken off the screen, where closeBanner could no longer
    // reach it.
    InMobiBanner oldBanner = mBannerAdMap.put(param.getId(), banner);
    if (oldBanner != null && oldBanner.getParent() != null) {
      ((ViewGroup) oldBanner.getParent()).removeView(oldBanner);
    }
  }

  @Override
  public void openBanner(ADParam param) {
    // One full-screen overlay container is added to the activity once and reused by every banner.
    if (mBannerAdContainer == null) {
      mBannerAdContainer = new RelativeLayout(mActivity);
      mActivity.addContentView(mBannerAdContainer,
                               new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    InMobiBanner banner = mBannerAdMap.get(param.getId());
    if (mBannerAdContainer != null && banner != null) {
      // The banner is attached only while the param is in the opening state; in any other state
      // nothing is attached and neither openSuccess nor openFail is called.
      if (param.getStatus() == ADParam.ADItemStaus_Opening) {
        // A view may have only one parent, so the banner is detached from any earlier container
        // before addView.
        if (banner.getParent() != null) {
          ((ViewGroup) banner.getParent()).removeView(banner);
        }
        mBannerAdContainer.addView(banner);
        param.setStatusOpened();
        param.openSuccess();
      }
    } else {
      param.openFail();
    }
  }

  @Override
  public void closeBanner(ADParam param) {
    // Closing only detaches the view; the banner stays in the map and can be opened again.
    InMobiBanner banner = mBannerAdMap.get(param.getId());
    if (banner != null) {
      if (banner.getParent() != null) {
        ((ViewGroup) banner.getParent()).removeView(banner);
      }
      param.setStatusClosed();
    }
  }

  //    #################intertitial##################
  InMobiInterstitial mInterstitialAd;

  @Override
  public void loadIntersitial(final ADParam param) {
    // The listener below is created once, so it reports through this field, which each call
    // overwrites, not through the param it first captured.
    loadPlaqueParam = param;
    Long pid = Long.valueOf(param.getCode());
    // A single interstitial object serves every later load; a different code passed afterwards
    // does not replace it.
    if (mInterstitialAd == null) {
      mInterstitialAd = new InMobiInterstitial(mActivity, pid, new InterstitialAdEventListener() {

        /**
         * Notification that an ad is available/loaded for this {@link InMobiInterstitial} object.
         * @param ad The {@link InMobiInterstitial} object corresponding to the ad loaded.
         */
        @Override
        public void onAdLoadSucceeded(InMobiInterstitial ad) {
          super.onAdLoadSucceeded(ad);
          Log.d(TAG, "plaque load success,paramId=" + param.getId());
          loadPlaqueParam.setStatusLoadSuccess();
          // Blocks further load() calls until the ad is shown and fails, or a load fails.
          canload = false;
          ADManager.getInstance().onADTJ(loadPlaqueParam, 0, 1);
        }

        /**
         * Notification that an ad failed to load for this {@link InMobiInterstitial} object.
         * @param ad The {@link InMobiInterstitial} object corresponding to the failed request.
         * @param status The reason for the failure.
         */
        @Override
        public void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status) {
          super.onAdLoadFailed(ad, status);
          Log.e(TAG, "plaque load fail");
          loadPlaqueParam.setStatusLoadFail();
          canload = true;
          ADManager.getInstance().onADTJ(loadPlaqueParam, 0, 0);
        }

        /**
         * Notification that an ad has been received successfully.
         *
         * @param ad The {@link InMobiInterstitial} object corresponding to the ad received.
         */
        @Override
        public void onAdReceived(InMobiInterstitial ad) {
          super.onAdReceived(ad);
          Log.d(TAG, "plaque onAdReceived");
        }

        /**
         * Notification that the user clicked the {@link InMobiInterstitial} ad.
         *
         * @param ad     The {@link InMobiInterstitial} object corresponding to the ad that was clicked.
         * @param params A {@link Map} object with the parameters sent in the callback.
         */
        @Override
        public void onAdClicked(final InMobiInterstitial ad, Map<Object, Object> params) {
          super.onAdClicked(ad, params);
          Log.d(TAG, "plaque clicked");
          // Click and display events are reported against the param of the latest openIntersitial
          // call, which is null until one is made.
          if (openPlaqueParam != null) {
            openPlaqueParam.onClicked();
            ADManager.getInstance().onADTJ(openPlaqueParam, 2, 1);
          }
        }

        /**
         * Notification that an ad is about to be shown for this {@link InMobiInterstitial} object.
         *
         * @param ad The {@link InMobiInterstitial} object corresponding to the ad being shown.
         */
        @Override
        public void onAdWillDisplay(InMobiInterstitial ad) {
          super.onAdWillDisplay(ad);
        }

        /**
         * Notification that an ad has been successfully shown for this {@link InMobiInterstitial} object.
         *
         * @param ad The {@link InMobiInterstitial} object corresponding to the ad shown.
         */
        @Override
        public void onAdDisplayed(InMobiInterstitial ad) {
          super.onAdDisplayed(ad);
          Log.d(TAG, "plaque displayed");
          if (openPlaqueParam != null) {
            openPlaqueParam.openSuccess();
            ADManager.getInstance().onADTJ(openPlaqueParam, 1, 1);
          }
        }

        /**
         * Notification that an ad failed to be shown for this {@link InMobiInterstitial} object.
         *
         * @param ad The {@link InMobiInterstitial} object corresponding to the ad failing to be displayed.
         */
        @Override
        public void onAdDisplayFailed(InMobiInterstitial ad) {
          super.onAdDisplayFailed(ad);
          Log.e(TAG, "plaque display fail");
          if (openPlaqueParam != null) {
            openPlaqueParam.openFail();
          }
          canload = true;
        }

        /**
         * Notification that the displayed ad has been dismissed; a new ad is requested.
         *
         * @param ad The {@link InMobiInterstitial} object corresponding to the ad that was displayed
         */
        @Override
        public void onAdDismissed(final InMobiInterstitial ad) {
          super.onAdDismissed(ad);
          Log.d(TAG, "plaque dismissed");
          if (openPlaqueParam != null) {
            openPlaqueParam.setStatusClosed();
          }
          // Dismissal starts the next request at once, so an ad can be ready for the next open.
          mInterstitialAd.load();
        }

        /**
         * Notification that the app is about to be suspended in response to the user action to leave the app.
         *
         * @param ad The {@link InMobiInterstitial} object corresponding to the ad for which the user action was performed
         */
        @Override
        public void onUserLeftApplication(InMobiInterstitial ad) {
          super.onUserLeftApplication(ad);
        }

        /**
         * Notification that a reward action has been completed.
         *
         * @param inMobiInterstitial The {@link InMobiInterstitial} object corresponding to the ad for which a reward action has been triggered
         * @param map                A {@link Map} object corresponding to the parameters received in the reward callback.
         */
        @Override
        public void onRewardsUnlocked(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
          super.onRewardsUnlocked(inMobiInterstitial, map);
        }
      });
    }
    if (canload) {
      mInterstitialAd.load();
    }
  }

  @Override
  public void closeIntersitial(ADParam param) {
  }

  @Override
  public void openIntersitial(ADParam param) {
    openPlaqueParam = param;
    Log.d(TAG, "open plaque");
    // show() is attempted without checking that an ad is loaded; openFail is reported only when no
    // interstitial object exists yet.
    if (mInterstitialAd != null) {
      mInterstitialAd.show();
    } else {
      openPlaqueParam.openFail();
    }
  }
  // -------------------------------视频----------------------------------------------------------

  InMobiInterstitial.InterstitialAdListener2 videoListener = new InMobiInterstitial.InterstitialAdListener2() {
    @Override
    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
      Log.d(TAG, "Unable to load interstitial ad (error message: " + inMobiAdRequestStatus.getMessage());
      // The next loadVideo requests again.
      isVideoLoadFail = true;
      for (ADParam param : videoAdParamList) {
        param.setStatusLoadFail();
      }
      // Load results are counted against the most recently added video param only, while the
      // status goes to every waiting param.
      if (videoAdParamList.size() > 0) {
        ADParam param = videoAdParamList.get(videoAdParamList.size() - 1);
        ADManager.getInstance().onADTJ(param, 0, 0);
      }
    }

    @Override
    public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
      Log.d(TAG, "onAdReceived");
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
      Log.d(TAG, "onAdLoadSuccessful");
      // Params are marked loaded only if the SDK reports the ad ready.
      if (inMobiInterstitial.isReady()) {
        for (ADParam param : videoAdParamList) {
          param.setStatusLoadSuccess();
        }
      } else {
        Log.d(TAG, "onAdLoadSuccessful inMobiInterstitial not ready");
      }

      if (videoAdParamList.size() > 0) {
        ADParam param = videoAdParamList.get(videoAdParamList.size() - 1);
        ADManager.getInstance().onADTJ(param, 0, 1);
      }
    }

    @Override
    public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
      Log.d(TAG, "onAdRewardActionCompleted " + map.size());
      for (ADParam param : videoAdParamList) {
        // The reward callback is what counts as the video impression and open success for the
        // opened param.
        if (param.getId() == openedVideoId) {
          ADManager.getInstance().onADTJ(param, 1, 1);
          param.openSuccess();
        }
      }
    }

    @Override
    public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
      Log.d(TAG, "onAdDisplayFailed FAILED");
      Iterator<ADParam> iterator = videoAdParamList.iterator();
      // The next loadVideo requests again and clears this flag.
      isVideoDisplayFail = true;
      while (iterator.hasNext()) {
        ADParam param = iterator.next();
        if (param.getId() == openedVideoId) {
          param.openFail();
          // Removing through the iterator avoids ConcurrentModificationException while walking the
          // list.
          iterator.remove();
        }
      }
    }

    @Override
    public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
      Log.d(TAG, "onAdWillDisplay " + inMobiInterstitial);
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
      Log.d(TAG, "onAdDisplayed " + inMobiInterstitial);
      isVideoDisplayed = true;
      for (ADParam param : videoAdParamList) {
        if (param.getId() == openedVideoId) {
          param.setStatusOpened();
        }
      }
    }

    @Override
    public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
      Log.d(TAG, "onAdInteraction " + inMobiInterstitial);
    }

    @Override
    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
      // Cleared before the reload below so a loadVideo call during this reload does not request
      // again.
      isVideoDisplayed = false;
      Log.d(TAG, "onAdDismissed " + inMobiInterstitial);
      Iterator<ADParam> iterator = videoAdParamList.iterator();
      while (iterator.hasNext()) {
        ADParam param = iterator.next();
        if (param.getId() == openedVideoId) {
          param.setStatusClosed();
          iterator.remove();
        }
      }
      // The shared video ad reloads after each dismissal for the params still waiting.
      mVideoAd.load();

    }

    @Override
    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
      Log.d(TAG, "onUserWillLeaveApplication " + inMobiInterstitial);
      for (ADParam param : videoAdParamList) {
        if (param.getId() == openedVideoId) {
          ADManager.getInstance().onADTJ(param, 2, 1);
        }
      }
    }
  };

  @Override
  public void loadVideo(ADParam param) {
    // Every call queues its param, even when no new request is started.
    videoAdParamList.add(param);
    Long pid = Long.parseLong(param.getCode());
    if (mVideoAd == null) {
      mVideoAd = new InMobiInterstitial(mActivity, pid, videoListener);
      mVideoAd.load();
    } else {
      // An existing ad is reloaded here after a failed load or display, or while one is on
      // screen; otherwise the param waits for the next load result.
      if (isVideoLoadFail || isVideoDisplayFail || isVideoDisplayed) {
        isVideoLoadFail = false;
        isVideoDisplayFail = false;
        mVideoAd.load();
      }
    }
  }

  @Override
  public void openVideo(ADParam param) {
    openedVideoId = param.getId();
    // If no ad is ready, nothing is shown and the open fails.
    if (mVideoAd != null && mVideoAd.isReady()) {
      // show Interstitial
      mVideoAd.show();
    } else {
      param.openFail();
    }
  }


  @Override
  public void closeVideo(ADParam param) {

  }

  @Override
  public void loadOfferWall(ADParam param) {

  }

  @Override
  public void openOfferWall(ADParam param) {

  }

  @Override
  public void loadSplash(ADParam param) {

  }

  @Override
  public void openSplash(ADParam param) {

  }

}
