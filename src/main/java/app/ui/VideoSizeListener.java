/*
 * Forwards each video size change from a MediaPlayer to the shared VideoTextureListener's
 * applyVideoTransform, passing the new width and height and ignoring which player reported it.
 */
package app.ui;

import android.media.MediaPlayer;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
   public final VideoTextureListener listener;

   public VideoSizeListener(VideoTextureListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onVideoSizeChanged(MediaPlayer player, int width, int height) {
      this.listener.applyVideoTransform(width, height);
   }
}
