/*
 * Checks that SquareGridLayout keeps the exact size it is given, packs size × size children into a
 * centred square inside the padding, gives children past that count no room, and rejects size
 * zero.
 */
package com.evlelor.customview;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SquareGridLayoutTest {

	@Test
	public void laysOutAnEqualGridInACentredSquare() {
		SquareGridLayout grid = new SquareGridLayout(RuntimeEnvironment.getApplication());
		grid.setSize(3);
		grid.setPadding(10, 20, 30, 40);
		for (int i = 0; i < 10; i++) {
			grid.addView(new View(RuntimeEnvironment.getApplication()));
		}
		grid.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
		grid.layout(0, 0, 400, 300);
		assertEquals(400, grid.getMeasuredWidth());
		assertEquals(300, grid.getMeasuredHeight());
		// The padded area is 360 x 240, so the square is 240 wide and starts 60 px in.
		for (int i = 0; i < 9; i++) {
			View child = grid.getChildAt(i);
			assertEquals(80, child.getMeasuredWidth());
			assertEquals(80, child.getMeasuredHeight());
			// With left padding 10 the first column starts at 10 + 60 = 70, and each later column
			// is 240 / 3 = 80 px further; rows start at the top padding 20 because the height is
			// the limiting side.
			assertEquals(70 + 80 * (i % 3), child.getLeft());
			assertEquals(20 + 80 * (i / 3), child.getTop());
			assertEquals(80, child.getWidth());
		}
		assertEquals(0, grid.getChildAt(9).getMeasuredWidth());
		assertEquals(0, grid.getChildAt(9).getWidth());
	}

	@Test(expected = IllegalArgumentException.class)
	public void refusesSizeZero() {
		new SquareGridLayout(RuntimeEnvironment.getApplication()).setSize(0);
	}
}
