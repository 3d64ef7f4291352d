/*
 * Drives UnityPlayerNativeActivity under Robolectric and checks what it hands on by reading back
 * log lines: UnityPlayer logs each call under "Unity", AdNetwork logs each request under Conf.TAG,
 * and xtad logs "showDialog". Most tests begin with start(), which clears the log after setup so
 * only the test's own steps are counted. Work posted to mHandler runs only when the main looper is
 * idled, so tests idle it before reading the xtad log. The registered helper is read and released
 * through Conf's static state.
 */
package eldaria.ninja.king.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.lanrinex.ads.Conf;
import com.unity3d.player.UnityPlayer;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerNativeActivityTest
{
	private static List<String> logs(String tag)
	{
		// Keeps only the message text, in the order logged, so assertions compare ordered lists; a
		// tag that never logged gives an empty list.
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	private static UnityPlayerNativeActivity start()
	{
		UnityPlayerNativeActivity activity = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup().get();
		// Drops the lines logged while the activity was created and resumed, such as the
		// UnityPlayerup call and Unity's resume.
		ShadowLog.clear();
		return activity;
	}

	/** Also the app's start: it prints what a user would see. */
	@Test
	public void startsFromTheLauncherIntent() throws Exception
	{
		// Sends log lines to standard output only while the activity is launched, so the run
		// prints what start-up logged; resetting it to null stops the echo.
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Takes the activity class from the manifest's launcher intent instead of naming it, so
		// this fails if the launcher entry points at another activity.
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();
		ShadowLog.stream = null;

		View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		boolean fullScreen = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
		System.out.println(type.getSimpleName() + " resumed; content view: " + content.getClass().getName()
				+ ", focused: " + content.isFocused() + ", full screen: " + fullScreen);
		assertTrue(content instanceof UnityPlayer);
		assertTrue(content.isFocused());
		assertTrue(fullScreen);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		// The create hook must have been called exactly once, with this id.
		assertEquals(List.of("c 26974"), logs("UnityPlayerup"));
		assertTrue(Conf.absSDK instanceof SDKConf);
	}

	@Test
	public void lifecycleReachesUnityInOrder()
	{
		ActivityController<UnityPlayerNativeActivity> controller = Robolectric.buildActivity(UnityPlayerNativeActivity.class).setup();
		UnityPlayerNativeActivity activity = controller.get();
		// The proxy logs three framework callbacks under the same "Unity" tag, so they interleave
		// with UnityPlayer's lines and show whether each call reaches Unity before or after the
		// framework step; returning null fits because these callbacks return void.
		activity.getApplication().registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] {Application.ActivityLifecycleCallbacks.class}, (proxy, method, args) -> {
					if (method.getName().matches("onActivity(Paused|Resumed|Destroyed)"))
						Log.i("Unity", method.getName());
					return null;
				}));
		ShadowLog.clear();

		controller.pause().resume();
		activity.onWindowFocusChanged(false);
		activity.onConfigurationChanged(new Configuration(activity.getResources().getConfiguration()));
		controller.pause().stop().destroy();

		// Pause and resume reach Unity after their framework callbacks, stop reaches nothing, and
		// quit comes before the destroyed callback; after destroy the helper is no longer
		// registered.
		assertEquals(List.of("onActivityPaused", "pause", "onActivityResumed", "resume", "windowFocusChanged false",
				"configurationChanged", "onActivityPaused", "pause", "quit", "onActivityDestroyed"), logs("Unity"));
		assertNull(Conf.absSDK);
	}

	@Test
	public void backKeyDownStaysWithTheActivityAndOtherInputReachesUnity()
	{
		UnityPlayerNativeActivity activity = start();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// A back key press is kept by the activity, so nothing reaches Unity.
		assertEquals(List.of(), logs("Unity"));

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// This constructor builds an ACTION_MULTIPLE event carrying characters.
		activity.dispatchKeyEvent(new KeyEvent(0, "x", 0, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		activity.dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));

		List<String> unity = logs("Unity");
		// Five lines means each of these five events reached Unity exactly once, in order; keyCode
		// 29 is KEYCODE_A and 4 is KEYCODE_BACK.
		assertEquals(5, unity.size());
		String[] expected = {"action=ACTION_DOWN, keyCode=29", "action=ACTION_UP, keyCode=4", "ACTION_MULTIPLE", "ACTION_DOWN", "ACTION_HOVER_MOVE"};
		for (int i = 0; i < expected.length; i++)
			assertTrue(unity.get(i), unity.get(i).contains(expected[i]));
	}

	@Test
	public void noCoinsShowsTheToast()
	{
		start().UnitySendToAndroidWithItemInfo(38);
		assertEquals("Your Coins is not enough!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void messageZeroOnTheHandlerShowsXtadsDialog()
	{
		start().mHandler.sendEmptyMessage(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("showDialog"), logs("xtad"));
	}

	@Test
	public void itemMessagesReachOnGetParamBeforeTheirCase()
	{
		UnityPlayerNativeActivity activity = start();
		// Every item first reaches onGetParam and then its own case: 13 asks for the admob UI, 37
		// for more, and 40 and 41 add no further network request.
		activity.UnitySendToAndroidWithItemInfo(13);
		activity.UnitySendToAndroidWithItemInfo(37);
		activity.UnitySendToAndroidWithItemInfo(40);
		activity.UnitySendToAndroidWithItemInfo(41);
		assertEquals(List.of("ad network: param 13", "ad network: admob ads UI", "ad network: param 37", "ad network: more",
				"ad network: param 40", "ad network: param 41"), logs(Conf.TAG));
		// The dialog asked for by these items is only posted to mHandler, so it appears once the
		// looper is idled.
		assertEquals(List.of(), logs("xtad"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("showDialog"), logs("xtad"));

		// Item 36 starts the rate intent for the app's own package.
		activity.UnitySendToAndroidWithItemInfo(36);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.dorlavio.undeadslayerxswordman.bladeandsould", rate.getDataString());
	}

	@Test
	public void registeredHelperExitsAndHandsAdCallsOn()
	{
		UnityPlayerNativeActivity activity = start();
		activity.showads();
		activity.displayInterstitial();
		activity.initialads();
		Conf.onGameOver();
		// The random pick either posts the xtad dialog or logs one admob request, so exactly one
		// of the two logs grows: with admob, 5 - 4 + 0 = 1; with xtad, 4 - 4 + 1 = 1.
		Conf.showxtadadmobrandomadsUI();
		shadowOf(Looper.getMainLooper()).idle();
		List<String> ads = logs(Conf.TAG);
		assertEquals(List.of("ad network: ads", "ad network: interstitial", "ad network: initial ads", "ad network: game over"),
				ads.subList(0, 4));
		assertEquals(1, ads.size() - 4 + logs("xtad").size());

		Conf.onExit();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void confDoesNothingOnceReleased()
	{
		UnityPlayerNativeActivity activity = start();
		// Once released, every Conf call below must do nothing: no request, no dialog even after
		// idling, no finish and no started activity.
		Conf.release();
		Conf.onExit();
		Conf.onRate();
		Conf.onGameOver();
		Conf.onGamePause();
		Conf.onGameResume();
		Conf.onGameNextLevel();
		Conf.onShowBanner();
		Conf.onShowMore();
		Conf.showadmobadsUI();
		Conf.showxtadadsUI();
		Conf.showxtadadmobrandomadsUI();
		Conf.showads();
		Conf.displayInterstitial();
		Conf.initialads();
		Conf.onGetParam(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(), logs(Conf.TAG));
		assertEquals(List.of(), logs("xtad"));
		assertFalse(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
