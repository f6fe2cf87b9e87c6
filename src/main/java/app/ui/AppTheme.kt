/*
 * Holds the app's fixed colours, sizes and spacings, plus two observable states: selectedTheme, a
 * Palette from themesByName, and textScale, which stays null until setTextScale snaps a request
 * onto textScales. The accent getters and statusColors read selectedTheme on every access, so
 * composables using them follow a theme switch, while the other colours are constants. Most later
 * members are extra names for the same base values. shiftHue goes through hue, saturation and
 * lightness and back.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object AppTheme {
  val ink = Color(0xFF1C1D2D)
  val secondaryText = Color(0xFF706F7E)
  val subtleText = Color(0xFF5E5D6C)
  val faintText = Color(0xFF8B8A99)
  val dividerColor = Color(0xFFC9C9D3)
  val surfaceVariant = Color(0xFFECECF2)
  val backgroundColor = Color(0xFFF0F0F4)
  val outlineColor = Color(0xFFB5B4C0)
  val surfaceAlt = Color(0xFFF2F2F5)
  val warningColor = Color(0xFFE8590C)
  val darkIndigo = Color(0xFF1C1446)
  val darkSurface = Color(0xFF27263A)
  val darkBackground = Color(0xFF0B0D16)
  val warningBackground = Color(0xFFFFF4E2)
  val slateColor = Color(0xFF8D9AB4)

  /**
   * themeNames leaves out "ink", and every entry but "violet" passes buildPalette of its own first
   * colour as the last argument.
   */
  @JvmField
  val themesByName: Map<String, Palette> = mapOf(
    "violet" to Palette(
      Color(0xFF5B4BDB), Color(0xFFEBE8FF), Color(0xFFE4E0F0),
      listOf(Color(0x665C4AD4), Color(0x55D7C8FF), Color(0x44B9D4FF))
    ),
    "blue" to Palette(Color(0xFF144EA0), Color(0xFFD6E8FF), Color(0xFFE4EEF6), buildPalette(Color(0xFF144EA0))),
    "green" to Palette(Color(0xFF16805B), Color(0xFFC4FFED), Color(0xFFE5F6EF), buildPalette(Color(0xFF16805B))),
    "coral" to Palette(Color(0xFFC23B4A), Color(0xFFFFE4E6), Color(0xFFF8E8EA), buildPalette(Color(0xFFC23B4A))),
    "amber" to Palette(Color(0xFF8A5A00), Color(0xFFFFF1D6), Color(0xFFF7F0E4), buildPalette(Color(0xFF8A5A00))),
    "ink" to Palette(ink, Color(0xFFE8E8EE), Color(0xFFE6E6EC), buildPalette(ink))
  )
  val themeNames = listOf("violet", "blue", "green", "coral", "amber")
  /**
   * themesByName must stay above this line because object properties initialise top to bottom, and
   * getValue throws if "violet" is missing; assigning a new Palette recomposes its readers.
   */
  val selectedTheme: MutableState<Palette> = mutableStateOf(themesByName.getValue("violet"))

  val paleSurface = Color(0xFFF7F7FB)
  val accentHighlight = Color.Black.copy(alpha = 0.78f)
  val accentMuted = Color.Black.copy(alpha = 0.16f)
  val surfaceTint = Color(0xFF7D7C8B)

  /**
   * A change to a staticCompositionLocalOf value recomposes the whole provided subtree;
   * Unspecified is what readers get with no provider above them.
   */
  val LocalCardColor = staticCompositionLocalOf { Color.Unspecified }
  val LocalCardBorder = staticCompositionLocalOf { Color.Unspecified }
  val LocalTitleColor = staticCompositionLocalOf { Color.Unspecified }
  val LocalBodyColor = staticCompositionLocalOf { Color.Unspecified }
  val LocalHintColor = staticCompositionLocalOf { Color.Unspecified }

  val contentPadding = Dimens.contentPadding
  val cardShapeSmall = RoundedCornerShape(Dimens.cornerRadius)
  @JvmStatic @get:JvmName("getTileSize")
  val tileSize = 48.dp
  val iconSize = 24.dp
  val buttonHeight = 104.dp
  /**
   * Twice Dimens.spacingSmall plus the 48.dp tile.
   */
  val contentWidth = Dimens.spacingSmall * 2 + tileSize

  val masteredColor = Color(0xFF16805B)
  val oliveColor = Color(0xFF618B53)
  val practicedColor = Color(0xFF144EA0)
  val reviewColor = Color(0xFF8A5A00)
  val goldColor = Color(0xFFF2B233)
  val practicedBackground = Color(0xFFD6E8FF)
  val masteredBackground = Color(0xFFC4FFED)
  val reviewBackground = Color(0xFFFFF1D6)
  val errorColor = Color(0xFFC23B4A)
  val errorBackground = Color(0xFFFFE4E6)

  /**
   * resultColors, wrongColors, answerColors and errorColors all return this same map.
   */
  val statusOnColors: Map<Boolean, Color> = mapOf(
    true to masteredColor,
    false to Color(0xFFB42318)
  )
  val lockedColor = Color(0xFFE2E2EA)

  val LocalStatusColor = staticCompositionLocalOf { Color.Unspecified }
  val LocalLockedColor = staticCompositionLocalOf { Color.Unspecified }

  // --- Text scale ---
  val textScales = listOf(1.0f, 1.25f, 1.5f, 2.0f)
  val textScale: MutableState<Float?> = mutableStateOf(null)

  /** Snaps [scale] to the nearest supported text scale. */
  fun setTextScale(scale: Float) {
    // minBy keeps the first entry on a tie: 1.4 has distances 0.4, 0.15, 0.1 and 0.6 and stores
    // 1.5, while 1.125 is 0.125 from both 1.0 and 1.25 and stores 1.0.
    textScale.value = textScales.minBy { abs(it - scale) }
  }

  val accentColor: Color get() = selectedTheme.value.accent
  val accentVariant: Color get() = selectedTheme.value.fill

  /** Text and background colors per lesson status. */
  fun statusColors(): Map<String, Pair<Color, Color>> = mapOf(
    "mastered" to (masteredColor to masteredBackground),
    "learning" to (accentColor to accentVariant),
    "review" to (reviewColor to reviewBackground),
    "new" to (secondaryText to paleSurface),
    "locked" to (secondaryText to lockedColor),
    "practiced" to (practicedColor to practicedBackground)
  )

  /**
   * Three copies of base with alpha 0.4, 0.33 and 0.27; it runs while themesByName is being
   * initialised.
   */
  fun buildPalette(base: Color): List<Color> =
    listOf(base.copy(alpha = 0.4f), base.copy(alpha = 0.33f), base.copy(alpha = 0.27f))

  /** Rotates the hue of [color] by [degrees], keeping its saturation, lightness and alpha. */
  fun shiftHue(color: Color, degrees: Float): Color {
    val maxChannel = max(color.red, max(color.green, color.blue))
    val minChannel = min(color.red, min(color.green, color.blue))
    val delta = maxChannel - minChannel
    val lightness = (minChannel + maxChannel) / 2f
    // A grey has no hue and comes back unchanged; this return also makes delta positive below,
    // which keeps lightness strictly between 0 and 1 and the saturation denominator above zero.
    if (delta == 0f) {
      return color
    }
    val scaledLightness = lightness * 2f - 1f
    val saturation = delta / (1f - abs(scaledLightness))
    // Hue as a sector number from 0 to 6; 6 is added when red is largest and green is below blue,
    // as that result would be negative.
    val hue = if (maxChannel == color.red) {
      (color.green - color.blue) / delta + (if (color.green < color.blue) 6f else 0f)
    } else if (maxChannel == color.green) {
      (color.blue - color.red) / delta + 2f
    } else {
      (color.red - color.green) / delta + 4f
    }
    // The double modulo keeps negative shifts in range: hue 30 shifted by -90 gives -60, plus 360
    // is 300.
    val shifted = ((hue * 60f + degrees) % 360f + 360f) % 360f
    val zero = 0f
    val chroma = (1f - abs(scaledLightness)) * saturation
    val second = (1f - abs(shifted / 60f % 2f - 1f)) * chroma
    val offset = lightness - chroma / 2f
    // Pure red (1,0,0) has lightness 0.5 and hue 0; shifted by 120 it reaches the third branch
    // with chroma 1, second 0 and offset 0, giving pure green.
    val (red, green, blue) = if (shifted < 60f) {
      Triple(chroma, second, zero)
    } else if (shifted < 120f) {
      Triple(second, chroma, zero)
    } else if (shifted < 180f) {
      Triple(zero, chroma, second)
    } else if (shifted < 240f) {
      Triple(zero, second, chroma)
    } else if (shifted < 300f) {
      Triple(second, zero, chroma)
    } else {
      Triple(chroma, zero, second)
    }
    // coerceIn clamps float rounding into 0..1, and alpha is copied back because this constructor
    // gets only three channels.
    return Color(
      (red + offset).coerceIn(0f, 1f),
      (green + offset).coerceIn(0f, 1f),
      (blue + offset).coerceIn(0f, 1f)
    ).copy(alpha = color.alpha)
  }

  /**
   * Falls back to "violet" when the selected Palette equals no entry.
   */
  fun currentThemeName(): String =
    themesByName.entries.firstOrNull { it.value == selectedTheme.value }?.key ?: "violet"

  /** Colors and label for a status key; unknown keys fall back to "new". */
  fun statusStyle(key: String): StatusStyle {
    // statusColors builds a fresh map on each call, so it reads the current accent; an unknown key
    // takes the "new" colours.
    val colors = statusColors()[key] ?: statusColors().getValue("new")
    // "review" reads "status_review"; an unknown key reads "status_new".
    val label = UiStrings.text(if (statusColors().containsKey(key)) "status_$key" else "status_new")
    return StatusStyle(colors.first, colors.second, label)
  }

  // --- Names the callers use for the colours, sizes and spacings above ---
  @JvmStatic @get:JvmName("getInkColor") val inkColor = ink
  @JvmStatic @get:JvmName("getTextColor") val textColor = ink
  val textPrimary = ink
  val titleColor = ink
  val contentColor = ink
  val secondaryInk = secondaryText
  val textSecondary = secondaryText
  val labelStyle = secondaryText
  @JvmStatic @get:JvmName("getNewStatusColor") val newStatusColor = secondaryText
  val labelColor = subtleText
  val headerColor = subtleText
  val textMuted = faintText
  val mutedTextColor = faintText
  val hintColor = faintText
  val iconMuted = faintText
  val mutedColor = faintText
  val iconTint = secondaryText
  @JvmStatic @get:JvmName("getGrayColor") val grayColor = outlineColor
  val inactiveColor = dividerColor
  val trackColor = dividerColor
  val divider = dividerColor
  val outline = outlineColor
  /** The colour of a link's line (CanvasDrawLambda's). */
  fun lineColor(): Color = outlineColor
  val surface = Color.White
  val cardColor = Color.White
  val cloudColor = Color.White
  val highlight = Color.White
  val surfaceColor = surfaceVariant
  val searchBackground = surfaceVariant
  val placeholderColor = surfaceVariant
  val captionBackground = surfaceAlt
  val dark = darkSurface
  @JvmStatic @get:JvmName("getDarkNavyColor") val darkNavyColor = darkIndigo
  @JvmStatic @get:JvmName("getGreenColor") val greenColor = masteredColor
  val correctColor = masteredColor
  @JvmStatic @get:JvmName("getCoralColor") val coralColor = errorColor
  @JvmStatic @get:JvmName("getWarmYellowColor") val warmYellowColor = goldColor
  val almostColor = goldColor
  val statusBlue = practicedColor
  val blueStatusColor = practicedColor
  /** Tint of the streak icon. */
  val warmGrayColor = Color(0xFF9A8F80)
  @JvmStatic @get:JvmName("getWarm")
  val warm: Color get() = goldColor
  val resultColors: Map<Boolean, Color> get() = statusOnColors
  val wrongColors: Map<Boolean, Color> get() = statusOnColors
  val answerColors: Map<Boolean, Color> get() = statusOnColors
  val errorColors: Map<Boolean, Color> get() = statusOnColors
  val palettes: Map<String, Palette> get() = themesByName
  val allowedScales: List<Float> get() = textScales
  val settingsTextScale: MutableState<Float?> get() = textScale

  // Read from the selected palette, so they follow the theme.
  val accent: Color get() = accentColor
  val accentBackground: Color get() = accentVariant
  /**
   * first() throws if the selected palette's glow list is empty.
   */
  val glow: Color get() = selectedTheme.value.glow.first()
  fun accent(): Color = accentColor
  fun accentColor(): Color = accentColor
  @JvmStatic @JvmName("getAccentColor")
  fun getAccentColor(): Color = accentColor
  fun accentContainerColor(): Color = accentVariant
  fun chipBackground(): Color = accentVariant
  fun highlightColor(): Color = accentVariant
  /** Packed, as its callers pick it against the packed Transparent. */
  fun selectedColor(): Long = accentVariant.value.toLong()
  fun iconTint(): Color = iconTint
  fun mutedColor(): Color = mutedColor

  /**
   * Read from Dimensions, while contentPadding and contentWidth read Dimens.
   */
  val spacingSmall = Dimensions.spacingSmall
  val screenPadding = 16.dp
  val screenMargin = 16.dp
  val pagePadding = 16.dp
  val horizontalPadding = 24.dp
  val buttonSize = 48.dp
  val controlHeight = 48.dp
  val rowHeight = 48.dp
  val rowMinHeight = 44.dp
  val barHeight = 56.dp
  val barMinHeight = 44.dp
  val bottomBarHeight = 64.dp
  val mascotSize = 96.dp
  val LocalBottomBarHeight = staticCompositionLocalOf { 0.dp }

  /**
   * spacedBy puts gaps only between children; these six use 8.dp, the four below 12.dp.
   */
  val rowArrangement = Arrangement.spacedBy(8.dp)
  val rowSpacing = Arrangement.spacedBy(8.dp)
  val itemSpacing = Arrangement.spacedBy(8.dp)
  val chipArrangement = Arrangement.spacedBy(8.dp)
  val chipSpacing = Arrangement.spacedBy(8.dp)
  val headerSpacing = Arrangement.spacedBy(8.dp)
  val contentArrangement = Arrangement.spacedBy(12.dp)
  val spacedArrangement = Arrangement.spacedBy(12.dp)
  val itemArrangement = Arrangement.spacedBy(12.dp)
  val listArrangement = Arrangement.spacedBy(12.dp)
}

/** Text colour, background and label of one lesson status. */
data class StatusStyle(val color: Color, val background: Color, val label: String)

/** The app's layout values under the name WordGridContent reads them by (AppTheme's). */
typealias Layouts = AppTheme
typealias ThemeValues = AppTheme
