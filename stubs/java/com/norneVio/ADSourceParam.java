/* Stand-in for the ad host's account of one network: its app id. */
package com.norneVio;

public class ADSourceParam {
	private final String appId;

	public ADSourceParam(String appId) {
		this.appId = appId;
	}

	public String getAppId() {
		return appId;
	}
}
