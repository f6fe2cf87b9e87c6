package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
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
    AndroidView({ context -> videoTextureView(listener, context) }, modifier)
}

/** A sticker as a board shows it: its pose and its art, null while missing. */
class ContentSlot(val pose: String, val image: ImageBitmap?)

/** How stickers are drawn: their art, or a plain placeholder mark where the art is missing. */
object StickerDefaults {
    /**
     * A [sticker] in [shape], [size] across (a packed DpSize), on [color]; dimmed unless [enabled]; its
     * [label] under it; nothing unless [visible].
     */
    @JvmStatic
    @Composable
    fun DrawSticker(color: Long, sticker: ContentSlot, size: Long, shape: Shape, enabled: Boolean, visible: Boolean, label: ComposableLambda) {
        if (!visible) return
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            val art = Modifier.size(DpSize(Dp(Float.fromBits((size shr 32).toInt())), Dp(Float.fromBits(size.toInt())))).clip(shape).background(Color(color.toULong())).alpha(if (enabled) 1f else 0.5f)
            val image = sticker.image
            if (image != null) Image(image, sticker.pose, art, contentScale = ContentScale.Crop) else Box(art)
            label.invoke(currentComposer, 0)
        }
    }

    /** A sticker's placeholder mark, [size] dp across. */
    @JvmStatic
    @Composable
    fun SizedIcon(size: Float) = Box(Modifier.size(Dp(size)).clip(CircleShape).background(AppTheme.accentColor.copy(alpha = 0.3f)))
}
