/*
 * Composable building blocks for a multi-step setup flow: a scaffold with a step header that keys
 * each step's content by its index, question pages with a scrolling body and a next/back bar, and
 * choosers for level, goals and course languages built from shared selectable rows. Callers hold
 * the selection and receive picks through callbacks. languagePicker also remembers which
 * base-language card is open, and can report a suggested course when the caller has none. Taps on
 * option rows pass through rememberFeedback before the caller's callback runs, and colors, sizes
 * and paddings animate whenever a selection flips.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import app.ui.LanguageDef as KeyValue
import app.ui.SetupOption as NavItem

/**
 * A Dp sum is turned into sp by its raw value, so if extraSmall were 4.dp and medium 12.dp, this
 * would be 16.sp. It is used as the line height of option titles.
 */
val sectionSpacing = (DimensionConstants.extraSmall + DimensionConstants.medium).value.sp
/**
 * Same raw Dp-to-sp conversion as above, used as the line height of option subtitles.
 */
val itemSpacing = DimensionConstants.medium.value.sp
/**
 * The line height is a quarter larger than the heading size, so a 24.sp heading gets 30.sp lines.
 */
val headingLineHeight = FontSizes.heading * 1.25f
/**
 * Corner radius of the language cards in languagePicker.
 */
val gap = Corners.medium + Corners.small

/**
 * Easing for navButton's 300 ms color tweens.
 */
val standardEasing = CubicBezierEasing(0.25f, 0.1f, 0.25f, 1.0f)

/**
 * Level options. name is what optionChooser compares with the chosen value. The three levels have
 * an empty tooltip, so their raw name becomes the title. label is translated for the subtitle.
 */
val setupOptions = listOf(
    NavItem("A1", Icons.levelLow, "", "setup_a1"),
    NavItem("A2", Icons.levelMid, "", "setup_a2"),
    NavItem("B1", Icons.levelHigh, "", "setup_b1"),
    NavItem("unsure", Icons.help, "setup_unsure", "setup_unsure_line"),
)

/**
 * Goal options. goalChooser translates tooltip for the title and label for the subtitle, and
 * compares name against the chosen set.
 */
val goalOptions = listOf(
    NavItem("travel", Icons.levelHigh, "setup_goal_travel", "setup_goal_travel_line"),
    NavItem("study", Icons.study, "setup_goal_study", "setup_goal_study_line"),
    NavItem("work", Icons.work, "setup_goal_work", "setup_goal_work_line"),
    NavItem("self", Icons.selfGrowth, "setup_goal_self", "setup_goal_self_line"),
)

/**
 * Shows a check or an unchecked icon. Its tint fades between the accent color and gray when
 * checked changes.
 */
@Composable
fun drawStatusIcon(checked: Boolean) {
    val color by animateColorAsState(
        if (checked) AppTheme.accentHighlight else AppTheme.grayColor,
        fadeSpec()
    )
    Icon(
        imageVector = if (checked) Icons.checked else Icons.unchecked,
        contentDescription = null,
        modifier = Modifier.size(DimensionConstants.large),
        tint = color
    )
}

/**
 * A full-width selectable row: a leading icon or flag, a title and optional subtitle, and a
 * trailing status icon. Its background and title color animate with selected.
 */
@Composable
fun optionRow(
    title: String,
    selected: Boolean,
    subtitle: String = "",
    icon: ImageVector? = null,
    tooltip: String = "",
    onClick: () -> Unit
) {
    val background by animateColorAsState(
        if (selected) AppTheme.selectedTheme.value.fill else Color.Transparent,
        fadeSpec()
    )
    val titleColor by animateColorAsState(
        if (selected) AppTheme.accentHighlight else AppTheme.textColor,
        fadeSpec()
    )
    val feedback = rememberFeedback()
    // The handler is rebuilt whenever feedback or onClick changes, so a tap always runs the latest
    // onClick, wrapped in the feedback call.
    val onTap = remember(feedback, onClick) { { feedback(onClick) } }
    // Click handling comes before the background and padding, so the whole row, padding included,
    // is the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .withClick(onTap)
            .roundedBackground(Corners.medium, background)
            .padding(DimensionConstants.medium),
        horizontalArrangement = AppTheme.contentArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without an icon the flag of the language code in tooltip is shown
        if (icon != null) {
            iconBadge(icon, null)
        } else {
            flagIcon(tooltip)
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(DimensionConstants.extraSmall)
        ) {
            Text(
                text = title,
                color = titleColor,
                fontSize = FontSizes.title,
                fontWeight = FontWeight.SemiBold,
                lineHeight = sectionSpacing
            )
            // An empty subtitle drops the second line entirely rather than leaving a blank gap.
            if (subtitle.isNotEmpty()) {
                Text(
                    text = subtitle,
                    color = AppTheme.grayColor,
                    fontSize = FontSizes.caption,
                    lineHeight = itemSpacing
                )
            }
        }
        drawStatusIcon(selected)
    }
}

