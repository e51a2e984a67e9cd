/*
 * Serves InMobi native ads as interstitials inside a centred, non-cancelable Dialog and hands
 * splash ads to InMobiSplashActivity; the banner, video and offer-wall calls do nothing.
 * loadAdSource starts the SDK and keeps the app id that openSplash later forwards. loadIntersitial
 * builds the dialog and one shared listener on first use, then starts a native request. On success
 * the listener inflates an ad view and stores it under the id of whichever param loadIntersitial
 * received last. openIntersitial later puts that stored view into the dialog, and the close button
 * and click callbacks report to the param last opened.
 */
package com.norneVio.ADAgents;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.sdk.InMobiSdk;
import com.norneVio.ADManager;
import com.norneVio.ADParam;
import com.norneVio.ADSourceParam;
import com.norneVio.BaseADAgent;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

public class InMobiNativeAgent extends BaseADAgent {
    private String TAG = "InMobiNativeAgent";
    private final String agentName = "inmobinative";
    private InMobiNative plaqueNativeAd;
    private NativeAdEventListener plaqueListener;
    // Prepared interstitial views, keyed by ADParam id
    private HashMap<Integer, View> plaqueMap = new HashMap<>();
    private Dialog plaqueDialog;
    private FrameLayout dialogFrameLayout;
    /**
     * Param of the latest loadIntersitial call; the shared listener reads this field when a result
     * arrives, so results are recorded against whichever param was set most recently.
     */
    private ADParam plaqueLoadParam;
    /**
     * Param of the latest openIntersitial call; the close button and the full-screen and click
     * callbacks report to it and skip reporting while it is null.
     */
    private ADParam openPlaqueParam;
    /**
     * Set false after a successful load and true after a failed one.
     */
    private boolean canload = true;

    /**
     * Set by loadAdSource and forwarded by openSplash as the "appid" extra; null until
     * loadAdSource has run.
     */
    private String appId;

    @Override
    public boolean init(Activity activity) {
        // Reports the agent ready at once; the SDK itself is only started later, in loadAdSource.
        super.init(activity);
        onInitFinish();
        return true;
    }

    @Override
    public void loadAdSource(ADSourceParam sourceParam) {
        Log.d(TAG, "loadAdSource");
        appId = sourceParam.getAppId();
        InMobiSdk.init(this.mActivity, appId);
        InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
    }

    @Override
    public void loadBanner(ADParam adParam) {

    }

    @Override
    public void openBanner(ADParam adParam) {

    }

    @Override
    public void closeBanner(ADParam adParam) {

    }

