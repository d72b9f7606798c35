package com.veltatec.akbarumardev;

/**
 * States that the audio service broadcasts, by name.
 */
public final class PlaybackStates {

	public enum PlaybackState {
		Playing,
		Paused,
		Preparing,
		Stopped
	}

}
