/*
 * Drives the PlayPoem activity under Robolectric with shadowed media players of a fixed duration,
 * checking what plays, how the controls, seek bar, volume bar and pager react, and what happens
 * when the activity goes away. A create listener catches every new MediaPlayer, so tests can
 * inspect the latest one and count how many were made. Time passes only when the main looper is
 * idled, which is how progress updates, posted clicks and the end of playback are made to happen.
 */
package com.evlelor.rhymes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evlelor.adapter.PoemAdapter;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayPoemTest {

	/**
	 * Same resource order as the player's own list, so index n must name the sound of
	 * PoemAdapter.POEMS[n].
	 */
	private static final int[] SOUNDS = { R.raw.twinkle_twinkle, R.raw.ringa_ringa_roses, R.raw.johny_johny, R.raw.jack_and_jill, R.raw.humpty_dumpty, R.raw.clap_your_hands,
			R.raw.one_two_buckle_my_shoe, R.raw.baa_baa_black_sheep, R.raw.abcd, R.raw.one_to_five_caught_fish_alive };

	private ActivityController<PlayPoem> controller;
	private PlayPoem playPoem;
	/**
	 * The latest MediaPlayer created and the count of all created, both set by the create
	 * listener.
	 */
	private MediaPlayer player;
	private int players;

	@Before
	public void giveSoundsADuration() {
		// 1 h 2 min 5 s
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3725000, 0));
		ShadowMediaPlayer.setCreateListener((created, shadow) -> {
			player = created;
			players++;
		});
	}

	private void open(Intent intent) {
		controller = Robolectric.buildActivity(PlayPoem.class, intent).setup();
		playPoem = controller.get();
		// Idling 3.5 s lets the progress updates run, so the elapsed time reads 3 whole seconds.
		ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
	}

	private void open(int musicIndex) {
		open(new Intent(RuntimeEnvironment.getApplication(), PlayPoem.class).putExtra(PoemList.MUSIC_INDEX, musicIndex));
	}

	private void seconds(int seconds) {
		ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
	}

	private String text(int id) {
		return ((TextView) playPoem.findViewById(id)).getText().toString();
	}

	private void click(int id) {
		playPoem.findViewById(id).performClick();
		// Idling after the click lets work posted to the handler run before any assertion.
		seconds(1);
	}

	private void assertPlaying(int poem) {
		assertEquals(PoemAdapter.POEMS[poem], text(R.id.tvPoemName));
		// The player's data source must be the resource URI of this poem's own sound, not just any
		// sound.
		assertEquals(DataSource.toDataSource("android.resource://com.evlelor.rhymes/" + SOUNDS[poem]), shadowOf(player).getDataSource());
		assertTrue(player.isPlaying());
	}

	private void assertButtonShows(int drawable) {
		assertEquals(drawable, shadowOf(playPoem.findViewById(R.id.btnPlayPause).getBackground()).getCreatedFromResId());
	}

	@Test
	public void openingPlaysTheChosenPoemWithItsTimes() {
		open(4);
		assertPlaying(4);
		// Turning the pager to the poem must not start it a second time.
		assertEquals(1, players);
		assertEquals("01:02:05", text(R.id.tvTotalDuration));
		assertEquals("00:00:03", text(R.id.tvCurrentDuration));
		// Progress counts milliseconds, and only whole seconds are compared, which matches the 3.5
		// s idle.
		assertEquals(3, ((SeekBar) playPoem.findViewById(R.id.sbPoem)).getProgress() / 1000);
	}

	@Test
	public void openingWithoutExtrasPlaysTheFirstPoem() {
		open(new Intent(RuntimeEnvironment.getApplication(), PlayPoem.class));
		assertPlaying(0);
	}

	@Test
	public void playPauseTogglesThePlayer() {
		open(2);
		click(R.id.btnPlayPause);
		assertFalse(player.isPlaying());
		assertButtonShows(R.drawable.ic_play);
		click(R.id.btnPlayPause);
		assertTrue(player.isPlaying());
		assertButtonShows(R.drawable.ic_pause);
	}

	@Test
	public void nextAndPreviousMoveOnePoemAndWrapAround() {
		open(0);
		click(R.id.btnPrevious);
		// From poem 0, Previous wraps to the last of the ten, and Next from 9 wraps back to 0.
		assertPlaying(9);
		click(R.id.btnNext);
		assertPlaying(0);
		click(R.id.btnNext);
		assertPlaying(1);
		// One player is made at opening, plus one for each of the three clicks.
		assertEquals(4, players);
	}

	@Test
	public void playingToTheEndResetsTheBar() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
		open(1);
		// The 3.5 s from opening plus 4 s passes the 5 s end, so the completion handling has run.
		seconds(4);
		assertButtonShows(R.drawable.ic_play);
		assertEquals(0, ((SeekBar) playPoem.findViewById(R.id.sbPoem)).getProgress());
		assertEquals("00:00:00", text(R.id.tvCurrentDuration));
		assertEquals("00:00:05", text(R.id.tvTotalDuration));
	}

	@Test
	public void draggingTheBarSeeksOnlyWhilePlaying() {
		open(3);
		SeekBar sbPoem = (SeekBar) playPoem.findViewById(R.id.sbPoem);
		sbPoem.setProgress(60000);
		playPoem.onStopTrackingTouch(sbPoem);
		seconds(0);
		assertEquals(60000, player.getCurrentPosition());
		click(R.id.btnPlayPause);
		// Clicking pauses before the one-second idle, so the position stays at the earlier seek,
		// and this drag must change nothing.
		sbPoem.setProgress(90000);
		playPoem.onStopTrackingTouch(sbPoem);
		seconds(0);
		assertEquals(60000, player.getCurrentPosition());
	}

	@Test
	public void leavingPausesThenFreesThePlayer() {
		open(5);
		controller.pause();
		assertFalse(player.isPlaying());
		controller.stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void shareSendsTheAppLink() {
		open(0);
		click(R.id.btnShare);
		Intent share = shadowOf(playPoem).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.evlelor.rhymes"));
	}

	@Test
	public void volumeBarFollowsAndSetsTheMusicStream() {
		AudioManager audioManager = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		// This is set before opening so that the activity's first read of the stream shows in the
		// bar.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
		open(0);
		SeekBar sbVolume = (SeekBar) playPoem.findViewById(R.id.sbVolume);
		assertEquals(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), sbVolume.getMax());
		assertEquals(4, sbVolume.getProgress());
		// Setting progress from code fires the bar's listener, which writes the value to the music
		// stream.
		sbVolume.setProgress(7);
		assertEquals(7, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void pagerTurnsToThePlayingPoemAndShowsItsPicture() {
		open(6);
		ViewPager vpPoem = (ViewPager) playPoem.findViewById(R.id.vpPoem);
		assertEquals(6, vpPoem.getCurrentItem());
		View page = null;
		for (int i = 0; i < vpPoem.getChildCount(); i++) {
			// ViewPager lays pages side by side and scrolls to the current one, so the child whose
			// left edge equals the scroll offset is the visible page.
			if (vpPoem.getChildAt(i).getLeft() == vpPoem.getScrollX()) {
				page = vpPoem.getChildAt(i);
			}
		}
		assertEquals(PoemAdapter.POEM_BACKGROUND[6], shadowOf(((ImageView) page).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void swipingThePagerPlaysThatPoem() {
		open(2);
		((ViewPager) playPoem.findViewById(R.id.vpPoem)).setCurrentItem(5);
		// Changing the page is enough on its own to start that poem once the looper has run.
		seconds(1);
		assertPlaying(5);
	}
}
