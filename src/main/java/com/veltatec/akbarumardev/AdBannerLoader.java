package com.veltatec.akbarumardev;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Fills a screen's ad slot. The banner network is "none", so the slot is collapsed.
 */
public final class AdBannerLoader {

	public static void load(Activity activity, LinearLayout layout, AdPlacement.Slot slot) {
		layout.setVisibility(View.GONE);
	}

	/**
	 * With no banner shown, there is none to resume after an interstitial.
	 */
	public static void onInterstitialClosed() {
	}

}
