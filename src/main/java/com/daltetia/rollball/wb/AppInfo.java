package com.daltetia.rollball.wb;

/**
 * One promoted app as Unity sees it: its 1-based id and its icon.
 */
public class AppInfo {
	public String appId;
	public String icon;
}
