// Stand-in for the ad network: it shows no ad and logs each request under Conf.TAG.
package com.lanrinex.ads;

import android.util.Log;

public class AdNetwork
{
	public static void request(String what)
	{
		Log.i(Conf.TAG, "ad network: " + what);
	}
}
