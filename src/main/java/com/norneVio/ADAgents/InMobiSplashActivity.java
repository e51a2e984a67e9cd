/*
 * Full-screen splash screen that requests one InMobi native ad, shows its primary view and runs a
 * countdown over it. It leaves for the main screen through SplashManager when the countdown ends,
 * when the countdown is tapped, when the load fails, or at once if the app id or ad code is
 * missing. The isIn flag lets only the first of these exits run. The app id, code and ADParam come
 * from the intent built by InMobiNativeAgent.openSplash. Ad events update that ADParam and report
 * through ADManager, and the lifecycle methods pause, resume and destroy the native ad.
 */
package com.norneVio.ADAgents;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.sdk.InMobiSdk;
import com.norneVio.ADAgents.IMobi.IMbCountDownView;
import com.norneVio.ADAgents.IMobi.IMbNewsSnippet;
import com.norneVio.ADManager;
import com.norneVio.ADParam;
import com.norneVio.SplashManager;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class InMobiSplashActivity extends Activity {

    private static final String TAG = "InMobiSplashActivity";
    private String appId = "";
    private String splashADId = "";
    private ADParam mADParam = null;
    /**
     * Set by whichever exit path runs first; the others check it, so onEnterMainActivity and
     * finish run once.
     */
    private boolean isIn = false;

    private InMobiNative nativeAd;
    private IMbCountDownView count_down_view;
    private LinearLayout fullscreenView;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            count_down_view.start();
            count_down_view.bringToFront();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉Activity上面的状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏

        setContentView(com.norneVio.InMobi.R.layout.imb_activity_splash_fullscreen);
        fullscreenView = (LinearLayout) findViewById(com.norneVio.InMobi.R.id.fullscreen_view);

        //倒计时控件
        count_down_view = (IMbCountDownView) findViewById(com.norneVio.InMobi.R.id.countDownView);
        count_down_view.setCountDownTimerListener(new IMbCountDownView.CountDownTimerListener() {
            @Override
            public void onStartCount() {
                Log.d(TAG, "Start time Count");
            }

            @Override
            public void onFinishCount() {
                Log.d(TAG, "Countdown time finish");
                if (!isIn) {
                    isIn = true;
                    if (mADParam != null) {
                        mADParam.setStatusClosed();
                    }
                    SplashManager.getInstance().onEnterMainActivity(InMobiSplashActivity.this);
                    finish();
                }
            }
        });
        // Registers the skip tap before the intent is checked.
        clickEvent();

        Intent intent = this.getIntent();
        this.appId = intent.getStringExtra("appid");
        InMobiSdk.init(this, this.appId);
        this.splashADId = intent.getStringExtra("code");
        // May be null if the extra is absent; every later use of mADParam checks for null.
        mADParam = (ADParam) intent.getSerializableExtra("adparam");
        // Leaves before any request or countdown is started, so the handler message is never sent
        // on this path.
        if (this.appId == null || this.appId.length() == 0 || this.splashADId == null || this.splashADId.length() == 0) {
            SplashManager.getInstance().onEnterMainActivity(this);
            if (mADParam != null) {
                mADParam.setStatusClosed();
            }
            this.finish();
            return;
        }

        // A non-numeric code makes Long.valueOf throw here.
        nativeAd = new InMobiNative(InMobiSplashActivity.this, Long.valueOf(this.splashADId), new NativeAdEventListener() {
            @Override
            public void onAdLoadSucceeded(@NonNull InMobiNative inMobiNative) {
                JSONObject nativeContent = inMobiNative.getCustomAdContent();
                Log.i(TAG, "onAdLoadSucceeded===" + nativeContent.toString());

                IMbNewsSnippet snippet = new IMbNewsSnippet();
                snippet.title = inMobiNative.getAdTitle();
                snippet.imageUrl = inMobiNative.getAdIconUrl();
                snippet.description = inMobiNative.getAdDescription();
                try {
                    // A missing "isVideo" key throws JSONException, which is caught, leaving
                    // isVideo at the value IMbNewsSnippet starts with.
                    snippet.isVideo = nativeContent.getBoolean("isVideo");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The weak reference lets the snippet point at the ad without keeping it
                // reachable.
                snippet.inMobiNative = new WeakReference<>(inMobiNative);
                fullscreenView.removeAllViews();

                if (mADParam != null) {
                    mADParam.setStatusLoadSuccess();
                    ADManager.getInstance().onADTJ(mADParam, 0, 1);
                }

                // Sized to fullscreenView's current width, which is 0 if the layout has not been
                // laid out yet.
                fullscreenView.addView(inMobiNative.getPrimaryViewOfWidth(InMobiSplashActivity.this, fullscreenView, fullscreenView, fullscreenView.getWidth()));
            }

            @Override
            public void onAdLoadFailed(@NonNull InMobiNative inMobiNative, @NonNull InMobiAdRequestStatus inMobiAdRequestStatus) {
                Log.e(TAG, "Failed to load ad. " + inMobiAdRequestStatus.getMessage());
                if (mADParam != null) {
                    mADParam.setStatusLoadFail();
                    ADManager.getInstance().onADTJ(mADParam, 0, 0);
                }
                // Moves on to the main screen without waiting for the countdown, under the same
                // once-only guard as onFinishCount.
                if (!isIn) {
                    isIn = true;
                    SplashManager.getInstance().onEnterMainActivity(InMobiSplashActivity.this);
                    finish();
                }
            }

            @Override
            public void onAdFullScreenDismissed(InMobiNative inMobiNative) {
                Log.i(TAG, "onAdFullScreenDismissed ");
                // Only marks the param closed; leaving the screen still waits for the countdown or
                // the skip tap.
                if (mADParam != null) {
                    mADParam.setStatusClosed();
                }
            }

            @Override
            public void onAdFullScreenDisplayed(InMobiNative inMobiNative) {
                Log.i(TAG, "onAdFullScreenDisplayed ");
            }

            @Override
            public void onAdFullScreenWillDisplay(InMobiNative inMobiNative) {

            }

            @Override
            public void onUserWillLeaveApplication(InMobiNative inMobiNative) {
                Log.e(TAG, "onUserWillLeaveApplication ");
            }

            @Override
            public void onAdImpressed(@NonNull InMobiNative inMobiNative) {
                Log.i(TAG, "onAdImpressed ");
                // The impression is what marks the splash as opened and reports it.
                if (mADParam != null) {
                    mADParam.openSuccess();
                    ADManager.getInstance().onADTJ(mADParam, 1, 1);
                }
            }

            @Override
            public void onAdClicked(@NonNull InMobiNative inMobiNative) {
                Log.w(TAG, "onAdClicked ");
                if (mADParam != null) {
                    mADParam.onClicked();
                    ADManager.getInstance().onADTJ(mADParam, 2, 1);
                }
            }

            @Override
            public void onAdStatusChanged(@NonNull InMobiNative inMobiNative) {
                // Download state is logged only; no exit or status change depends on it.
                if (inMobiNative.getDownloader().getDownloadStatus() == InMobiNative.Downloader.STATE_DOWNLOADING) {
                    Log.i(TAG, "onAdStatusChanged " + inMobiNative.getDownloader().getDownloadProgress());
                }
                if (inMobiNative.getDownloader().getDownloadStatus() == InMobiNative.Downloader.STATE_DOWNLOADED) {
                    Log.i(TAG, "onAdStatusChanged OPEN");
                }
            }
        });

        // Enables the SDK's downloader, whose state onAdStatusChanged reads.
        nativeAd.setDownloaderEnabled(true);
        nativeAd.load();
        // The countdown starts one second after loading begins.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Tapping the countdown skips the ad, under the same once-only isIn guard as the other exits.
     */
    public void clickEvent() {
        count_down_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isIn) {
                    isIn = true;
                    if (mADParam != null) {
                        mADParam.setStatusClosed();
                    }
                    SplashManager.getInstance().onEnterMainActivity(InMobiSplashActivity.this);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在onPause中调用pause()防止广告在后台播放
        if (nativeAd != null) {
            nativeAd.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在onResume中调用resume()恢复广告
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在onDestroy中调用destroy()防止内存泄漏
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Cleared so that a later onPause or onResume skips the ad calls.
        nativeAd = null;
        // A skip before the countdown message fires would otherwise start it on this dead screen.
        handler.removeMessages(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Consuming the back key leaves the countdown, the skip tap and a failed load as the
            // ways off this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
