/*
 * Wraps a MediaPlayer for poem sounds: play builds a player from the resource at SOUNDS[index],
 * starts it and tells the listener which index is playing, while pause, resumePlayer and
 * stopPlayer act on that latest player and onCompletion forwards the end of playback. Every call
 * other than play needs play to have run first, since mediaPlayer starts out null.
 */
package com.evlelor.music;

import android.content.Context;
import android.media.MediaPlayer;

import com.evlelor.rhymes.R;

/**
 * Plays the sound of one poem at a time and reports to its MusicEventListener. SOUNDS follows the
 * order of PoemAdapter.POEMS.
 */
public class PoemPlayer extends Thread implements MediaPlayer.OnCompletionListener {

	private static int[] SOUNDS = new int[] { R.raw.twinkle_twinkle, R.raw.ringa_ringa_roses, R.raw.johny_johny, R.raw.jack_and_jill, R.raw.humpty_dumpty, R.raw.clap_your_hands,
			R.raw.one_two_buckle_my_shoe, R.raw.baa_baa_black_sheep, R.raw.abcd, R.raw.one_to_five_caught_fish_alive };

	private Context context;
	private MusicEventListener listener;
	private MediaPlayer mediaPlayer;

	public PoemPlayer(Context context) {
		this.context = context;
		// The context must implement MusicEventListener, or this cast throws ClassCastException.
		this.listener = (MusicEventListener) context;
	}

	public MediaPlayer getMediaPlayer() {
		return mediaPlayer;
	}

	public void play(int musicIndex) {
		mediaPlayer = MediaPlayer.create(context, SOUNDS[musicIndex]);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.start();
		listener.onMediaPlayerUpdate(musicIndex);
	}

	public void pause() {
		mediaPlayer.pause();
		listener.onPauseMusic();
	}

	public void resumePlayer() {
		mediaPlayer.start();
		listener.onResumeMusic();
	}

	public void stopPlayer() {
		mediaPlayer.stop();
		mediaPlayer.release();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		listener.onCompletion();
	}

}
