/*
 * Shows the poems in a grid and opens PlayPoem for the poem tapped. The grid position travels as
 * the MUSIC_INDEX extra and becomes PlayPoem's starting index, so the grid order must match the
 * player's index order.
 */
package com.evlelor.rhymes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.evlelor.adapter.PoemAdapter;

public class PoemList extends Activity {

	private GridView gvPoems;
	private PoemAdapter poemAdapter;
	/**
	 * Extra key shared with PlayPoem, which reads the starting index under it.
	 */
	public static String MUSIC_INDEX = "musicIndex";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_poem_list);
		init();
	}

	private void init() {
		gvPoems = (GridView) findViewById(R.id.gvPoems);
		poemAdapter = new PoemAdapter(PoemList.this);
		gvPoems.setAdapter(poemAdapter);
		// Posted so the selection is applied on a later pass of the main loop, after the adapter
		// has been attached.
		gvPoems.post(new Runnable() {
			@Override
			public void run() {
				gvPoems.setSelection(0);
			}
		});

		gvPoems.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
				Intent poemIntent = new Intent(PoemList.this, PlayPoem.class);
				poemIntent.putExtra(PoemList.MUSIC_INDEX, position);
				startActivity(poemIntent);
			}
		});
	}

}