/**
 * Shows one card per offered base language. At most one card is open at a time. An open card lists
 * the possible target languages, and picking one reports a course at level A1.
 */
@Composable
fun languagePicker(
    config: LanguageBook,
    chosen: CourseKey?,
    onPick: (CourseKey) -> Unit
) {
    // Course suggested from the device language, then the book's default base, then the first entry
    val suggested = remember(config) {
        // The first entry of the device's preferred language list, for example "de", is compared
        // as-is with entry codes.
        val selectedCode = LocaleList.current[0].language
        // The same filter is applied when the cards are drawn, so a suggested base is always one
        // of the shown cards.
        val selectable = LanguageTools.filterMismatched(config)

        // Example: with device language "fr" not offered and defaultBase "en" offered, the base
        // becomes "en". If neither matches, the first offered entry is used.
        val selectedEntry = selectable.firstOrNull { it.code == selectedCode }
            ?: selectable.firstOrNull { it.code == config.defaultBase }
            ?: selectable.firstOrNull()

        if (selectedEntry == null) {
            null
        } else {
            val base = selectedEntry.code
            // The target is the first language in the full list whose code differs from the base.
            // The level is fixed at "A1". With no other language, there is no suggestion.
            val target = config.languages.firstOrNull { it.code != base }
            if (target != null) CourseKey(base, target.code, "A1") else null
        }
    }
    // Holds the code of the open card, and "" means none is open. It starts at the chosen base,
    // then the suggested base, then the first supported base. It has no key, so later changes to
    // chosen do not move it.
    val expanded = remember {
        mutableStateOf(chosen?.base ?: suggested?.base ?: LanguageTools.supportedBases.first())
    }
    // The effect runs on first composition and again whenever suggested changes, that is, when
    // config changes. It reports the suggestion only while the caller has no choice, so an
    // existing pick is never overwritten.
    LaunchedEffect(suggested) {
        if (chosen == null && suggested != null) {
            onPick(suggested)
        }
    }
    val feedback = rememberFeedback()

    Column(
        verticalArrangement = AppTheme.contentArrangement,
        horizontalAlignment = Alignment.Start
    ) {
        // Cards appear staggered by index + 2, so the first card uses slot 2.
        LanguageTools.filterMismatched(config).forEachIndexed { index, entry ->
            val isSelected = expanded.value == entry.code
            // The expand chevron turns upside down on the open card.
            val rotation by animateFloatAsState(if (isSelected) 180f else 0f, motionSpec())
            val titleColor by animateColorAsState(
                if (isSelected) AppTheme.accentHighlight else AppTheme.textColor,
                fadeSpec()
            )
            // Bottom padding shrinks from medium to small when the card opens. Opening uses
            // fadeSpec and closing uses motionSpec.
            val bottomPadding by animateDpAsState(
                if (isSelected) DimensionConstants.small else DimensionConstants.medium,
                if (isSelected) fadeSpec() else motionSpec()
            )
            Column(
                modifier = surfaceCard(
                    gap,
                    2,
                    Modifier
                        .fillMaxWidth()
                        .appearIn(DimensionConstants.medium, index + 2)
                ).padding(
                    start = DimensionConstants.small,
                    top = DimensionConstants.medium,
                    end = DimensionConstants.small,
                    bottom = bottomPadding
                )
            ) {
                // Tapping the open card sets "" and closes it. Tapping another card opens that one
                // and implicitly closes the previous one. The handler is keyed on isSelected so it
                // reads the current state.
                val onToggle = remember(feedback, isSelected, entry) {
                    { feedback { expanded.value = if (isSelected) "" else entry.code } }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .withClick(onToggle)
                        .padding(horizontal = DimensionConstants.small),
                    horizontalArrangement = AppTheme.contentArrangement,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    flagIcon(entry.code)
                    // The local name is preferred, with the native name as fallback when it is
                    // empty.
                    Text(
                        text = entry.localName.ifEmpty { entry.nativeName },
                        modifier = Modifier.weight(1f),
                        color = titleColor,
                        fontSize = FontSizes.title,
                        fontWeight = FontWeight.SemiBold
                    )
                    Icon(
                        imageVector = Icons.expand,
                        contentDescription = null,
                        modifier = Modifier
                            .size(DimensionConstants.large)
                            .rotate(rotation),
                        tint = AppTheme.grayColor
                    )
                }
                AnimatedVisibility(
                    visible = isSelected,
                    enter = expandEnter(),
                    exit = collapseExit()
                ) {
                    // The card's own language is removed from the targets. A chosen target is
                    // marked only inside the card whose code matches the chosen base.
                    listChooser(
                        list = ArrayList(config.languages.filter { it.code != entry.code }),
                        chosen = if (chosen?.base == entry.code) chosen.target else "",
                        onPick = { target -> onPick(CourseKey(entry.code, target.code, "A1")) }
                    )
                }
            }
        }
    }
}

