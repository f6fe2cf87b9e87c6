/*
 * Maps a small set of lowercase codes to values drawn as circular badges, with an optional icon
 * fallback when a code is unknown.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

object LanguageSupport {
internal val languageCodes = mapOf(
  "fr" to ai(11),
  "en" to ai(12),
  "us" to ai(13),
  "qc" to ai(14),
  "uk" to ai(15),
)

val fadeDuration = AppTheme.inkColor.copy(alpha = 0.12f)

@Composable
internal fun languageBadge(
  code: String,
  size: Float = Dimens.badgeSize,
  showFallback: Boolean = false,
  clickable: Boolean = false,
) {
  val key = normalizeCode(code)
  // The lookup ignores case: "FR" normalizes to "fr", while "de" gives null and so no callback.
  val callback = key?.let { languageCodes[it] }
  // remember creates the value once for this call site, so recomposition does not rebuild it.
  val clickModifier = if (clickable) {
    o1.i_2.g(Modifier, remember { ai(16) })
  } else {
    Modifier
  }
  // With no mapped value, nothing is drawn unless showFallback is set. In that case a circle
  // holding the languages icon appears instead, shrunk by Dimens.iconInset.
  if (callback != null) {
    Box(
      modifier = o1.i_2.e(
        Modifier.size(size.dp).clip(CircleShape),
        callback,
      ).then(clickModifier),
    )
  } else if (showFallback) {
    Box(
      modifier = t.n_2.f(
        BadgeStyle.fallback,
        Modifier.size(size.dp).clip(CircleShape),
        RectangleShape,
      ),
      contentAlignment = k1.d_2.l,
    ) {
      Icon(
        imageVector = StageKinds.LANGUAGES,
        contentDescription = null,
        modifier = Modifier.size((size - Dimens.iconInset).dp),
        tint = AppTheme.newStatusColor,
      )
    }
  }
}

internal fun normalizeCode(code: String): String? {
  val lower = code.lowercase()
  return if (languageCodes.containsKey(lower)) {
    lower
  } else {
    null
  }
}
}
