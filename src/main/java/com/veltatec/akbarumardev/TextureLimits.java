package com.veltatec.akbarumardev;

/**
 * The largest bitmap a hardware canvas takes, as MaxTextureSizeLinearLayout found it; 0 until then.
 */
public final class TextureLimits {

	public static int maxBitmapWidth;
	public static int maxBitmapHeight;

}
