/*
 * Callbacks for an ad and game-event SDK. Conf holds one implementation and forwards each of its
 * static calls to the method here with the same name, item IDs included.
 */
package com.lanrinex.ads;

public interface AbsConf
{
	public void onRate();
	public void onExit();
	
	public void onShowMore();

	public void onShowBanner();

	
	public void onGameOver();
	public void onGamePause();
	public void onGameResume();
	public void onGameNextLevel();
	
	public void showadmobadsUI();
	public void showxtadadmobrandomadsUI();
	public void showxtadadsUI();
	
	public void showads();
	
	public void displayInterstitial();
	public void initialads();
	
	public void onGetParam(int itemid);
}
