/* Stand-in for InMobi's SDK (the real 7.2.7 jar fails JVM verification here and needs InMobi's
 * servers): why an ad request failed. */
package com.inmobi.ads;

public final class InMobiAdRequestStatus {
	public enum StatusCode {
		REQUEST_INVALID
	}

	private final StatusCode code;
	private final String message;

	InMobiAdRequestStatus(StatusCode code, String message) {
		this.code = code;
		this.message = message;
	}

	/** The failure of a request made before InMobiSdk.init had an account id. */
	static InMobiAdRequestStatus notInitialized() {
		return new InMobiAdRequestStatus(StatusCode.REQUEST_INVALID, "InMobiSdk is not initialized with an account id");
	}

	public StatusCode getStatusCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