/**
 * Draws count dots, with current counted from 0. For count 4 and current 1: dot 0 is small and
 * accent-colored, dot 1 is wide and accent-colored, and dots 2 and 3 are small and inactive.
 */
@Composable
fun stepIndicator(current: Int, count: Int) {
    Row(
        horizontalArrangement = AppTheme.contentArrangement,
        verticalAlignment = Alignment.Top
    ) {
        for (i in 0 until count) {
            val dotSize by animateDpAsState(
                if (i == current) DimensionConstants.large else DimensionConstants.small,
                motionSpec()
            )
            val color by animateColorAsState(
                if (i <= current) AppTheme.accentHighlight else AppTheme.inactiveColor,
                fadeSpec()
            )
            Box(
                Modifier
                    .size(dotSize, DimensionConstants.small)
                    .clip(CircleShape)
                    .background(color)
            )
        }
    }
}

/**
 * Multi-select display: a goal shows as selected when its name is in chosen. Adding or removing it
 * is left to onPick. Every goal has an icon, so no flag is shown.
 */
@Composable
fun goalChooser(chosen: Set<String>, onPick: (NavItem) -> Unit) {
    Column(
        verticalArrangement = AppTheme.contentArrangement,
        horizontalAlignment = Alignment.Start
    ) {
        for (goal in goalOptions) {
            optionRow(
                title = I18n.translate(goal.tooltip),
                selected = chosen.contains(goal.name),
                subtitle = I18n.translate(goal.label),
                icon = goal.icon,
                tooltip = "",
                onClick = { onPick(goal) }
            )
        }
    }
}

/**
 * Single-select display that marks the option whose name equals chosen.
 */
@Composable
fun optionChooser(chosen: String, onPick: (NavItem) -> Unit) {
    Column(
        verticalArrangement = AppTheme.contentArrangement,
        horizontalAlignment = Alignment.Start
    ) {
        for (option in setupOptions) {
            // Levels show their raw name, such as "A1", while "unsure" shows its translated text.
            val title = if (option.tooltip.isEmpty()) option.name else I18n.translate(option.tooltip)
            optionRow(
                title = title,
                selected = chosen == option.name,
                subtitle = I18n.translate(option.label),
                icon = option.icon,
                tooltip = "",
                onClick = { onPick(option) }
            )
        }
    }
}

/**
 * Lowercasing with Locale.ROOT keeps the comparison independent of the device locale, so "EN"
 * matches too. Every other code is passed through unchanged.
 */
@Composable
@JvmName("flagIcon")
fun flagIcon(code: String, size: Dp = DimensionConstants.large) {
    // English is shown with the US flag
    val iconCode = if (code.lowercase(Locale.ROOT) == "en") "us" else code
    // The badge receives the size as the raw float of its Dp value.
    LanguageSupport.languageBadge(iconCode, size.value, showFallback = true, clickable = true)
}

/**
 * A pill-shaped button that stays tappable while disabled. Disabled taps are ignored, and the fill
 * and text colors fade over 300 ms.
 */
@Composable
fun navButton(label: String, enabled: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val color by animateColorAsState(
        if (enabled) AppTheme.accentHighlight.copy(alpha = 0.1f) else AppTheme.inactiveColor,
        tween(300, easing = standardEasing)
    )
    val textColor by animateColorAsState(
        if (enabled) AppTheme.accentHighlight else AppTheme.grayColor,
        tween(300, easing = standardEasing)
    )
    val onTap = remember(enabled, onClick) { { if (enabled) onClick() } }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(AppTheme.controlHeight)
            .clickable(onClick = onTap)
            .clip(CircleShape)
            .background(color),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = label,
            color = textColor,
            fontSize = FontSizes.body,
            fontWeight = FontWeight.Medium,
            maxLines = 1
        )
    }
}

/**
 * The back button appears only when onBack is given. It is a circular card half the control height
 * in radius, and the next button takes the remaining width.
 */
@Composable
fun navBar(
    label: String,
    enabled: Boolean,
    onNext: () -> Unit,
    onBack: (() -> Unit)?,
    modifier: Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = AppTheme.contentArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (onBack != null) {
            val buttonSize = AppTheme.controlHeight
            Box(
                modifier = surfaceCard(
                    buttonSize / 2,
                    2,
                    Modifier
                        .size(buttonSize)
                        .clickable(onClick = onBack)
                ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.back,
                    contentDescription = I18n.translate("back"),
                    modifier = Modifier.size(buttonSize / 2),
                    tint = AppTheme.textColor
                )
            }
        }
        navButton(label = label, enabled = enabled, onClick = onNext, modifier = Modifier.weight(1f))
    }
}

