package com.norneVio.ADAgents.IMobi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the seconds left once start() is called and tells its listener when the count starts
 * and when it reaches zero. Taps go to the view's click listener.
 */
public class IMbCountDownView extends TextView {
    private static final int SECONDS = 5;
    private int secondsLeft;
    private CountDownTimerListener listener;

    public interface CountDownTimerListener {
        void onStartCount();

        void onFinishCount();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            if (secondsLeft > 0) {
                showSecondsLeft();
                postDelayed(this, 1000);
            } else if (listener != null) {
                listener.onFinishCount();
            }
        }
    };

    public IMbCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownTimerListener(CountDownTimerListener listener) {
        this.listener = listener;
    }

    /** Starts the count from SECONDS again, dropping a count already running. */
    public void start() {
        removeCallbacks(tick);
        secondsLeft = SECONDS;
        showSecondsLeft();
        if (listener != null) {
            listener.onStartCount();
        }
        postDelayed(tick, 1000);
    }

    private void showSecondsLeft() {
        setText(secondsLeft + "s");
    }
}
