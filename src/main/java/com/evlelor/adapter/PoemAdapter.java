/*
 * Supplies a grid with ten poem titles and their matching images, and makes each cell as tall as a
 * column width computed from the screen. Position i reads POEMS[i] and POEM_BACKGROUND[i], so the
 * two arrays are parallel. The width is computed once, in the constructor. getView inflates a cell
 * only when no recycled view is offered, and a tagged ViewHolder saves the child lookups when a
 * view is reused.
 */
package com.evlelor.adapter;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlelor.rhymes.R;

public class PoemAdapter extends BaseAdapter {

	public static String[] POEMS = new String[] { "Twinkle Twinkle", "Ringa Ringa Roses", "Jhony Jhony", "Jack And Jill", "Humpty Dumpty", "Clap Your Hands", "Buckel My Shoe", "Baa Baa Black Sheep", "ABCD...", "123..." };

	/**
	 * Must keep the same length and order as POEMS: getCount uses POEMS.length, and getView
	 * indexes both arrays with the same position.
	 */
	public static int[] POEM_BACKGROUND = new int[] { R.drawable.twinkle_grid_bg, R.drawable.ringa_ringa_roses_grid_bg, R.drawable.jony_jony_grid_bg, R.drawable.jack_jill_grid_bg, R.drawable.humpty_dumpty_grid_bg, R.drawable.clap_your_hands_grid_bg,
			R.drawable.buckel_my_shoes_grid_bg, R.drawable.baa_baa_black_sheep_grid_bg, R.drawable.abcd_grid_bg, R.drawable.one_two_three_grid_bg };

	private LayoutInflater inflater;
	private Activity context;
	private int gridCellWidth;

	public PoemAdapter(Activity context) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		// Must come after the context assignment, because getColumnWidth reads the activity's
		// window and resources.
		gridCellWidth = getColumnWidth();
	}

	@Override
	public int getCount() {
		return POEMS.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.grid_cell_poem, parent, false);
			ViewGroup.LayoutParams params = convertView.getLayoutParams();
			// Setting the height to the column width makes each inflated cell roughly square.
			params.height = gridCellWidth;
			convertView.setLayoutParams(params);
			
			viewHolder = new ViewHolder();
			viewHolder.imgPoem = (ImageView) convertView.findViewById(R.id.imgPoem);
			viewHolder.tvPoemName = (TextView) convertView.findViewById(R.id.tvPoemName);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		viewHolder.imgPoem.setImageResource(POEM_BACKGROUND[position]);
		viewHolder.tvPoemName.setText(POEMS[position]);
		return convertView;
	}

	static class ViewHolder {
		ImageView imgPoem;
		TextView tvPoemName;
	}

	protected int getColumnWidth() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int screenWidthInPx = displayMetrics.widthPixels;
		float scale = context.getResources().getDisplayMetrics().density;
		// Converts 10 dp to pixels, rounding to the nearest pixel by adding 0.5 before truncation.
		int padding = (int) (10 * scale + 0.5f);
		screenWidthInPx = screenWidthInPx - padding;
		// Example: a 1080 px wide screen at density 3 gives padding 30, so (1080 - 30) / 2 + 30 =
		// 555 px.
		int columnWidth = (screenWidthInPx / 2) + padding;
		return columnWidth;

	}

}
