package com.veltatec.akbarumardev;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: sets the layout and title on create, and refreshes ads on resume
 * when they are supported.
 */
public abstract class AndromoActivity extends AppCompatActivity {

	/**
	 * A value worked out once and kept; computed stays false until value holds it.
	 */
	static class LazyFlag {
		boolean computed;
		boolean value;
	}

	protected abstract String getActivityTitle();

	public abstract String[] getActivityClasses();

	protected abstract boolean isAdSupported();

	protected abstract void setLayout();

	/**
	 * The base has no ad slot of its own; screens that have one fill it here.
	 */
	public void refreshAds() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setLayout();
		setTitle(getActivityTitle());
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isAdSupported()) {
			refreshAds();
		}
	}

}
