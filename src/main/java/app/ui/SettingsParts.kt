package app.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp

// The settings sheet's pieces that SettingsScreens.kt calls: its rows and pages, the option pickers
// of each setting, and the sign-out menu.

/** A calendar's id, as the calendar picker names it. */
val PhoneCalendar.ref: String get() = id

/** An option's shown text. */
val KeyValue.name: String get() = key

/** Clickable over [shape]; the ripple stays inside it. */
fun Modifier.pressable(shape: Shape = RectangleShape, enabled: Boolean = true, onClick: () -> Unit): Modifier =
    clickableShape(shape, enabled, onClick)

fun Modifier.tappable(shape: Shape = RectangleShape, enabled: Boolean = true, onClick: () -> Unit): Modifier =
    pressable(shape, enabled, onClick)

/** A panel's rounded background. */
fun Modifier.panelBackground(radius: Dp, color: Color): Modifier = roundedBackground(radius, color)

/** Scale pulses: a spring that overshoots a little. */
fun <T> scaleSpec(): FiniteAnimationSpec<T> = spring(Spring.DampingRatioMediumBouncy, Spring.StiffnessMedium)

/** A language's badge (languageBadge draws it round, as [rounded] asks). */
@Composable
fun LanguageBadge(code: String, rounded: Boolean) = LanguageSupport.languageBadge(code)

/** One setting: its key, icon, title, the summary options shown in its row, and its page. */
class SettingItem(
    val name: String,
    val icon: ImageVector,
    val value: String,
    val options: List<KeyValue>,
    val content: @Composable () -> Unit,
)

/** A pill button with an icon. */
@Composable
fun labeledButton(label: String, onClick: () -> Unit, icon: ImageVector) {
    Row(
        Modifier.pressable(CircleShape, onClick = onClick)
            .background(AppTheme.accentBackground)
            .padding(horizontal = DimensionConstants.large, vertical = DimensionConstants.spacing),
        horizontalArrangement = Arrangement.spacedBy(DimensionConstants.spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(DimensionConstants.iconSize), tint = AppTheme.accentColor)
        Text(label, color = AppTheme.accentColor, fontSize = TextSizes.label, fontWeight = FontWeight.Medium)
    }
}

/** One choice of a list; the selected one is tinted and checked (ChipKt's labeledButton). */
@Composable
fun optionsDialog(label: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) =
    labeledButton(label, selected, modifier, onClick = onClick)

@Composable
private fun caption(text: String) =
    Text(text, color = AppTheme.mutedTextColor, fontSize = TextSizes.sectionHeader, fontWeight = FontWeight.SemiBold)

/** The current photo and a button that picks a new one. */
@Composable
fun PhotoOptions(avatar: ImageBitmap?, onPhoto: () -> Unit) {
    Row(horizontalArrangement = AppTheme.itemSpacing, verticalAlignment = Alignment.CenterVertically) {
        if (avatar != null) {
            Image(avatar, null, Modifier.size(rowSpacing).clip(CircleShape), contentScale = ContentScale.Crop)
        }
        labeledButton(AppStrings.get("photo"), onPhoto, icon = Icons.IMAGE_ICON)
    }
}

/** The palettes offered (AppTheme.themeNames), a PaletteSwatch each in a list of them all; a pick reports its name. */
@Suppress("UNCHECKED_CAST")
@Composable
fun PaletteOptions(palette: String, onPalette: (String) -> Unit) {
    val names = AppTheme.themeNames
    val selected = remember { mutableStateOf(palette) }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val step = with(LocalDensity.current) { AppTheme.tileSize.toPx() }
    LaunchedEffect(selected.value) { if (selected.value != palette) onPalette(selected.value) }
    val swatch = PaletteSwatch(names, selected, scope, listState, 0, step) as @Composable LazyItemScope.(Int) -> Unit
    LazyColumn(
        Modifier.fillMaxWidth(1.0f).height(AppTheme.tileSize * names.size),
        listState,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) { items(names.size, itemContent = swatch) }
}

/**
 * The UI language (among those the app speaks), then the course: native language and the first
 * study language. A pick reports all three, the picked course's target first among the study ones.
 */
