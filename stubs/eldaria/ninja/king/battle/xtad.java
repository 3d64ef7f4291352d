// Stand-in for the xtad ad dialog: it shows no ad and logs that the dialog was asked for.
package eldaria.ninja.king.battle;

import android.util.Log;

public class xtad
{
	public static void showDialog()
	{
		Log.i("xtad", "showDialog");
	}
}
