/*
 * Supplies a ViewPager with one ImageView page per entry of PoemAdapter.POEMS, filled from the
 * same position of PoemAdapter.POEM_BACKGROUND, and uses each page view itself as the key object
 * the pager hands back.
 */
package com.evlelor.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One page per poem, each showing its picture from PoemAdapter.POEM_BACKGROUND.
 */
public class ViewPageAdapter extends PagerAdapter {

	private Activity context;

	public ViewPageAdapter(Activity context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return PoemAdapter.POEMS.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imgPoem = new ImageView(context);
		// POEM_BACKGROUND is indexed by pager position, so it needs at least as many entries as
		// POEMS.
		imgPoem.setImageResource(PoemAdapter.POEM_BACKGROUND[position]);
		container.addView(imgPoem);
		return imgPoem;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
