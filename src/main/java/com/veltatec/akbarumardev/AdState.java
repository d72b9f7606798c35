package com.veltatec.akbarumardev;

/**
 * When an interstitial's action runs: before the show, while showing, after close, or after
 * close or failure.
 */
public final class AdState {

	public static final int BEFORE_SHOW = 0;
	public static final int WHILE_SHOWING = 1;
	public static final int AFTER_CLOSE = 2;
	public static final int AFTER_ANY = 3;

}