@Composable
fun LanguageOptions(
    book: LanguageBook,
    studyLanguages: List<String>,
    appLanguage: String,
    nativeLanguage: String,
    onLanguages: (String, String, List<String>) -> Unit,
) {
    val uiLanguages = book.languages.filter { it.code in LanguageTools.SUPPORTED_LANGUAGES }
    caption(AppStrings.get("setup_ui"))
    pickerList(uiLanguages.map { it.nativeName }, uiLanguages.indexOfFirst { it.code == appLanguage }) {
        onLanguages(uiLanguages[it].code, nativeLanguage, studyLanguages)
    }
    caption(AppStrings.get("setup_course"))
    val course = studyLanguages.firstOrNull()?.let { Course(nativeLanguage, it, "A1") }
    languagePicker(book, course) { onLanguages(appLanguage, it.base, listOf(it.target) + (studyLanguages - it.target)) }
}

/** A settings sheet: while [visible], its content laid out in the settings page (closeableContainer, embedded). */
@Composable
fun settingsSheet(visible: Boolean, onClose: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    if (visible) closeableContainer(true, onClose, content)
}

/** The settings sheet's scrolling column. */
@Composable
fun closeableContainer(content: @Composable ColumnScope.() -> Unit) {
    Column(
        Modifier.fillMaxWidth(1.0f).verticalScroll(rememberScrollState()).padding(DimensionConstants.screenPadding),
        verticalArrangement = Arrangement.spacedBy(DimensionConstants.large),
        content = content,
    )
}

/** A setting's page: its title over its options. */
@Composable
fun SettingsPage(title: String, content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxWidth(1.0f).padding(DimensionConstants.large),
        verticalArrangement = Arrangement.spacedBy(DimensionConstants.spacing),
    ) {
        Text(title, color = AppTheme.titleColor, fontSize = TextSizes.title, fontWeight = FontWeight.SemiBold)
        content()
    }
}

/**
 * The settings in [settingGroups] order, a panel per group under its title; a row's tap opens its
 * page below it, or closes it when open.
 */
@Composable
fun SettingsList(items: List<SettingItem>, openKey: String?, onOpenChange: (String?) -> Unit) {
    for ((group, names) in settingGroups) {
        val groupItems = names.mapNotNull { name -> items.firstOrNull { it.name == name } }
        if (groupItems.isEmpty()) continue
        caption(AppStrings.get(group))
        Column(Modifier.fillMaxWidth(1.0f).panelBackground(AppShapes.panel, Color.White)) {
            for (item in groupItems) {
                val open = item.name == openKey
                Row(
                    Modifier.fillMaxWidth(1.0f)
                        .heightIn(min = AppTheme.tileSize)
                        .pressable { onOpenChange(if (open) null else item.name) }
                        .padding(horizontal = DimensionConstants.large),
                    horizontalArrangement = AppTheme.itemSpacing,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(item.icon, null, Modifier.size(DimensionConstants.iconSize), tint = AppTheme.accentColor)
                    Text(item.value, Modifier.weight(1.0f), color = AppTheme.textColor, fontSize = TextSizes.body, maxLines = 1)
                    for (option in item.options) {
                        LanguageBadge(option.value, rounded = true)
                        Text(option.name, color = AppTheme.mutedTextColor, fontSize = TextSizes.label, maxLines = 1)
                    }
                }
                if (open) item.content()
            }
        }
    }
}

/**
 * The profile menu: sign out, which first asks to confirm. The confirm button is drawn on
 * [background]; closing the menu also closes the question, so the menu icon takes taps again.
 */
@Composable
fun SettingsMenuBody(
    background: Color,
    confirmOpen: Boolean,
    onConfirmChange: (Boolean) -> Unit,
    onDismiss: () -> Unit,
    onSignOut: () -> Unit,
) {
    DisposableEffect(Unit) { onDispose { onConfirmChange(false) } }
    Column(
        Modifier.panelBackground(AppShapes.panel, Color.White).padding(DimensionConstants.large),
        verticalArrangement = Arrangement.spacedBy(DimensionConstants.spacing),
    ) {
        if (!confirmOpen) {
            labeledButton(AppStrings.get("sign_out"), { onConfirmChange(true) }, icon = Icons.LOGOUT)
        } else {
            Text(AppStrings.get("sign_out_confirm"), color = AppTheme.textColor, fontSize = TextSizes.body)
            Row(horizontalArrangement = AppTheme.itemSpacing) {
                labeledButton(AppStrings.get("back"), { onConfirmChange(false) }, icon = Icons.ARROW_BACK)
                Text(
                    AppStrings.get("sign_out"),
                    Modifier.pressable(CircleShape) {
                        onDismiss()
                        onSignOut()
                    }
                        .background(background)
                        .padding(horizontal = DimensionConstants.large, vertical = DimensionConstants.spacing),
                    color = Color.White,
                    fontSize = TextSizes.label,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}