/**
 * Full-screen frame for one setup step. It pads for the status bar, the navigation bar and the
 * bottom bar height, then places the step header above a body that takes the remaining height.
 */
@Composable
fun stepScaffold(
    current: Int,
    count: Int,
    content: @Composable (Int) -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        backdrop(true)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.statusBars)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .padding(
                    top = DimensionConstants.large,
                    bottom = AppTheme.LocalBottomBarHeight.current + DimensionConstants.large
                ),
            verticalArrangement = Arrangement.spacedBy(DimensionConstants.large)
        ) {
            stepHeader(current, count, Modifier.padding(horizontal = AppTheme.horizontalPadding))
            Box(modifier = Modifier.weight(1f)) {
                // Each step gets its own state
                key(current) {
                    content(current)
                }
            }
        }
    }
}

/**
 * One setup question: a title block, a scrolling body, and a nav bar whose next button is enabled
 * only when selected is true.
 */
@Composable
fun questionPage(
    title: String,
    prompt: String,
    selected: Boolean,
    onNext: () -> Unit,
    subtitle: String = "",
    onBack: (() -> Unit)?,
    content: @Composable () -> Unit
) {
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(DimensionConstants.medium)
    ) {
        titledText(title, subtitle, Modifier.padding(horizontal = AppTheme.horizontalPadding))
        BoxWithConstraints(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // The minimum height equals the visible height, so short content still fills the
            // viewport while taller content scrolls.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = maxHeight)
                    .verticalScroll(scrollState)
            ) {
                content()
            }
        }
        navBar(
            label = prompt,
            enabled = selected,
            onNext = onNext,
            onBack = onBack,
            modifier = Modifier.padding(horizontal = AppTheme.horizontalPadding)
        )
    }
}

/**
 * A heading with an optional caption, which is omitted when empty.
 */
@Composable
fun titledText(text: String, caption: String, modifier: Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = AppTheme.contentArrangement,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = text,
            color = AppTheme.textColor,
            fontSize = FontSizes.heading,
            fontWeight = FontWeight.SemiBold,
            lineHeight = headingLineHeight
        )
        if (caption.isNotEmpty()) {
            Text(
                text = caption,
                color = AppTheme.grayColor,
                fontSize = FontSizes.body
            )
        }
    }
}

@Composable
fun stepHeader(current: Int, count: Int, modifier: Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        stepIndicator(current, count)
        // The 0-based index is shown plus one, so index 0 of 3 reads as step 1 of 3.
        Text(
            text = I18n.translate("setup_step", current + 1, count),
            color = AppTheme.grayColor,
            fontSize = FontSizes.caption,
            maxLines = 1
        )
    }
}

/**
 * A compact selectable row whose subtitle is used as the flag's language code. size sets its
 * appearance slot as size + 1.
 */
@Composable
fun promptRow(
    title: String,
    subtitle: String,
    selected: Boolean,
    size: Int,
    onClick: () -> Unit
) {
    val color by animateColorAsState(
        if (selected) AppTheme.selectedTheme.value.fill else AppTheme.cardColor,
        fadeSpec()
    )
    val titleColor by animateColorAsState(
        if (selected) AppTheme.accentHighlight else AppTheme.textColor,
        fadeSpec()
    )
    val feedback = rememberFeedback()
    val shape = RoundedCornerShape(Corners.medium)
    val onTap = remember(feedback, onClick) { { feedback(onClick) } }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .appearIn(DimensionConstants.small, size + 1)
            .withClick(onTap)
            .clip(shape)
            .background(color)
            .padding(DimensionConstants.small),
        horizontalArrangement = AppTheme.contentArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        flagIcon(subtitle)
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = titleColor,
            fontSize = FontSizes.body,
            fontWeight = FontWeight.SemiBold
        )
        drawStatusIcon(selected)
    }
}

/**
 * Lists languages by native name with their flag, since no icon is passed. A row is selected when
 * its code equals chosen.
 */
@Composable
fun listChooser(
    list: ArrayList<KeyValue>,
    chosen: String,
    onPick: (KeyValue) -> Unit
) {
    Column(
        verticalArrangement = AppTheme.contentArrangement,
        horizontalAlignment = Alignment.Start
    ) {
        for (item in list) {
            optionRow(
                title = item.nativeName,
                selected = chosen == item.code,
                tooltip = item.code,
                onClick = { onPick(item) }
            )
        }
    }
}

/**
 * Wrapping in composed builds the clickable modifier during composition at each place it is used.
 */
fun Modifier.withClick(onClick: () -> Unit): Modifier {
    return composed { clickable(onClick = onClick) }
}
