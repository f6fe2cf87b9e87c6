/*
 * When the player is prepared, applies the stored player's video width and height to the owning
 * VideoTextureListener. It then starts the prepared player unless the owner's prepared flag is
 * already set, and in that case leaves playback alone.
 */
package app.ui;

import android.media.MediaPlayer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VideoTextureListener owner;
    public final MediaPlayer player;


    public VideoPreparedListener(VideoTextureListener videoTextureListener, MediaPlayer mediaPlayer) {
        this.owner = videoTextureListener;
        this.player = mediaPlayer;
    }


    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        this.owner.applyVideoTransform(this.player.getVideoWidth(), this.player.getVideoHeight());
        if (this.owner.prepared) {
            return;
        }
        mediaPlayer.start();
    }
}
