package app.ui

import android.view.TextureView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.viewinterop.AndroidView

// The stickers' and effects' pieces their callers name and the tree doesn't hold.

/**
 * The backdrops ThemedSectionSupport loads once: [kind] 10 the setup scene, else the sign-in picture;
 * null when unreadable (LazyDefaults' kinds 10 and 11).
 */
class SchemeLoader(private val kind: Int) : () -> ImageBitmap? {
    override fun invoke() = runCatching {
        AppContextHolder.readAsset(AppContextHolder.assetPath(if (kind == 10) "setup/scene.webp" else "setup/signin.webp"))
    }.getOrNull()
}

/** The stickers: each pose `/app/stickers` lists, drawn in [color] by `/app/sticker`; a pose whose art can't be had is null. */
class MomentPoseLoader {
    suspend fun loadStickers(api: ApiClient, color: String): Map<String, ImageBitmap?> {
        val stickers = api.getStickers()
        val poses = LinkedHashMap<String, ImageBitmap?>()
        for (pose in stickers.getStringList("poses")) poses[pose] = runCatching { decodeImage(api.getSticker(color, pose)) }.getOrNull()
        return poses
    }
}

/**
 * The sign-in gate's video (assets setup/signin.mp4): muted and looping, played from memory on a
 * TextureView by VideoTextureListener; without the file the view stays clear over the still.
 */
@Composable
fun SignInVideo(modifier: Modifier) {
    val listener = remember {
        VideoTextureListener(runCatching { AppContextHolder.readAssetBytes("setup/signin.mp4") }.getOrDefault(ByteArray(0)))
    }
    AndroidView({ context ->
        TextureView(context).apply {
            isOpaque = false
            surfaceTextureListener = listener
            listener.textureView = this
        }
    }, modifier)
}
