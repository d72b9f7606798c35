// Stand-in for the support library's AppCompatActivity: a plain Activity whose support action
// bar wraps the platform's.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

	/**
	 * The platform action bar, wrapped; null when the theme has none.
	 */
	public ActionBar getSupportActionBar() {
		android.app.ActionBar bar = getActionBar();
		return bar == null ? null : new ActionBar(bar);
	}

}
