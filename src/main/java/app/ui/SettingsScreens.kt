/*
 * Builds the settings screen from a profile header and a list of setting groups. SettingsContent
 * turns its inputs into SettingItem entries through buildGroup and shows them with ProfileHeader
 * inside closeableContainer; the key of the open entry is kept in local state. ProfileHeader ends
 * in MenuSection, which opens a focusable popup and holds the sign-out confirmation flag.
 * VoicePicker reports accent and gender picks through onVoice and marks the picked chip's voice
 * icon in ProgressSteps for about a second. optionList shows one of three calendar states: list
 * unknown, list empty, or one row per calendar.
 */
@file:JvmName("SettingsScreens")

package app.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kotlin.math.abs
import kotlinx.coroutines.delay

/**
 * Sum of the tile size and the icon size, used as the avatar diameter in ProfileHeader.
 */
val rowSpacing = AppTheme.tileSize + DimensionConstants.iconSize

/**
 * A tile-sized menu icon that opens a popup just below it, hosting SettingsMenuBody. Both flags
 * are remembered here, so confirmOpen outlives the popup being closed.
 */
@Composable
fun MenuSection(onSignOut: () -> Unit) {
    // The menu opens only on an explicit tap, never on screen entry.
    var menuOpen by remember { mutableStateOf(false) }
    // Set by SettingsMenuBody through onConfirmChange; while it is true, the icon's tap is
    // disabled, so the menu cannot be reopened over a pending confirmation.
    var confirmOpen by remember { mutableStateOf(false) }
    val accent = AppTheme.errorColors.getValue(false)
    // IntOffset is in pixels, so one spacing plus one tile height is converted from dp with the
    // current density, placing the popup's top just below the icon tile.
    val popupOffset = with(LocalDensity.current) { (DimensionConstants.spacing + AppTheme.tileSize).roundToPx() }

    Box {
        Box(
            Modifier.size(AppTheme.tileSize).tappable(enabled = !confirmOpen) { menuOpen = true },
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                Icons.MENU,
                AppStrings.get("menu"),
                Modifier.size(AppTheme.tileSize / 2),
                tint = AppTheme.textColor,
            )
        }

        // The popup is composed only while menuOpen is true; a dismiss request (outside tap, or
        // back because the popup is focusable) clears menuOpen and removes it.
        if (menuOpen) {
            Popup(
                alignment = Alignment.TopEnd,
                offset = IntOffset(0, popupOffset),
                onDismissRequest = { menuOpen = false },
                properties = PopupProperties(focusable = true),
            ) {
                // The popup background is the accent value read from AppTheme.errorColors with the
                // key false.
                SettingsMenuBody(
                    background = accent,
                    confirmOpen = confirmOpen,
                    onConfirmChange = { confirmOpen = it },
                    onDismiss = { menuOpen = false },
                    onSignOut = onSignOut,
                )
            }
        }
    }
}

/** Setting groups in menu order: appearance, language, study, device. */
val settingGroups: List<Pair<String, List<String>>> = listOf(
    "group_look" to listOf("photo", "color"),
    "group_language" to listOf("languages", "voice"),
    "group_study" to listOf("tests", "repetitions", "ai"),
    "group_device" to listOf("text", "calendar"),
)

