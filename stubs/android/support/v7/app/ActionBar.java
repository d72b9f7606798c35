// Stand-in for the support library's ActionBar under its shrunk method names, handing on to the
// platform's android.app.ActionBar.
package android.support.v7.app;

public class ActionBar {

	private final android.app.ActionBar bar;

	ActionBar(android.app.ActionBar bar) {
		this.bar = bar;
	}

	/**
	 * Shows the title.
	 */
	public void c() {
		bar.setDisplayShowTitleEnabled(true);
	}

	/**
	 * Shows the bar.
	 */
	public void a() {
		bar.show();
	}

}
