/*
 * Checks PoemList as the app's launcher activity: its grid shows one cell per poem with the
 * matching name and picture, and tapping a cell starts PlayPoem with the tapped position under
 * PoemList.MUSIC_INDEX.
 */
package com.evlelor.rhymes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlelor.adapter.PoemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PoemListTest {

	private PoemList start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.evlelor.rhymes");
		// The launch intent for the package must resolve to PoemList, so start() goes through the
		// real entry point.
		assertEquals(PoemList.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(PoemList.class, launch).setup().get();
	}

	@Test
	public void startShowsTenPoemsWithNamesAndPictures() {
		GridView gvPoems = (GridView) start().findViewById(R.id.gvPoems);
		assertEquals(10, gvPoems.getCount());
		for (int i = 0; i < 10; i++) {
			// A null convertView makes the adapter build each cell fresh instead of reusing one
			// already shown.
			View cell = gvPoems.getAdapter().getView(i, null, gvPoems);
			assertEquals(PoemAdapter.POEMS[i], ((TextView) cell.findViewById(R.id.tvPoemName)).getText().toString());
			assertEquals(PoemAdapter.POEM_BACKGROUND[i], shadowOf(((ImageView) cell.findViewById(R.id.imgPoem)).getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void tappingAPoemOpensPlayPoemAtThatPosition() {
		PoemList poemList = start();
		GridView gvPoems = (GridView) poemList.findViewById(R.id.gvPoems);
		for (int position : new int[] { 3, 7 }) {
			gvPoems.performItemClick(null, position, 0);
			// Each call pops the next started intent, so the two taps are checked in order.
			Intent started = shadowOf(poemList).getNextStartedActivity();
			assertEquals(PlayPoem.class.getName(), started.getComponent().getClassName());
			// The default of -1 makes a missing extra fail instead of passing as zero.
			assertEquals(position, started.getIntExtra(PoemList.MUSIC_INDEX, -1));
		}
	}
}
