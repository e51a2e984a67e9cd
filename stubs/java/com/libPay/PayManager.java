/* Stand-in for the publisher's billing manager: one pay agent, answers posted to the main thread. */
package com.libPay;

import android.os.Handler;
import android.os.Looper;

public class PayManager {
	public interface a {
		void onInitPayAgentFinish(BasePayAgent payAgent);

		void onPayFinish(PayParams p);
	}

	private static PayManager instance;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final BasePayAgent agent = new BasePayAgent();
	private a callback;

	public static PayManager a() {
		if (instance == null) {
			instance = new PayManager();
		}
		return instance;
	}

	public void init() {
		agent.init();
	}

	/** Tells the callback once the agent is ready. */
	public void setCallback(final a target) {
		callback = target;
		if (agent.h()) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					target.onInitPayAgentFinish(agent);
				}
			});
		}
	}

	public void pay(int productId) {
		final PayParams params = new PayParams(productId);
		params.result = agent.pay(params);
		final a target = callback;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (target != null) {
					target.onPayFinish(params);
				}
			}
		});
	}

	/** Releases the agent. */
	public void q() {
		agent.release();
		callback = null;
	}
}
