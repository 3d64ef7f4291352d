/*
 * Static relay between the game and one AbsConf implementation. init stores the implementation and
 * release clears it. Every forwarding method checks for null first, so a call made before init or
 * after release does nothing, and callers need no null checks of their own.
 */
package com.lanrinex.ads;

public class Conf
{
	public static String TAG = "swordmanX";

	/**
	 * Shared by every forwarding method. A second init replaces the earlier implementation, and
	 * release sets it back to null.
	 */
	public static AbsConf absSDK = null;
	
	private static final boolean DEBUG = false;

	public static void init(AbsConf sdk)
	{
		absSDK = sdk;
	}

	public static void release()
	{
		absSDK = null;
	}

	
	public static void onExit()
	{
		if (absSDK != null)
			absSDK.onExit();
	}

	
	public static void onRate()
	{
		if (absSDK != null)
			absSDK.onRate();
	}

	public static void onGameOver()
	{
		if (absSDK != null)
			absSDK.onGameOver();
	}
	
	public static void onGamePause()
	{
		if (absSDK != null)
			absSDK.onGamePause();
	}
	
	public static void onGameResume()
	{
		if (absSDK != null)
			absSDK.onGameResume();
	}
	
	public static void onGameNextLevel()
	{
		if (absSDK != null)
			absSDK.onGameNextLevel();
	}

	
	public static void onShowBanner()
	{
		if (absSDK != null)
			absSDK.onShowBanner();
	}

	
	public static void onShowMore()
	{
		if (absSDK != null)
			absSDK.onShowMore();
	}

	public static void showadmobadsUI() {
		if (absSDK != null)
			absSDK.showadmobadsUI();
	}
	public static void showxtadadsUI() {
		if (absSDK != null)
			absSDK.showxtadadsUI();
	}
	public static void showxtadadmobrandomadsUI() {
		if (absSDK != null)
			absSDK.showxtadadmobrandomadsUI();
	}
	
	public static void showads() {
		if (absSDK != null)
			absSDK.showads();
	}
	
	public static void displayInterstitial() {
		if (absSDK != null)
			absSDK.displayInterstitial();
	}
	public static void initialads() {
		if (absSDK != null)
			absSDK.initialads();
	}
	/**
	 * Passes the item ID on unchanged, so the implementation decides what each ID means.
	 */
	public static void onGetParam(int itemid) {
		if (absSDK != null)
			absSDK.onGetParam(itemid);
	}
}
