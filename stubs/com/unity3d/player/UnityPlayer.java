// Stand-in for the Unity engine's player view. It renders nothing; each call the activity makes
// leaves one log line under the tag "Unity", so a run shows what reached Unity.
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.InputEvent;
import android.view.View;

public class UnityPlayer extends View
{
	private static final String TAG = "Unity";

	private final Bundle settings = new Bundle();

	public UnityPlayer(Context context)
	{
		super(context);
		setFocusable(true);
	}

	/** Unity's settings; none are set, so the caller's defaults apply. */
	public Bundle getSettings()
	{
		return settings;
	}

	public boolean injectEvent(InputEvent event)
	{
		Log.i(TAG, "injectEvent " + event);
		return true;
	}

	public void configurationChanged(Configuration newConfig)
	{
		Log.i(TAG, "configurationChanged");
	}

	public void windowFocusChanged(boolean hasFocus)
	{
		Log.i(TAG, "windowFocusChanged " + hasFocus);
	}

	public void pause()
	{
		Log.i(TAG, "pause");
	}

	public void resume()
	{
		Log.i(TAG, "resume");
	}

	public void quit()
	{
		Log.i(TAG, "quit");
	}
}
