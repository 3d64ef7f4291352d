/*
 * Hosts the Unity player in a NativeActivity, passes input and lifecycle events on to it, and
 * turns item IDs sent from Unity into ad, rating, more-games and toast actions through Conf.
 * onCreate builds the player, sets it as the content view, stores this activity in activity, then
 * installs an SDKConf through Conf.init. onDestroy quits the player and then releases Conf.
 * UnitySendToAndroidWithItemInfo forwards every ID to Conf.onGetParam before it picks a local
 * action for that ID.
 */
package eldaria.ninja.king.battle;

import android.app.NativeActivity;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.os.UnityPlayerup;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lanrinex.ads.Conf;
import com.unity3d.player.UnityPlayer;

public class UnityPlayerNativeActivity extends NativeActivity 
{	
	/**
	 * Created in onCreate. The input and lifecycle overrides below dereference it, so they depend
	 * on onCreate having run first.
	 */
	protected UnityPlayer mUnityPlayer;	

	private RelativeLayout parentLayout;
	/**
	 * Used as the toast's context. It is set to this partway through onCreate.
	 */
	UnityPlayerNativeActivity activity = null;
	
	public int MainMenuScene = 0x00000000;
	public  int IntroScene= 0x00000001;
	public  int LevelSelectScene= 0x00000002;
	public  int SkillScene= 0x00000003;
	public  int ArchiveScene= 0x00000004;
	public  int StatusScene= 0x00000005;
	public  int ForgeScene= 0x00000006;
	public  int PetScene= 0x00000007;
	public  int PlayerSelectScene = 0x00000008;
	public  int ShopScene= 0x00000009;
	public  int GameScene= 0x0000000b;
	public  int GamePauseScene= 0x0000000c;
	public  int GameLoseScene= 0x0000000d;
	public  int GameWinScene= 0x0000000e;
	public  int StatisticScene= 0x0000000f;
	
	public  int StoryBtn = 0x00000010;
	public  int ExtremeBtn = 0x00000011;	
	public  int PauseBtn = 0x00000012;	
	public  int SkillBtn = 0x00000013;
	public  int ArchiveBtn = 0x00000014;	
	public  int StatusBtn = 0x00000015;	
	public  int ForgeBtn = 0x00000016;
	public  int PetBtn = 0x00000017;
	public  int PlayerBtn = 0x00000018;	
	public  int ShopBtn = 0x00000019;	
	public  int StartBattleBtn = 0x0000001a;
	public  int ResumeGameBtn = 0x0000001b;	
	public  int QuitBtn = 0x0000001c;
	public  int WorldMapBtn = 0x0000001d;
	public  int RetryBtn = 0x0000001e;	
	
	public  int Pay_1 = 0x0000001f;	
	public  int Pay_2 = 0x00000020;	
	public  int Pay_3 = 0x00000021;	
	public  int Pay_4 = 0x00000022;
	public  int Pay_5 = 0x00000023;
	public  int RankBtn = 0x00000024;
	public  int ShareBtn = 0x00000025;
	public  int NoCoins = 0x00000026;
	public  int BuyJadeBtn = 0x00000027;	
	public  int BuyCoinBtn = 0x00000028;
	public  int GetEscape = 0x00000029;
	/////////////////////////////////
	//其他平台
	String jfall = "http://promo-host.example";
	String jfexit = "http://promo-host.example";
	String jfnew = "http://promo-host.example";
	String jfads = "http://banner-host.example";

	boolean sjpadsready = false;
	int adsproperty = 0;

	private boolean xtadshowed = false;
	//显示广告对话框

    public Handler mHandler = new Handler(){
      // Only a message with what equal to 0 leads to an action here. Any other value passes
      // through super alone.
      @Override
      public void handleMessage(Message msg){
          super.handleMessage(msg);
          if(msg.what == 0 ){
        		  xtad.showDialog();
          }
      }
    };
    /**
     * These private wrappers give the item switch names for its actions. Each one only forwards to
     * Conf, so each does nothing while no SDK is installed.
     */
    private void MoreUI()
    {
    	Conf.onShowMore();
    }
    private void RateUI()
    {
    	Conf.onRate();
    }
	private  void addbanner()
	{
		Conf.onShowBanner();
	}
    private void showadmobadsUI()
    {
    	Conf.showadmobadsUI();
    }
    /**
     * The toast goes through runOnUiThread, so a caller off the UI thread can still show it. It
     * uses activity as its context, which stays null until onCreate assigns it.
     */
    private void showstatetoastUI(int type)
    {
    	try
    	{
    		runOnUiThread(new Runnable() {
    			public void run() {
    				Toast.makeText(activity,"Your Coins is not enough!",Toast.LENGTH_SHORT).show();
    				}
    			});
		}
		catch(Exception e)
		{
			// Only a failure to post the runnable is caught here. Toast creation runs later on the
			// UI thread, outside this try.
			Log.e("djjd", "error",e);
		}
    }
    private void showxtadadmobrandomadsUI()
    {
    	Conf.showxtadadmobrandomadsUI();
    }
	private void showxtadadsUI()
    {
    	Conf.showxtadadsUI();
    }
	
