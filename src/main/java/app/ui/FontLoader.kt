/*
 * Resolves a font family lazily: the first resolve call made once a context exists starts a daemon
 * thread that fetches each listed upright and italic weight and copies each face to a cache file.
 * It then publishes the collected faces as one family through Compose state. Faces that fail are
 * skipped, and if none succeed the fallback stays in use.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.SystemFontFamily
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import java.io.File
import java.io.FileOutputStream
import tools.lexi.dashboard.R

/**
 * A font family fetched from the downloadable-fonts provider on a background thread and kept as files
 * in the cache directory; [fallback] stands in until the fetch has finished.
 */
internal class FontSet(
    val family: String,
    val weights: List<Int>,
    val italicWeights: List<Int>,
    private val fallback: SystemFontFamily,
) {
    /**
     * Compose state, so composables that read resolve() recompose once the loader thread sets the
     * family.
     */
    private val loaded = mutableStateOf<FontFamily?>(null)
    /**
     * Set before the thread starts, so later resolve calls only return the current state and never
     * fetch again.
     */
    private var started = false

    fun resolve(): FontFamily {
        // The fetch starts once, on first use after the application context is available.
        if (!started && AppGlobals.appContext != null) {
            started = true
            val thread = Thread({ load() }, "lexi-font-$family")
            thread.isDaemon = true
            thread.start()
        }
        return loaded.value ?: fallback
    }

    private fun load() {
        val context = AppGlobals.appContext ?: return
        val fonts = ArrayList<Font>()
        // Upright weights are fetched before italics, with one blocking request per face, all on
        // the loader thread.
        for (weight in weights) fetch(this, context, fonts, weight, false)
        for (weight in italicWeights) fetch(this, context, fonts, weight, true)
        if (fonts.isNotEmpty()) loaded.value = FontFamily(fonts)
    }

    companion object {
        /** Downloads one (weight, italic) face of [set] into the cache directory and adds it to [into]. */
        @JvmStatic
        fun fetch(set: FontSet, context: Context, into: ArrayList<Font>, weight: Int, italic: Boolean) {
            val family = set.family
            // For family "A B", weight 700 and italic, the query is name=A B&weight=700&italic=1
            // and the cache file is font-A-B-700i.ttf.
            val query = "name=" + family + "&weight=" + weight + (if (italic) "&italic=1" else "")
            val request = FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                query,
                R.array.com_google_android_gms_fonts_certs,
            )
            // Any exception from the provider becomes null, so a failed face is skipped instead of
            // ending the loop in load.
            val result = runCatching { FontsContractCompat.fetchFonts(context, null, request) }.getOrNull()
            if (result == null || result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) return
            val info = result.fonts.firstOrNull { it.resultCode == FontsContractCompat.Columns.RESULT_CODE_OK }
                ?: return
            val file = File(
                context.cacheDir,
                "font-" + family.replace(' ', '-') + "-" + weight + (if (italic) "i" else "") + ".ttf",
            )
            // copied is null when the stream cannot be opened or the copy throws, so a Font is
            // added only after copyTo has finished.
            val copied = runCatching {
                context.contentResolver.openInputStream(info.uri)?.use { input ->
                    FileOutputStream(file).use { output -> input.copyTo(output) }
                }
            }.getOrNull()
            if (copied != null) {
                into.add(Font(file, FontWeight(weight), if (italic) FontStyle.Italic else FontStyle.Normal))
            }
        }
    }
}
