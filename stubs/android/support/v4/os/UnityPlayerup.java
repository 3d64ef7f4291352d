// Stand-in for the outside SDK hook that the activity calls on create: it only logs the call.
package android.support.v4.os;

import android.content.Context;
import android.util.Log;

public class UnityPlayerup
{
	public static void c(Context context, int id)
	{
		Log.i("UnityPlayerup", "c " + id);
	}
}