	/**
	 * The SDK sees every ID before any local action. For example, ID 38 calls onGetParam(38) and
	 * then shows the coins toast, while ID 5 calls only onGetParam(5) because no case matches it.
	 */
	protected void UnitySendToAndroidWithItemInfo(int itemID)
	{
		Conf.onGetParam(itemID);
		// The cases use literals that equal some of the fields above: 0, 2, 11, 13, 14 and 15
		// equal scene fields, 36 to 38 equal RankBtn, ShareBtn and NoCoins, and 41 equals
		// GetEscape.
		switch (itemID)
		{
			case 0:
			{
				showadmobadsUI();
				break;
			}
			case 2:
			{
				showadmobadsUI();
				break;
			}
			case 11:
			{
				showadmobadsUI();
				break;
			}
			case 13:
			{	
				showadmobadsUI();
				break;
			}
			case 14:
			{
				showadmobadsUI();
				break;
			}
			case 15:
			{
				showadmobadsUI();
				break;
			}
			case 36:
			{
				RateUI();
				break;
			}
			case 37:
			{
				MoreUI();
				break;
			}		
			case 38:
			{
				showstatetoastUI(0);
				break;
			}
			case 41:
			{
				showxtadadsUI();
				break;
			}
			
		}
	}
	
	@Override  
	public boolean dispatchKeyEvent(KeyEvent event)  
    {  
		 // ACTION_MULTIPLE events, which carry repeated keys or a character string, go straight to
		 // Unity. Other events take the normal dispatch path, which reaches onKeyDown and onKeyUp.
		 if (event.getAction() == KeyEvent.ACTION_MULTIPLE)  
	          return this.mUnityPlayer.injectEvent(event);  
	     return super.dispatchKeyEvent(event);  
    }
	
	/**
	 * Public, unlike the wrappers the item switch uses, so code holding the activity can call it.
	 * It forwards to Conf in the same way.
	 */
	public void displayInterstitial(){
		Conf.displayInterstitial();
	}
	public void initialads(){
		Conf.initialads();
	}

	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The player receives the new configuration after the activity's own handling has run.
        mUnityPlayer.configurationChanged(newConfig);
    }

	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	//hint 去掉标题栏
    	requestWindowFeature(Window.FEATURE_NO_TITLE);    

    	super.onCreate(savedInstanceState);
    	
    	// takeSurface(null) stops NativeActivity from claiming the window surface for native code,
    	// so the Unity player view can draw into it.
    	super.getWindow().takeSurface(null);
    	super.setTheme(android.R.style.Theme_NoTitleBar_Fullscreen);
    	// RGBX_8888 gives the window a 32-bit pixel format with no alpha.
    	super.getWindow().setFormat(PixelFormat.RGBX_8888);

        // The player has to exist before its settings are read below and before it becomes the
        // content view.
        mUnityPlayer = new UnityPlayer(this);
        // The status bar is hidden unless the Unity settings set hide_status_bar to false.
        if (mUnityPlayer.getSettings().getBoolean("hide_status_bar", true))
          getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
              WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(mUnityPlayer);	
        mUnityPlayer.requestFocus();
        activity = this;
		
		UnityPlayerup.c(this, 26974);
		// The SDK is installed last, so any Conf forwarding call made earlier in onCreate does
		// nothing.
		Conf.init(new SDKConf(this));
		
		
    }
	
	@Override 
	protected void onDestroy()
	{
		// The player quits and Conf drops its SDKConf before super.onDestroy. After that, Conf
		// calls no longer reach an SDK built with this activity.
		mUnityPlayer.quit(); 
		Conf.release();
		super.onDestroy();
	}
	
	@Override
	public boolean onGenericMotionEvent(MotionEvent event)
	{
		// Generic motion events, such as joystick input, go only to Unity, and Unity's result is
		// returned.
		return this.mUnityPlayer.injectEvent(event);
	}

	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only Back gets the default activity handling on key down; every other key goes to Unity.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);

		return this.mUnityPlayer.injectEvent(event);
	}
	
	 @Override 
	 public boolean onKeyUp(int keyCode, KeyEvent event)
	 {
	    // Every key-up event goes to Unity, Back included, even though Back key-down took the
	    // activity path.
	    return this.mUnityPlayer.injectEvent(event);
	 } 
	
	 @Override
	 protected void onPause()
	 {
		 super.onPause();
		 // The player is paused after the activity has paused, and it is resumed after the
		 // activity has resumed.
		 mUnityPlayer.pause();
	 }

	 @Override
	 protected void onResume()
	 {
		 super.onResume();
		 mUnityPlayer.resume();
         }


	 @Override
	 public boolean onTouchEvent(MotionEvent event)
	{
		// Touch events skip the activity's default handling and go straight to Unity.
		return this.mUnityPlayer.injectEvent(event);
	}

	 @Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// Unity is told about focus changes after the base class has handled them.
		this.mUnityPlayer.windowFocusChanged(hasFocus);
	}
	
	/**
	 * Like the other public hooks, this does nothing after onDestroy has released Conf.
	 */
	public void showads()
	{
		Conf.showads();
	}

}
