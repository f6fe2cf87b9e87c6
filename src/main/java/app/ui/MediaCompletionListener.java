/*
 * Releases a player when playback completes and clears AppContextHolder.currentPlayer only if it
 * still refers to that same player.
 */
package app.ui;

import android.media.MediaPlayer;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
        if (AppContextHolder.currentPlayer == mediaPlayer) {
            AppContextHolder.currentPlayer = null;
        }
    }
}
