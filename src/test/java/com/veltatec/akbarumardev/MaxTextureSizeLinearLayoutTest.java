/*
 * Inflates the webview_main root, a MaxTextureSizeLinearLayout, and draws it on a Canvas whose
 * acceleration flag and bitmap limits are fixed by overriding. It checks that only a hardware draw
 * stores the limits in TextureLimits, and that each draw leaves the view set to willNotDraw.
 */
package com.veltatec.akbarumardev;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MaxTextureSizeLinearLayoutTest {

	private static void drawScreenRootOn(final boolean hardware) {
		View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.webview_main, null);
		assertTrue(root instanceof MaxTextureSizeLinearLayout);
		assertFalse(root.willNotDraw());
		// An 8 by 8 bitmap is enough, since only the overridden limits of 4096 by 2048 are read.
		root.draw(new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)) {
			@Override
			public boolean isHardwareAccelerated() {
				return hardware;
			}

			@Override
			public int getMaximumBitmapWidth() {
				return 4096;
			}

			@Override
			public int getMaximumBitmapHeight() {
				return 2048;
			}
		});
		assertTrue(root.willNotDraw());
	}

	@Test
	public void onlyHardwareDrawRecordsLimitsAndOnePassStopsDrawing() {
		// The static limits persist across tests, so they are reset first.
		TextureLimits.maxBitmapWidth = 0;
		TextureLimits.maxBitmapHeight = 0;
		drawScreenRootOn(false);
		assertEquals(0, TextureLimits.maxBitmapWidth);
		assertEquals(0, TextureLimits.maxBitmapHeight);

		drawScreenRootOn(true);
		assertEquals(4096, TextureLimits.maxBitmapWidth);
		assertEquals(2048, TextureLimits.maxBitmapHeight);
	}

}
