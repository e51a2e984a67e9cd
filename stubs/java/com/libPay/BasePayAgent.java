/* Stand-in for the publisher's store agent. The store is not reached: every order is unpaid. */
package com.libPay;

public class BasePayAgent {
	/** 0 paid, 1 unpaid; only the tests set it otherwise. */
	private int answer = 1;
	private boolean ready;

	void init() {
		ready = true;
	}

	void release() {
		ready = false;
	}

	int pay(PayParams params) {
		return answer;
	}

	public String a() {
		return "store";
	}

	public boolean h() {
		return ready;
	}
}
