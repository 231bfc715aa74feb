/*
 * Callbacks for pause, resume, completion and playback updates carrying the poem index.
 */
package com.evlelor.music;

public interface MusicEventListener {

	public void onPauseMusic();

	public void onResumeMusic();

	public void onCompletion();
	
	public void onMediaPlayerUpdate(int musicIndex);
}
