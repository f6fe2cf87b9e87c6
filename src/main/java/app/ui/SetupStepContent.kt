/*
 * Renders one step of a setup flow: invoke looks up steps[page] and gives SetupStepScaffold a
 * title, button label, enabled flag, next action, optional hint, onBack and that step's options.
 * Save steps pass the chosen value to viewModel before onNext, "voice" ends through onFinish, and
 * any other step name shows the AI-provider step, enabled from login, server and local-model
 * state.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import e1.*

class SetupStepContent(
  val steps: ArrayList<String>,
  val viewModel: SetupViewModel,
  val onNext: () -> Unit,
  val onBack: () -> Unit,
  val selectedCourse: Course?,
  val onFinish: () -> Unit,
  val goal: MutableState<String>,
  val course: MutableState<String>,
  val language: MutableState<String>,
  val options: SetupOptions,
  val uiLanguage: MutableState<String>,
  val level: MutableState<String>,
  val voice: MutableState<String>,
  val scope: pb.w_2,
  val voiceSettings: VoiceSettings,
  val aiProvider: MutableState<String>,
  val aiOptions: e1.h_2
) {
  @Composable
  operator fun invoke(page: Int) {
    // A page outside steps throws; remember holds the MutableState, not its value, so a click
    // saves what is selected then.
    when (steps[page]) {
      "course" -> SetupStepScaffold(
        UiStrings.text("setup_course"), UiStrings.text("next"), selectedCourse != null,
        remember(viewModel, onNext) { { viewModel.saveCourse(course.value, language.value); onNext() } },
        UiStrings.text("setup_course_hint"), onBack
      ) { CourseOptions(options, selectedCourse, course, language) }
      "ui" -> SetupStepScaffold(
        UiStrings.text("setup_ui"), UiStrings.text("next"), UiStrings.isAvailable(uiLanguage.value),
        onNext, onBack = onBack
      ) { UiLanguageOptions(options, uiLanguage) }
      "goal" -> SetupStepScaffold(
        UiStrings.text("setup_goal"), UiStrings.text("next"), true,
        remember(viewModel, onNext) { { viewModel.saveGoal(goal.value); onNext() } },
        UiStrings.text("setup_goal_hint"), onBack
      ) { GoalOptions(goal) }
      "level" -> SetupStepScaffold(
        UiStrings.text("setup_level"), UiStrings.text("next"), true,
        remember(viewModel, onNext) { { viewModel.saveLevel(level.value); onNext() } },
        onBack = onBack
      ) { LevelOptions(level) }
      "voice" -> SetupStepScaffold(
        UiStrings.text("setup_voice"), UiStrings.text("setup_done"), true,
        remember(onFinish) { { onFinish() } },
        onBack = onBack
      ) { VoiceOptions(language, voice, scope, voiceSettings) }
      else -> {
        val title = UiStrings.text("setup_ai")
        val button = UiStrings.text("next")
        val provider = aiProvider.value
        val way = AiSettings.loginWay()
        // Kept only when the effective provider is ChatGPT and the login way is "login".
        var ready = Account.isLoggedIn()
        val servers = AiSettings.servers()
        val localEnabled = LocalModels.enabled.value
        val localFile = LocalModels.selectedFile()
        val localModel = LocalModels.models().firstOrNull { it.fileName == LocalModels.selectedFile() }
        val localReady = localModel != null && LocalModels.status(localModel) == ModelStatus.Ready
        // An empty provider counts as ChatGPT; the local model needs a ready, selected file.
        val effectiveProvider = provider.ifEmpty { "ChatGPT" }
        // The local model is matched by the localised "llm" text and needs the feature enabled, a
        // selected file and that model Ready.
        if (effectiveProvider == UiStrings.text("llm")) {
          ready = localEnabled && localReady && localFile.isNotEmpty()
        } else if (effectiveProvider != "ChatGPT" || way != "login") {
          ready = if (provider.isNotEmpty()) servers.contains(provider) else false
        }
        SetupStepScaffold(
          title, button, ready, onNext, UiStrings.text("setup_ai_hint"), onBack
        ) { AiProviderOptions(aiOptions) }
      }
    }
  }
}