    @Override
    public void loadIntersitial(final ADParam adParam) {
        // Stored before the request starts because the listener reads this field, not the
        // argument, when the result comes back.
        plaqueLoadParam = adParam;

        // The dialog is built once and reused by every later load; WRAP_CONTENT with CENTER sizes
        // it to the ad view, and setCancelable(false) leaves the close image or closeIntersitial
        // as the only ways to remove it.
        if (plaqueDialog == null) {
            plaqueDialog = new Dialog(mActivity);
            plaqueDialog.setCancelable(false);
            Window window = plaqueDialog.getWindow();
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams wlp = window.getAttributes();
            if (wlp != null) {
                wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                wlp.gravity = Gravity.CENTER;
            }
            window.setAttributes(wlp);
            dialogFrameLayout = new FrameLayout(mActivity);
            window.setContentView(dialogFrameLayout);
        }
        // Created once, so later calls reuse it; its log lines that print adParam show the id
        // captured from the first call, not the current one.
        if (plaqueListener == null) {
            plaqueListener = new NativeAdEventListener() {
                @Override
                public void onAdLoadSucceeded(final InMobiNative inMobiNative) {
                    super.onAdLoadSucceeded(inMobiNative);
                    canload = false;
                    Log.d(TAG, "plaque load success,paramId=" + plaqueLoadParam.getId());
                    plaqueLoadParam.setStatusLoadSuccess();
                    ADManager.getInstance().onADTJ(plaqueLoadParam, 0, 1);


                    View view = mActivity.getLayoutInflater().inflate(com.norneVio.InMobi.R.layout.imb_photos_item_view, null);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.d(TAG, "plaque dialog clicked");
                            inMobiNative.reportAdClickAndOpenLandingPage();
                        }
                    });
                    // A later success for the same id replaces the earlier view in the map.
                    plaqueMap.put(plaqueLoadParam.getId(), view);

                    ImageView close = (ImageView) view.findViewById(com.norneVio.InMobi.R.id.img_close);
                    // hide rather than dismiss, so openIntersitial can show the same dialog again.
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (openPlaqueParam != null) {
                                openPlaqueParam.openSuccess();
                                openPlaqueParam.setStatusClosed();
                                ADManager.getInstance().onADTJ(openPlaqueParam, 1, 1);
                            }
                            Log.d(TAG, "plaque close click");
                            plaqueDialog.hide();
                        }
                    });

                    ImageView iconView = (ImageView) view.findViewById(com.norneVio.InMobi.R.id.photoicon);
                    // Picasso fetches the icon asynchronously, so the image may appear after the
                    // view is shown.
                    Picasso.with(view.getContext()).load(inMobiNative.getAdIconUrl()).into(iconView);

                    TextView title = (TextView) view.findViewById(com.norneVio.InMobi.R.id.caption);
                    Log.d(TAG, "tittle:" + inMobiNative.getAdTitle());
                    title.setText(inMobiNative.getAdTitle());

                    TextView description = (TextView) view.findViewById(com.norneVio.InMobi.R.id.destextView);
                    description.setText(inMobiNative.getAdDescription());

                    // The inflated view has not been measured yet, so the media takes the screen's
                    // width.
                    LinearLayout container_view = (LinearLayout) view.findViewById(com.norneVio.InMobi.R.id.container_view);
                    container_view.addView(inMobiNative.getPrimaryViewOfWidth(mActivity, container_view, container_view, mActivity.getResources().getDisplayMetrics().widthPixels));

                }

                @Override
                public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus status) {
                    super.onAdLoadFailed(inMobiNative, status);
                    // No view is stored on failure; a view kept from an earlier success for the
                    // same id stays in plaqueMap and can still be opened.
                    canload = true;
                    plaqueLoadParam.setStatusLoadFail();
                    ADManager.getInstance().onADTJ(plaqueLoadParam, 0, 0);
                    Log.e(TAG, "Failed to load ad. " + status.getMessage());
                }

                @Override
                public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {
                    super.onAdFullScreenDisplayed(inMobiNative);
                    Log.e(TAG, "plaque displayed, paramId=" + adParam.getId());
                    if (openPlaqueParam != null) {
                        openPlaqueParam.openSuccess();
                    }
                }

                @Override
                public void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {
                    super.onAdFullScreenWillDisplay(inMobiNative);
                    Log.e(TAG, "plaque Will Display, paramId=" + adParam.getId() + " tittle:" + inMobiNative.getAdTitle());
                }

                @Override
                public void onAdFullScreenDismissed(InMobiNative inMobiNative) {
                    super.onAdFullScreenDismissed(inMobiNative);
                    Log.e(TAG, "onAdFullScreenDismissed ");
                    // Marks the opened param closed without an onADTJ report, unlike the close
                    // button.
                    if (openPlaqueParam != null) {
                        openPlaqueParam.openSuccess();
                        openPlaqueParam.setStatusClosed();
                    }
                }

                @Override
                public void onUserWillLeaveApplication(InMobiNative inMobiNative) {
                    super.onUserWillLeaveApplication(inMobiNative);
                    Log.e(TAG, "onUserWillLeaveApplication");
                }

                @Override
                public void onAdImpressed(InMobiNative inMobiNative) {
                    super.onAdImpressed(inMobiNative);
                    Log.e(TAG, "onAdImpressed");

                }

                @Override
                public void onAdClicked(InMobiNative inMobiNative) {
                    super.onAdClicked(inMobiNative);
                    Log.e(TAG, "onAdClicked");
                    if (openPlaqueParam != null) {
                        openPlaqueParam.onClicked();
                        ADManager.getInstance().onADTJ(openPlaqueParam, 2, 1);
                    }
                }

                @Override
                public void onAdStatusChanged(InMobiNative inMobiNative) {
                    super.onAdStatusChanged(inMobiNative);
                    Log.e(TAG, "onAdStatusChanged");
                }
            };
        }
        // Long.valueOf throws NumberFormatException for a non-numeric code, before any request is
        // made; each call replaces plaqueNativeAd with a new request object.
        plaqueNativeAd = new InMobiNative(mActivity, Long.valueOf(adParam.getCode()), plaqueListener);
        plaqueNativeAd.setDownloaderEnabled(true);
        plaqueNativeAd.load();
    }

    /**
     * Depends on loadIntersitial having run once, since that call creates plaqueDialog and
     * dialogFrameLayout. If no view was stored for this id, the dialog is not shown and the param
     * is not updated.
     */
    @Override
    public void openIntersitial(ADParam adParam) {
        this.openPlaqueParam = adParam;

        // Clearing first keeps at most one ad view in the frame and detaches a view that is shown
        // again, since a view cannot be added while it still has a parent.
        dialogFrameLayout.removeAllViews();
        View view = plaqueMap.get(adParam.getId());
        if (view != null) {
            dialogFrameLayout.addView(view);
            plaqueDialog.show();
        }
        Log.d(TAG, "open plaque,paramId=" + adParam.getId());
    }

    @Override
    public void closeIntersitial(ADParam adParam) {
        // Needs plaqueDialog from an earlier loadIntersitial; sets the status without an onADTJ
        // report.
        plaqueDialog.dismiss();
        adParam.setStatusClosed();
    }

    @Override
    public void loadSplash(ADParam adParam) {
        // Reports success at once; the real splash request is made inside InMobiSplashActivity.
        adParam.setStatusLoadSuccess();
    }

    @Override
    public void openSplash(ADParam adParam) {
        Intent intent = new Intent(this.mActivity, InMobiSplashActivity.class);
        // The "code", "appid" and "adparam" keys must match those read in
        // InMobiSplashActivity.onCreate.
        intent.putExtra("code", adParam.getCode());
        intent.putExtra("appid", this.appId);
        intent.putExtra("adparam", adParam);
        this.mActivity.startActivity(intent);
    }

    @Override
    public void loadVideo(ADParam adParam) {

    }

    @Override
    public void openVideo(ADParam adParam) {

    }

    @Override
    public void closeVideo(ADParam adParam) {

    }

    @Override
    public void loadOfferWall(ADParam adParam) {

    }

    @Override
    public void openOfferWall(ADParam adParam) {

    }

    @Override
    public String getAgentName() {
        return agentName;
    }
}
