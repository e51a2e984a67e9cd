/* Stand-in for the ad host's position: every status change and open result goes to the host
 * through ADManager.getInstance(), so a copy that crossed an Intent still reports. */
package com.norneVio;

import android.util.Log;

import java.io.Serializable;

public class ADParam implements Serializable {
	public static final int ADItemStaus_Init = 0;
	public static final int ADItemStaus_LoadSuccess = 1;
	public static final int ADItemStaus_LoadFail = 2;
	public static final int ADItemStaus_Opening = 3;
	public static final int ADItemStaus_Opened = 4;
	public static final int ADItemStaus_Closed = 5;
	public static final int ADOpenResult_Fail = 0;
	public static final int ADOpenResult_Success = 1;

	private final int id;
	private final String name;
	private final String type;
	private final String code;
	private final String agentName;
	int status = ADItemStaus_Init;

	ADParam(int id, String name, String type, String code, String agentName) {
		this.id = id;
		this.name = name;
		this.type = type;
		this.code = code;
		this.agentName = agentName;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getCode() {
		return code;
	}

	public String getAgentName() {
		return agentName;
	}

	public int getStatus() {
		return status;
	}

	void setStatus(int status) {
		this.status = status;
		ADManager.getInstance().onStatusChanged(this);
	}

	public void setStatusLoadSuccess() {
		setStatus(ADItemStaus_LoadSuccess);
	}

	public void setStatusLoadFail() {
		setStatus(ADItemStaus_LoadFail);
	}

	public void setStatusOpened() {
		setStatus(ADItemStaus_Opened);
	}

	public void setStatusClosed() {
		setStatus(ADItemStaus_Closed);
	}

	public void openSuccess() {
		ADManager.getInstance().onOpenResult(this, ADOpenResult_Success);
	}

	public void openFail() {
		ADManager.getInstance().onOpenResult(this, ADOpenResult_Fail);
	}

	public void onClicked() {
		Log.i(ADManager.TAG, "click " + name);
	}
}
