/*
 * Completion listener that replays a MediaPlayer from the start, using a counter kept on a shared
 * VideoTextureListener to limit how many times it replays.
 */
package app.ui;

import android.media.MediaPlayer;

public final class LoopingCompletionListener implements MediaPlayer.OnCompletionListener {
   public final VideoTextureListener listener;
   public final MediaPlayer player;

   public LoopingCompletionListener(VideoTextureListener listener, MediaPlayer player) {
      this.listener = listener;
      this.player = player;
   }

   @Override
   public final void onCompletion(MediaPlayer completedPlayer) {
      // counts completions and restarts playback while fewer than two have been counted
      if (++this.listener.playbackState < 2) {
         MediaPlayer player = this.player;
         player.seekTo(0);
         player.start();
      }

   }
}
