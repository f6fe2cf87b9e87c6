package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Sizes and spacings. Dimens and DimensionConstants are the same role as Dimensions.

typealias Dimens = Dimensions
typealias DimensionConstants = Dimensions

object Dimensions {
    val tiny = 2.dp
    val extraSmall = 4.dp
    val small = 8.dp
    val medium = 12.dp
    val large = 16.dp
    val extraLarge = 24.dp
    val huge = 32.dp

    @JvmStatic @get:JvmName("getGap") val gap = 8.dp
    @JvmStatic @get:JvmName("getSpacing") val spacing = 8.dp
    val spaceS = 8.dp
    val spaceM = 12.dp
    val spacingXs = 4.dp
    val spacingSm = 8.dp
    val spacingSmall = 8.dp
    val spacingMedium = 12.dp
    val spacingLg = 16.dp
    val spacingLarge = 16.dp
    val spacingXl = 24.dp
    val sectionSpacing = 24.dp
    val horizontalGap = 8.dp
    val verticalGap = 8.dp
    val rowGap = 8.dp
    val keyGap = 6.dp
    val labelSpacing = 4.dp
    val gutter = 16.dp

    val padding = 16.dp
    val contentPadding = 16.dp
    val screenPadding = 16.dp
    val edgePadding = 16.dp
    val cardPadding = 16.dp
    val horizontalPadding = 32.dp
    val horizontalInset = 16.dp
    @JvmStatic @get:JvmName("getFieldPadding") val fieldPadding = 12.dp
    val chipPadding = 12.dp
    val topPadding = 8.dp
    val bottomPadding = 16.dp
    val bottomInset = 16.dp
    @JvmStatic @get:JvmName("getOuterInset") val outerInset = 8.dp
    @JvmStatic @get:JvmName("getInnerInset") val innerInset = 8.dp
    val labelInset = 6.dp
    val lineInset = 4.dp
    val cardOffset = 4.dp
    val widthReserve = 48.dp

    val iconSize = 24.dp
    val iconButton = 40.dp
    val controlSize = 32.dp
    val fabSize = 56.dp
    val rowHeight = 48.dp
    val barHeight = 56.dp
    val checkSize = 20.dp
    val dayButtonSize = 48.dp
    val dayIconSize = 28.dp
    val ringSize = 48.dp
    val innerRingSize = 32.dp
    @JvmStatic @get:JvmName("getRingGap") val ringGap = 4.dp
    @JvmStatic @get:JvmName("getRingOffset") val ringOffset = 8.dp
    val nodeRadius = 8.dp
    val gridUnit = 4.dp
    val linkLabelLift = 10.dp
    val labelDepthLimit = 240.dp
    val sideFade = 24.dp
    val bottomFade = 48.dp

    val cornerRadius = 12.dp
    val rowCorner = 12.dp
    @JvmStatic @get:JvmName("getStroke") val stroke = 1.dp
    val borderWidth = 1.dp
    val strokeWidth = 2.dp

    /** Plain numbers: a size in dp units, an inset added to one, and a share of the width. */
    @JvmField val badgeSize = 20f
    @JvmField val iconInset = 8f
    @JvmField val swipeFraction = 0.3f
}

object Spacing {
    val small = Dimensions.small
    val medium = Dimensions.medium
    val large = Dimensions.large
    @JvmStatic @get:JvmName("getGap") val gap = Dimensions.gap
    val gutter = Dimensions.gutter
    val iconSize = Dimensions.iconSize
    val step = 4.dp
    val itemGap = 8.dp
    val lineGap = 4.dp
    val rowPadding = 12.dp
    val rowHorizontal = 16.dp
    val rowVertical = 12.dp
    val sectionTop = 16.dp
    val statusTop = 8.dp
    val dividerPadding = 8.dp
    val dividerHeight = 1.dp
}

/** Corner radii; Radii is the same role. */
object Corners {
    val small = 8.dp
    val medium = 12.dp
    val large = 16.dp
    @JvmStatic @get:JvmName("getRadius") val radius = 12.dp
    val card = 16.dp
    val sheet = 24.dp
    val chip = 8.dp
    val button = 12.dp
}

typealias Radii = Corners

object AppShapes {
    val panel = Corners.card
}

object Shapes {
    val cornerRadius = Corners.medium

    /** The rounded shape of that radius. */
    @JvmStatic fun rounded(): androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(cornerRadius)
}

object CardDimens {
    val row = 48.dp
    val header = 56.dp
    val icon = 24.dp
    val dot = 8.dp
    val corner = 16.dp
    val chip = 28.dp
    val chipPadding = 12.dp
    val badge = 40.dp
}

object ChipDimens {
    val height = 32.dp
    val iconSize = 16.dp
    val iconSpacing = 4.dp
    val gridSpacing = 8.dp
    val sectionSpacing = 16.dp
}

/** A stat cell's room around its text, beside what the text measures (ConstrainedContent). */
object NumberConstants {
    val cellPadding = Dimensions.large
}

object TableDimens {
    val cellSize = 40.dp
    val cellGap = 4.dp
}

object UiTokens {
    val columnArrangement = Arrangement.spacedBy(8.dp)
    val textColor = AppTheme.ink
}

object UiMetrics {
    val baseSize = 16.dp
}

/** Text sizes; FontSizes and LabelFontSizes are the same role. */
object TextSizes {
    val tiny = 10.sp
    val caption = 11.sp
    val small = 12.sp
    val label = 13.sp
    val hint = 13.sp
    @JvmStatic @get:JvmName("getBody") val body = 15.sp
    val paragraph = 15.sp
    val phrase = 16.sp
    val title = 18.sp
    val heading = 20.sp
    val headline = 24.sp
    val headword = 28.sp
    val number = 20.sp
    val count = 14.sp
    val percent = 14.sp
    val sectionHeader = 12.sp
    val chipLabel = 13.sp
    val name = 14.sp
    val topic = 12.sp
    val translation = 11.sp
}

typealias FontSizes = TextSizes
typealias LabelFontSizes = TextSizes

/** The alternate text sizes: a number shown smaller than TextSizes.number. */
object AltTextSizes {
    val number = 16.sp
}

/** PointerHandler2's panel keeps this far, its inset plus its margin, from the root's right edge. */
val PanelInset = 16.dp
val PanelMargin = 8.dp
