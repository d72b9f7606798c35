package com.veltatec.akbarumardev;

/**
 * Where an ad goes on a screen.
 */
public final class AdPlacement {

	public enum Slot {
		CONTENT
	}

}
