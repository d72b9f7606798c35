package com.veltatec.akbarumardev;

import android.app.Activity;

/**
 * Gives the interstitial helper for an activity, or null when none is available for it.
 */
public final class InterstitialHelperFactory {

	public static InterstitialHelperBase get(Activity activity) {
		InterstitialHelperBase helper = new StandInInterstitialHelper(activity, AdState.AFTER_CLOSE);
		return helper.checkAvailableFor(activity) ? helper : null;
	}

}
