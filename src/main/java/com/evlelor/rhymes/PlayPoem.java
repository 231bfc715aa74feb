/*
 * Screen that plays one poem at a time through a PoemPlayer, with play/pause, previous/next,
 * share, a seek bar, a volume bar and a pager of poems. musicIndex holds the current poem: the
 * buttons step it and wrap within the POEMS range, a swipe sets it from the pager, and play()
 * restarts the player at it. The player reports back through MusicEventListener.
 * onMediaPlayerUpdate posts a runnable on the activity's handler that refreshes the seek bar, time
 * labels, title and pager, and reposts itself each second until the elapsed time reaches the
 * duration. Pending refreshes are cleared before each restart and on destroy.
 */
package com.evlelor.rhymes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evlelor.adapter.PoemAdapter;
import com.evlelor.adapter.ViewPageAdapter;
import com.evlelor.music.MusicEventListener;
import com.evlelor.music.PoemPlayer;

import java.util.concurrent.TimeUnit;

public class PlayPoem extends Activity implements View.OnClickListener, MusicEventListener, SeekBar.OnSeekBarChangeListener {

	private static String TAG = "kids";

	private PoemPlayer poemPlayer;
	private Button btnShare, btnNext, btnPrevious, btnPlayPause;
	private SeekBar sbPoem, sbVolume;
	private TextView tvTotalDuration, tvCurrentDuration, tvPoemName;
	private ViewPager vpPoem;
	/**
	 * Set true at the start of each refresh run; both branches of its loop clear it, so the loop
	 * body runs exactly once per run.
	 */
	public boolean isPlaying = false;
	private AudioManager audioManager;
	private int curVolume, maxVolume, musicIndex;
	private MediaPlayer mediaPlayer;
	/**
	 * Created on the activity's thread, so seekbarRunnable runs there;
	 * removeCallbacksAndMessages(null) drops every pending refresh.
	 */
	private Handler handler = new Handler();
	private Runnable seekbarRunnable;
	private ViewPageAdapter pageAdapter;
	/**
	 * While true, refresh runs leave the pager where the user swiped it. Previous and next clear
	 * it so the pager follows the new poem.
	 */
	private boolean isSwiped = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_poem);
		init();
	}

	private void init() {
		poemPlayer = new PoemPlayer(this);
		poemPlayer.start();
		btnShare = (Button) findViewById(R.id.btnShare);
		btnShare.setOnClickListener(this);
		btnPlayPause = (Button) findViewById(R.id.btnPlayPause);
		btnPlayPause.setOnClickListener(this);
		btnNext = (Button) findViewById(R.id.btnNext);
		btnNext.setOnClickListener(this);
		btnPrevious = (Button) findViewById(R.id.btnPrevious);
		btnPrevious.setOnClickListener(this);

		sbPoem = (SeekBar) findViewById(R.id.sbPoem);
		sbPoem.setOnSeekBarChangeListener(this);
		sbVolume = (SeekBar) findViewById(R.id.sbVolume);
		tvTotalDuration = (TextView) findViewById(R.id.tvTotalDuration);
		tvCurrentDuration = (TextView) findViewById(R.id.tvCurrentDuration);
		tvPoemName = (TextView) findViewById(R.id.tvPoemName);

		vpPoem = (ViewPager) findViewById(R.id.vpPoem);
		pageAdapter = new ViewPageAdapter(PlayPoem.this);
		vpPoem.setAdapter(pageAdapter);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// With no extras, musicIndex keeps its default of 0 and the first poem plays.
			musicIndex = bundle.getInt(PoemList.MUSIC_INDEX);
		}
		if (BuildConfig.DEBUG)
			Log.i(TAG, "Music Index = " + musicIndex);
		poemPlayer.play(musicIndex);
		initVolumeControl();
		vpPoem.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				if (BuildConfig.DEBUG) {
					Log.i(TAG, "onPageSelected");
					Log.i(TAG, "Position = " + position);
				}
				// The refresh runnable turns the pager to the poem already playing; only a swipe to
				// another poem starts one.
				if (position == musicIndex)
					return;
				// musicIndex is updated before play(), which reads it.
				musicIndex = position;
				play();
				isSwiped = true;
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnShare:
			shareIntent();
			break;
		case R.id.btnPrevious:
			isSwiped = false;
			musicIndex--;
			// Wraps around: at index 0, previous selects the last poem, index 9 of 10.
			if (musicIndex < 0) {
				musicIndex = PoemAdapter.POEMS.length - 1;
			}
			play();
			break;
		case R.id.btnPlayPause:
			// Decides from the media player's real state rather than from the button's icon.
			if (poemPlayer.getMediaPlayer().isPlaying()) {
				poemPlayer.pause();
			} else {
				poemPlayer.resumePlayer();
			}
			break;
		case R.id.btnNext:
			isSwiped = false;
			musicIndex++;
			// Wraps around: after the last poem, next returns to index 0.
			if (musicIndex >= PoemAdapter.POEMS.length) {
				musicIndex = 0;
			}
			play();
			break;
		}
	}

	private void shareIntent() {
		String appUrl = "https://play.google.com/store/apps/details?id=com.evlelor.rhymes \n\n";
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Awesome app for toddler!!!!");
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, appUrl);
		startActivity(shareIntent);
	}

	/**
	 * Clearing pending refreshes before the restart stops the old track's runnable from
	 * rescheduling itself. The player is stopped before it plays the current musicIndex.
	 */
	private void play() {
		btnPlayPause.setBackgroundResource(R.drawable.ic_pause);
		handler.removeCallbacksAndMessages(null);
		poemPlayer.stopPlayer();
		poemPlayer.play(musicIndex);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Playback is paused whenever the screen leaves the foreground.
		poemPlayer.pause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the self-reposting refresh so it no longer runs against this activity's views
		// once it is destroyed.
		handler.removeCallbacksAndMessages(null);
		poemPlayer.stopPlayer();
	}

	/**
	 * Once paused, the button shows the play icon; onResumeMusic switches it back.
	 */
	@Override
	public void onPauseMusic() {
		btnPlayPause.setBackgroundResource(R.drawable.ic_play);
	}

	@Override
	public void onResumeMusic() {
		btnPlayPause.setBackgroundResource(R.drawable.ic_pause);
	}

	@Override
	public void onCompletion() {
		// When a poem ends, the button goes back to the play icon.
		btnPlayPause.setBackgroundResource(R.drawable.ic_play);
	}

	@Override
	public synchronized void onMediaPlayerUpdate(final int index) {
		mediaPlayer = poemPlayer.getMediaPlayer();
		final int totalDuration = mediaPlayer.getDuration();
		final String strTotalDuration = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(totalDuration),
				TimeUnit.MILLISECONDS.toMinutes(totalDuration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(totalDuration)),
				TimeUnit.MILLISECONDS.toSeconds(totalDuration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(totalDuration)));
		if (mediaPlayer.isPlaying()) {
			seekbarRunnable = new Runnable() {

				@Override
				public void run() {
					isPlaying = true;
					final int elapsedTime = mediaPlayer.getCurrentPosition();

					String strElapsedTime = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(elapsedTime),
							TimeUnit.MILLISECONDS.toMinutes(elapsedTime) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(elapsedTime)),
							TimeUnit.MILLISECONDS.toSeconds(elapsedTime) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(elapsedTime)));
					// The maximum is the duration captured in this update, so the progress units
					// are milliseconds, the same units seekTo expects.
					sbPoem.setMax(totalDuration);
					sbPoem.setProgress(elapsedTime);
					if (BuildConfig.DEBUG) {
						Log.i(TAG, " Index = " + index);
						Log.i(TAG, " Name = " + PoemAdapter.POEMS[index]);
					}
					tvPoemName.setText(PoemAdapter.POEMS[index]);
					if(!isSwiped)
					vpPoem.setCurrentItem(index);
					// When the elapsed time has reached the duration, the labels are reset and no
					// new run is scheduled. Otherwise the times are shown and the runnable reposts
					// itself for one second later.
					while (isPlaying) {
						if (elapsedTime >= totalDuration) {
							sbPoem.setProgress(0);
							tvCurrentDuration.setText("00:00:00");
							tvTotalDuration.setText(strTotalDuration);
							isPlaying = false;
						} else {
							tvCurrentDuration.setText(strElapsedTime);
							tvTotalDuration.setText(strTotalDuration);
							handler.postDelayed(this, 1000);
							isPlaying = false;
						}
					}
				}
			};
			handler.post(seekbarRunnable);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	/**
	 * Seeks only once the user releases the thumb, and only while playing. mediaPlayer stays null
	 * until the first update assigns it.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.seekTo(sbPoem.getProgress());
		}
	}

	/**
	 * The volume bar spans the device's music-stream range, starts at the current level, and sets
	 * the stream volume directly on every change. Flags of 0 show no system volume panel.
	 */
	private void initVolumeControl() {
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		sbVolume.setMax(maxVolume);
		sbVolume.setProgress(curVolume);

		sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
			}
		});

	}

}
