/* Stand-in for the publisher's order: b() is the result code, p() the order's id. */
package com.libPay;

public class PayParams {
	final int productId;
	final String orderId;
	int result;

	PayParams(int productId) {
		this.productId = productId;
		this.orderId = productId + "-" + System.currentTimeMillis();
	}

	public int b() {
		return result;
	}

	public String p() {
		return orderId;
	}
}
