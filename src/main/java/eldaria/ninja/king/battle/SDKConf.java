package eldaria.ninja.king.battle;

import java.util.Random;

import android.content.Intent;
import android.net.Uri;

import com.lanrinex.ads.AbsConf;
import com.lanrinex.ads.AdNetwork;

/**
 * The app's own AbsConf, registered with Conf by the activity. Rate, exit and the xtad dialog
 * work on the activity; every other call goes on to the ad network.
 */
public class SDKConf implements AbsConf
{
	private final UnityPlayerNativeActivity activity;
	private final Random random = new Random();

	public SDKConf(UnityPlayerNativeActivity activity)
	{
		this.activity = activity;
	}

	public void onRate()
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}

	public void onExit()
	{
		activity.finish();
	}

	public void onShowMore()
	{
		AdNetwork.request("more");
	}

	public void onShowBanner()
	{
		AdNetwork.request("banner");
	}

	public void onGameOver()
	{
		AdNetwork.request("game over");
	}

	public void onGamePause()
	{
		AdNetwork.request("game pause");
	}

	public void onGameResume()
	{
		AdNetwork.request("game resume");
	}

	public void onGameNextLevel()
	{
		AdNetwork.request("game next level");
	}

	public void showadmobadsUI()
	{
		AdNetwork.request("admob ads UI");
	}

	public void showxtadadmobrandomadsUI()
	{
		if (random.nextBoolean())
			showxtadadsUI();
		else
			showadmobadsUI();
	}

	/** The game calls from its own thread; mHandler shows xtad's dialog on the UI thread. */
	public void showxtadadsUI()
	{
		activity.mHandler.sendEmptyMessage(0);
	}

	public void showads()
	{
		AdNetwork.request("ads");
	}

	public void displayInterstitial()
	{
		AdNetwork.request("interstitial");
	}

	public void initialads()
	{
		AdNetwork.request("initial ads");
	}

	public void onGetParam(int itemid)
	{
		AdNetwork.request("param " + itemid);
	}
}
