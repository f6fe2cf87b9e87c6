/*
 * Composable screen for one day: the constructor keeps services, settings state and many mutable
 * state holders, and invoke turns them into a panel. Invoke builds the initial UI from the level
 * info and settings for today's date, opens the requested day when it qualifies, and wraps the
 * result in a DayUiState. It then starts an effect keyed to that state and passes header and body
 * content to DayScaffold.showPanel.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import layout.BoxAlignment

class DayScreenContent(
    val context: LevelInfo,
    val repository: CoroutineScope,
    val actions: ApiService,
    val enabled: Boolean,
    val options: DayOptions,
    val stateFlow: MutableState<DayViewModel>,
    val titleState: MutableState<Any?>,
    val subtitleState: MutableState<Any?>,
    val subjectState: MutableState<Any?>,
    val sizeConfig: ChatSession,
    val notesState: MutableState<Any?>,
    val ratingState: MutableState<Any?>,
    val tagsState: MutableState<Any?>,
    val timeState: MutableState<Any?>,
    val locationState: MutableState<Any?>,
    val photoState: MutableState<Any?>,
    val weatherState: MutableState<Any?>,
    val moodState: MutableState<Any?>,
    val energyState: MutableState<Any?>,
    val sleepState: MutableState<Any?>,
    val stepsState: MutableState<Any?>,
    val waterState: MutableState<Any?>,
    val heartRateState: MutableIntState,
    val bloodPressureState: MutableIntState,
    val flagState: MutableState<Any?>,
    val labelState: MutableState<Any?>,
    val iconState: MutableState<Any?>,
    val colorState: MutableState<Any?>,
    val fontState: MutableState<Any?>,
    val borderState: MutableState<Any?>,
    val paddingState: MutableState<Any?>,
    val marginState: MutableState<Any?>,
) {
        @Composable
        operator fun invoke(day: String, onBack: () -> Unit) {
            val settings = stateFlow.value
            // Keyed on context, settings and day, so the state is rebuilt only when one of them
            // changes.
            val initialUi = remember(context, settings, day) {
                val computed = CallbackServer.buildState(context, settings, todayDate(settings))
                // Open the requested day only when it differs from today and exists in the list
                if (day != computed.today && computed.days.isNotEmpty() && computed.days.any { day0 -> day0.id == day }) {
                    computed.copy(open = day)
                } else {
                    // Used as built when the day is today, the list is empty, or no entry has that
                    // id.
                    computed
                }
            }
            // Depends on initialUi, so a new initial state discards the previous DayUiState and
            // any changes held in it.
            val ui = remember(initialUi) {
                DayUiState(initialUi.open, initialUi.all, initialUi.pathAt)
            }

            // Rebuilt with ui, so the effect always targets the current state object.
            val effectAction = remember(ui, initialUi) {
                DayEffectAction(ui, initialUi, titleState, subtitleState, subjectState, 1)
            }
            LaunchedEffect(ui, effectAction)

            DayScaffold.showPanel(
                initialUi,
                header = { DayHeaderContent(sizeConfig, ui, notesState, ratingState, tagsState, timeState, locationState) },
                onBack = onBack,
                ui = ui,
                body = remember(repository, actions, enabled, options, BoxAlignment) {
                    // State holders are passed themselves rather than their values, so the body
                    // can read current values without being rebuilt.
                    DayBodyContent(repository, notesState, ratingState, tagsState, photoState, weatherState, enabled, moodState, actions, energyState, sleepState, stepsState, waterState, locationState, heartRateState, bloodPressureState, flagState, labelState, iconState, options, colorState, fontState, borderState, paddingState, marginState)
                },
            )
        }
    }
