/*
 * Builds the teacher practice-settings form as a header and note, then either a loading or offline
 * status while no TeacherSettings are present, or the editable fields. Every field reads from and
 * writes back to a MutableState held by the caller, so edits land in the caller's state and show
 * on the next recomposition. The single locked flag disables all fields at once. Text fields cover
 * methodology and character, and number lists cover block size, the two shares and the per-key
 * format and difficulty weights kept in maps.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.model.TeacherSettings

class PracticeSettingsSection(
    val onBack: () -> Unit,
    val teacher: TeacherSettings?,
    val isLoading: MutableState<Boolean>,
    val isOffline: MutableState<Boolean>,
    val methodology: MutableState<String>,
    val locked: MutableState<Boolean>,
    val character: MutableState<String>,
    val blockSize: MutableState<String>,
    val repeatShare: MutableState<String>,
    val newShare: MutableState<String>,
    val formats: MutableState<Map<String, String>>,
    val difficulties: MutableState<Map<String, String>>,
) {
    /**
     * Declared on ColumnScope so the header, note and form stack inside the caller's Column.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        ScreenHeader(localized("teacher"), onBack)
        Text(localized("teacher_note"), color = bodyTextColor, fontSize = noteFontSize)
        if (teacher == null) {
            // Settings not available yet: show why
            val status = when {
                // Loading wins over offline when both flags are set; with neither set, no status
                // line is drawn and only the header and note remain.
                isLoading.value -> localized("loading_dots")
                isOffline.value -> localized("offline")
                else -> null
            }
            if (status != null) {
                Text(
                    status,
                    Modifier.padding(top = smallSpacing),
                    color = bodyTextColor,
                    fontSize = noteFontSize,
                )
            }
        } else {
            // The form is a full-width column, spaced by sectionArrangement and offset below the
            // note by mediumSpacing.
            Column(
                Modifier.fillMaxWidth().padding(top = mediumSpacing),
                verticalArrangement = sectionArrangement,
            ) {
                TextSettingField(
                    localized("methodology"),
                    methodology.value,
                    !locked.value,
                    8,
                    remember { { value: String -> methodology.value = value } },
                )
                TextSettingField(
                    localized("character"),
                    character.value,
                    !locked.value,
                    10,
                    remember { { value: String -> character.value = value } },
                )
                // Bounds passed per field: block size 1 to 50, and the repeat and new shares 0 to
                // 100 each.
                NumberSettingList(
                    !locked.value,
                    listOf(
                        NumberSetting(
                            localized("block_size"),
                            blockSize.value,
                            1,
                            50,
                            remember { { value: String -> blockSize.value = value } },
                        ),
                        NumberSetting(
                            localized("repeat_share"),
                            repeatShare.value,
                            0,
                            100,
                            remember { { value: String -> repeatShare.value = value } },
                        ),
                        NumberSetting(
                            localized("new_share"),
                            newShare.value,
                            0,
                            100,
                            remember { { value: String -> newShare.value = value } },
                        ),
                    ),
                )
                Text(
                    localized("formats"),
                    color = headingTextColor,
                    fontSize = bodyFontSize,
                    fontWeight = FontWeight.SemiBold,
                )
                // One row per format key; a key missing from the map shows as an empty string
                // rather than a number.
                NumberSettingList(
                    !locked.value,
                    formatKeys.map { key ->
                        NumberSetting(
                            localized("format_" + key),
                            formats.value[key] ?: "",
                            0,
                            100,
                            remember(key) { { value: String -> formats.value = formats.value + (key to value) } },
                        )
                    },
                )
                Text(
                    localized("difficulty"),
                    color = headingTextColor,
                    fontSize = bodyFontSize,
                    fontWeight = FontWeight.SemiBold,
                )
                // Difficulty weights follow the same per-key pattern, but with bounds 1 to 10
                // instead of 0 to 100.
                NumberSettingList(
                    !locked.value,
                    difficultyKeys.map { key ->
                        NumberSetting(
                            localized("difficulty_" + key),
                            difficulties.value[key] ?: "",
                            1,
                            10,
                            remember(key) { { value: String -> difficulties.value = difficulties.value + (key to value) } },
                        )
                    },
                )
            }
        }
    }
}

// The form's look, and the keys of its format and difficulty weights.
private val bodyTextColor get() = AppTheme.textColor
/**
 * Headings use the theme's title colour; as getters, both colours are re-read from the theme on
 * every access.
 */
private val headingTextColor get() = AppTheme.titleColor
private val noteFontSize = TextSizes.hint
/**
 * Internal so TestStateContent, in the same package, lays out with the same size and spacings.
 */
internal val bodyFontSize = TextSizes.body
internal val smallSpacing = Dimensions.small
internal val mediumSpacing = Dimensions.medium
internal val sectionArrangement = Arrangement.spacedBy(Dimensions.medium)
/**
 * Computed on each access from questionTypes, so the format rows follow that value.
 */
private val formatKeys get() = questionTypes
/**
 * Resolves to the package-level difficulties, not the section's map state of the same name, which
 * a top-level property cannot see.
 */
private val difficultyKeys get() = difficulties
