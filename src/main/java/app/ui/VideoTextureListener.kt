/*
 * Plays the held video bytes muted and looping on a TextureView, cropped to fill it. When the
 * surface appears, a MediaPlayer is built on it and prepared asynchronously. The prepared callback
 * starts playback, and on completion the player seeks to 0 and restarts. Each size change of the
 * video or view reapplies the crop transform, which only takes effect once textureView is set.
 * Destroying the surface releases the player and the surface.
 */
package app.ui

import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView

/** Plays muted in-memory video on a TextureView using MediaPlayer. */
internal class VideoTextureListener(val videoData: ByteArray) : TextureView.SurfaceTextureListener {
    var textureView: TextureView? = null
    var mediaPlayer: MediaPlayer? = null
    var surface: Surface? = null
    /** The completed plays (LoopingCompletionListener counts them) and whether the player is prepared. */
    @JvmField var playbackState: Int = 0
    @JvmField var prepared: Boolean = false
    /**
     * These properties alias the two raw fields and are used by the player callbacks.
     */
    var loopCount: Int get() = playbackState
        set(value) { playbackState = value }
    var isInitialized: Boolean get() = prepared
        set(value) { prepared = value }

    fun applyVideoTransform(videoWidth: Int, videoHeight: Int) {
        val currentTextureView = textureView ?: return
        val viewWidth = currentTextureView.width.toFloat()
        val viewHeight = currentTextureView.height.toFloat()
        if (videoWidth <= 0 || videoHeight <= 0 || viewWidth <= 0f || viewHeight <= 0f) return

        val videoWidthFloat = videoWidth.toFloat()
        val videoHeightFloat = videoHeight.toFloat()
        // The larger ratio fills the view and crops the overflow. A 1920x1080 video in a 1080x1080
        // view gives a factor of 1, so x scales by 1920/1080, about 1.78, and y by 1, around the
        // centre.
        val scaleFactor = maxOf(
            viewWidth / videoWidthFloat,
            viewHeight / videoHeightFloat
        )
        currentTextureView.setTransform(
            Matrix().apply {
                setScale(
                    (videoWidthFloat * scaleFactor) / viewWidth,
                    (videoHeightFloat * scaleFactor) / viewHeight,
                    viewWidth / 2f,
                    viewHeight / 2f
                )
            }
        )
    }

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        val decodedSurface = Surface(texture)
        surface = decodedSurface
        loopCount = 0
        // A failure during player setup leaves mediaPlayer null, so size callbacks then do
        // nothing.
        mediaPlayer = runCatching {
            MediaPlayer().apply {
                setDataSource(ByteArrayMediaSource(videoData))
                setSurface(decodedSurface)
                setVolume(0f, 0f)
                setOnVideoSizeChangedListener { _: MediaPlayer, newWidth: Int, newHeight: Int ->
                    applyVideoTransform(newWidth, newHeight)
                }
                setOnCompletionListener { player ->
                    player.seekTo(0)
                    applyVideoTransform(player.videoWidth, player.videoHeight)
                    // The player restarts only after a successful prepare.
                    if (isInitialized) player.start()
                }
                setOnPreparedListener { player ->
                    isInitialized = true
                    player.start()
                    applyVideoTransform(player.videoWidth, player.videoHeight)
                }
                prepareAsync()
            }
        }.getOrNull()
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
        mediaPlayer?.let { applyVideoTransform(it.videoWidth, it.videoHeight) }
    }

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
        runCatching { mediaPlayer?.release() }
        mediaPlayer = null
        surface?.release()
        surface = null
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
}
