// Stand-in for an ad network's interstitial: a plain dialog shows where the ad would be.
package com.veltatec.akbarumardev;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class StandInInterstitialHelper extends InterstitialHelperBase {

	private final Activity activity;
	private final int state;

	public StandInInterstitialHelper(Activity activity, int state) {
		this.activity = activity;
		this.state = state;
	}

	@Override
	protected int getState() {
		return state;
	}

	@Override
	protected boolean isLoaded() {
		return ready;
	}

	/**
	 * False when no ad is loaded; else shows the placeholder, whose closing ends the show.
	 */
	@Override
	protected boolean tryShow() {
		if (!isLoaded()) {
			return false;
		}
		AlertDialog dialog = new AlertDialog.Builder(activity)
				.setMessage("Ad")
				.setPositiveButton("Close", null)
				.create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				onDismissed();
				finishSuccess();
			}
		});
		dialog.show();
		onShow();
		return true;
	}

	@Override
	protected boolean checkAvailableFor(Activity activity) {
		return !activity.isFinishing();
	}

	@Override
	protected boolean checkAvailable() {
		return checkAvailableFor(activity);
	}

	@Override
	protected void onShow() {
		ready = false;
	}

	@Override
	protected void onDismissed() {
		ready = true;
	}

}