/** optionList in R8's form, the changed mask first and the composer last (LabelledComposer's mode 2). */
@Suppress("UNCHECKED_CAST")
fun OptionList(changed: Int, selectedId: String, calendars: List<PhoneCalendar>?, onRequestAccess: () -> Unit, onSelect: (String) -> Unit, composer: androidx.compose.runtime.Composer) {
    // Wraps optionList in a composable lambda and invokes it directly with the supplied composer,
    // forwarding only bit 0 of changed as the lambda's change flags.
    val content: @Composable () -> Unit = { optionList(calendars, selectedId, onRequestAccess, onSelect) }
    (content as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(composer, changed and 1)
}

/** Calendar choices; asks for access while the calendar list is unknown. */
@Composable
fun optionList(
    calendars: List<PhoneCalendar>?,
    selectedId: String,
    onRequestAccess: () -> Unit,
    onSelect: (String) -> Unit,
) {
    // Null means the calendars are not known yet, so an access button is shown; an empty list
    // means they are known and there are none.
    if (calendars == null) {
        labeledButton(AppStrings.get("access"), onRequestAccess, icon = Icons.CALENDAR)
    } else if (calendars.isEmpty()) {
        Text(AppStrings.get("empty"), color = AppTheme.textColor, fontSize = TextSizes.body)
    } else {
        for (calendar in calendars) {
            // Empty parts are dropped before joining, e.g. name "Work" and account "a@b" give
            // "Work · a@b", and name "" gives just "a@b".
            var label = listOf(calendar.name, calendar.account)
                .filter { it.isNotEmpty() }
                .joinToString(" · ")
            // When both name and account are empty, the calendar's ref is the label, so no row is
            // blank.
            if (label.isEmpty()) label = calendar.ref
            // Selection is by ref equality; if selectedId matches no ref, no row is marked.
            val selected = calendar.ref == selectedId
            optionsDialog(label, selected, Modifier.fillMaxWidth(1.0f), onClick = { onSelect(calendar.ref) })
        }
    }
}

/**
 * Shows an avatar circle, a two-line text column and the menu, all in one row. With an empty name,
 * the email takes the name's title style. For example, name "" and email "ann@x" give the initial
 * "A" and a single semibold line "ann@x".
 */
@Composable
fun ProfileHeader(
    name: String,
    email: String,
    avatar: ImageBitmap?,
    onSignOut: () -> Unit,
) {
    val displayName = name.ifEmpty { email }
    Row(
        horizontalArrangement = AppTheme.itemSpacing,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A bitmap is cropped into the circle; otherwise the circle shows one uppercased letter on
        // the accent background.
        if (avatar != null) {
            Image(
                avatar,
                AppStrings.get("profile"),
                Modifier.size(rowSpacing).clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
        } else {
            Box(
                Modifier.size(rowSpacing).clip(CircleShape).background(AppTheme.accentBackground),
                contentAlignment = Alignment.Center,
            ) {
                // The letter comes from displayName, which falls back to the email; it is empty
                // when both name and email are empty.
                val initial = displayName.firstOrNull()?.toString()?.uppercase() ?: ""
                Text(
                    initial,
                    color = AppTheme.accentColor,
                    fontSize = TextSizes.title,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        // weight(1f) gives the text column the space left after the avatar and menu, so long text
        // is ellipsized instead of pushing the menu out of the row.
        Column(
            Modifier.weight(1.0f),
            verticalArrangement = Arrangement.spacedBy(DimensionConstants.spacing),
        ) {
            if (name.isNotEmpty()) {
                Text(
                    name,
                    color = AppTheme.titleColor,
                    fontSize = TextSizes.title,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            // This line is always shown: the email, or the literal "Google" when the email is
            // empty, styled as the title when there is no name line above it.
            Text(
                email.ifEmpty { "Google" },
                color = if (name.isEmpty()) AppTheme.titleColor else AppTheme.textColor,
                fontSize = TextSizes.label,
                fontWeight = if (name.isEmpty()) FontWeight.SemiBold else FontWeight.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        MenuSection(onSignOut)
    }
}

/** Row of option chips; the chip keyed by prefix and index pulses its voice icon while playing. */
@Composable
fun ProgressSteps(
    options: ArrayList<KeyValue>,
    selected: Int,
    playingKey: String,
    prefix: String,
    onSelect: (Int) -> Unit,
) {
    // Chips share the row equally through weight(1f); the chip at index selected is highlighted.
    Row(
        modifier = Modifier.fillMaxWidth(1.0f)
            .panelBackground(AppShapes.panel, Color.White)
            .padding(DimensionConstants.spacing),
        horizontalArrangement = Arrangement.spacedBy(DimensionConstants.spacing)
    ) {
        // Each chip animates its own background alpha (0.1 when selected, 0 otherwise) and text
        // tint; a damping ratio of 1 makes the springs settle without overshoot.
        options.forEachIndexed { index, option ->
            val isSelected = index == selected
            val background by animateColorAsState(
                AppTheme.accentColor.copy(alpha = if (isSelected) 0.1f else 0.0f),
                spring(dampingRatio = 1.0f, stiffness = 1500.0f),
            )
            val tint by animateColorAsState(
                if (isSelected) AppTheme.accentColor else AppTheme.mutedTextColor,
                spring(dampingRatio = 1.0f, stiffness = 1500.0f),
            )
            // A chip is "playing" when playingKey equals prefix plus its index, e.g. prefix "g"
            // and index 1 match "g1", the key VoicePicker sets for the second gender chip.
            val iconScale by animateFloatAsState(
                if (playingKey == prefix + index) 1.25f else 1.0f,
                scaleSpec(),
            )
            Row(
                Modifier.weight(1.0f)
                    .heightIn(min = AppTheme.tileSize)
                    .pressable { onSelect(index) }
                    .clip(CircleShape)
                    .background(background)
                    .padding(horizontal = DimensionConstants.chipPadding),
                horizontalArrangement = Arrangement.spacedBy(DimensionConstants.chipPadding, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                LanguageBadge(option.value, rounded = true)
                Text(
                    option.name,
                    Modifier.weight(1.0f, fill = false),
                    color = tint,
                    fontSize = TextSizes.label,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The scale is applied in graphicsLayer, so the enlarged icon is drawn larger
                // without changing the row's layout.
                Icon(
                    Icons.VOICE,
                    null,
                    Modifier.size(DimensionConstants.iconSize).graphicsLayer {
                        scaleX = iconScale
                        scaleY = iconScale
                    },
                    tint = if (isSelected) AppTheme.accentColor else inactiveTint,
                )
            }
        }
    }
}

/**
 * Builds each group's summary options from the current values, while each group's content lambda
 * holds the full picker for that setting.
 */
@Composable
fun SettingsContent(
    name: String,
    email: String,
    device: LanguageBook,
    studyLanguages: List<String>,
    appLanguage: String,
    nativeLanguage: String,
    onLanguages: (String, String, List<String>) -> Unit,
    onSignOut: () -> Unit,
    status: List<PhoneCalendar>?,
    cultId: String,
    onCalendarAccess: () -> Unit,
    onCalendar: (String) -> Unit,
    accent: String,
    gender: String,
    onVoice: (String, String) -> Unit,
    avatar: ImageBitmap?,
    extraItems: List<SettingItem>,
    palette: String,
    onPhoto: () -> Unit,
    onPalette: (String) -> Unit,
    onTextScale: (Int) -> Unit,
) {
    // Key of the expanded entry, or null when none is open; SettingsList reports changes through
    // onOpenChange.
    var pick by remember { mutableStateOf<String?>(null) }
    // Native names keyed by language code.
    val nativeNames = device.languages.associate { it.code to it.nativeName }
    // The native language comes first, then the first study language; codes absent from
    // device.languages are dropped, and if nothing remains a single "empty" entry is used.
    val languageItems = listOfNotNull(nativeLanguage, studyLanguages.firstOrNull())
        .mapNotNull { code -> nativeNames[code]?.let { KeyValue(it, value = code) } }
        .ifEmpty { listOf(KeyValue(AppStrings.get("empty"))) }

    // Index of the allowed scale nearest to the current text scale.
    val scales = AppTheme.allowedScales
    // An explicit setting from AppTheme.settingsTextScale wins; otherwise the system font scale
    // from the current density is used.
    val currentScale = AppTheme.settingsTextScale.value ?: LocalDensity.current.fontScale
    // minBy returns the first index with the smallest distance, e.g. scales [1.0, 1.15] and
    // current 1.1 give index 1. allowedScales must be non-empty, since minBy throws on an empty
    // range. The summary key is "scale_" plus the scale times 100, truncated by toInt, e.g. 1.0
    // gives "scale_100".
    val currentIndex =
        scales.indices.minBy { abs(scales[it] - currentScale) }

    // One option group per settings category.
    val appearance = buildGroup(
        name = "text",
        icon = Icons.TEXT,
        value = AppStrings.get("text_scale"),
        options = listOf(
            KeyValue(AppStrings.get("text_scale")),
            KeyValue(AppStrings.get("scale_" + (scales[currentIndex] * 100).toInt())),
        ),
    ) {
        // The text-size picker: functions.ContentLambda's kind 3 (app/ui/PickerContent.java) over the composer.
        (PickerContent(currentIndex, onTextScale) as (androidx.compose.runtime.Composer, Int) -> Unit)(currentComposer, 0)
    }
    // Each group pairs a summary (options) with the picker page composed when the entry opens.
    val imageGroup = buildGroup(
        name = "photo",
        icon = Icons.IMAGE_ICON,
        value = AppStrings.get("photo"),
        options = listOf(KeyValue(AppStrings.get("photo"))),
    ) { PhotoOptions(avatar, onPhoto) }
    val color = buildGroup(
        name = "color",
        icon = Icons.PALETTE,
        value = AppStrings.get("color"),
        options = listOf(KeyValue(AppStrings.get("palette_$palette"))),
    ) { PaletteOptions(palette, onPalette) }
    val languageGroup = buildGroup(
        name = "languages",
        icon = Icons.LANGUAGES,
        value = AppStrings.get("languages"),
        options = languageItems,
    ) { LanguageOptions(device, studyLanguages, appLanguage, nativeLanguage, onLanguages) }
    // An unknown accent falls back to the last entry ("fr-CA") and an unknown gender to the first
    // ("female"); the accent summary carries the badge code as its value.
    val selectedAccent = accentOptions.firstOrNull { it.first == accent }
        ?: accentOptions.last()
    val selectedGender = genderOptions.firstOrNull { it == gender }
        ?: genderOptions.first()
    val voiceGroup = buildGroup(
        name = "voice",
        icon = Icons.VOICE,
        value = AppStrings.get("voice"),
        options = listOf(
            KeyValue(AppStrings.get(selectedAccent.second), value = selectedAccent.third),
            KeyValue(AppStrings.get(selectedGender)),
        ),
    ) { VoicePicker(accent, gender, onVoice) }
    // Summary shows the selected calendar's name, or "empty" when there is none.
    val selectedCalendar = status?.firstOrNull { it.ref == cultId }?.name?.ifEmpty { null }
        ?: AppStrings.get("empty")
    // The page reuses optionList with the same status and cultId, so the page and the summary
    // agree on which calendar is selected.
    val calendarGroup = buildGroup(
        name = "calendar",
        icon = Icons.CALENDAR,
        value = AppStrings.get("calendar"),
        options = listOf(KeyValue(selectedCalendar)),
    ) { optionList(status, cultId, onCalendarAccess, onCalendar) }
    // The six built groups come first, followed by any extraItems passed in.
    val menuOptions = listOf(
        appearance, imageGroup, color, languageGroup, voiceGroup, calendarGroup
    ) + extraItems

    // The header sits above the list inside the same container.
    closeableContainer {
        ProfileHeader(name, email, avatar, onSignOut)
        SettingsList(
            items = menuOptions,
            openKey = pick,
            onOpenChange = { pick = it },
        )
    }
}

/** Voice accents: locale tag, label key and badge code. */
val accentOptions = listOf(
    Triple("fr-FR", "accent_fr", "fr"),
    Triple("fr-CA", "accent_ca", "qc"),
)
/**
 * Chip order for the accent picker, resolved against accentOptions; tags without an entry there
 * are dropped, so chip indexes refer to this list.
 */
@JvmField
val supportedAccents = listOf("fr-CA", "fr-FR").mapNotNull { ref ->
    accentOptions.firstOrNull { it.first == ref }
}
/**
 * Gender chip indexes refer to this list, and its first entry is the fallback.
 */
@JvmField
val genderOptions = listOf("female", "male")
/**
 * Tint of the voice icon on unselected chips; their text uses mutedTextColor instead.
 */
val inactiveTint = AppTheme.iconMuted

/** Accent and gender pickers; every pick is reported through [onVoice]. */
@Composable
fun VoicePicker(
    accent: String,
    gender: String,
    onVoice: (String, String) -> Unit,
    showsAccentPicker: Boolean = true,
) {
    // playingKey names the chip whose icon is enlarged; playCount only exists to restart the reset
    // timer.
    var playingKey by remember { mutableStateOf("") }
    var playCount by remember { mutableStateOf(0) }
    // Keyed on playCount, so each pick cancels the pending reset and starts a new one; picks at 0
    // s and 0.6 s clear the key at 1.6 s. The 0 check skips the first composition.
    LaunchedEffect(playCount) {
        if (playCount == 0) return@LaunchedEffect
        delay(1_000)
        playingKey = ""
    }
    // The pick is reported through onVoice before the chip key is set, and the key is set on every
    // pick, even when the value is unchanged.
    val onPick: (String, String, String) -> Unit = { pickedAccent, pickedGender, key ->
        onVoice(pickedAccent, pickedGender)
        playingKey = key
        playCount += 1
    }
    Column(Modifier.fillMaxWidth(1.0f), verticalArrangement = AppTheme.itemSpacing) {
        if (showsAccentPicker) {
            val accentItems = supportedAccents.mapTo(ArrayList()) {
                KeyValue(AppStrings.get(it.second), value = it.third)
            }
            // indexOfFirst returns -1 for an accent outside supportedAccents, which
            // coerceAtLeast(0) turns into the first chip, e.g. "fr-BE" shows "fr-CA" as selected.
            val currentAccent = supportedAccents.indexOfFirst { it.first == accent }
            // An accent pick keeps the current gender, and the key "a"+index matches the prefix
            // given here.
            ProgressSteps(
                options = accentItems,
                selected = currentAccent.coerceAtLeast(0),
                playingKey = playingKey,
                prefix = "a",
                onSelect = { index -> onPick(supportedAccents[index].first, gender, "a$index") },
            )
        }
        val genderItems = genderOptions.mapTo(ArrayList()) {
            KeyValue(AppStrings.get(it))
        }
        // Same fallback as for accents: an unknown gender gives -1 and shows the first chip as
        // selected.
        val currentGender = genderOptions.indexOf(gender)
        // A gender pick keeps the current accent, so each picker changes one half of the voice.
        ProgressSteps(
            options = genderItems,
            selected = currentGender.coerceAtLeast(0),
            playingKey = playingKey,
            prefix = "g",
            onSelect = { index -> onPick(accent, genderOptions[index], "g$index") },
        )
    }
}

/**
 * Wraps content in a SettingsPage titled with value; the page is composed only when SettingItem
 * invokes the lambda, while name, icon, value and options go straight into the item.
 */
fun buildGroup(
    name: String,
    icon: ImageVector,
    value: String,
    options: List<KeyValue>,
    content: @Composable () -> Unit,
): SettingItem = SettingItem(name, icon, value, options) {
    SettingsPage(value, content)
}
