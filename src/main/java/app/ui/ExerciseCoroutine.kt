/*
 * Reloads rules through ScreenState.loadRules, then syncs screen state for the prompt id read from
 * exerciseTypeState, and reports the outcome as a Result.
 */
package app.ui

import w0.*

object ExerciseCoroutine {
    suspend fun onAction(
        repository: ApiService,
        startRuleDate: w0.v0_2,
        debugState: w0.v0_2,
        answerStore: ProgressStore,
        questionState: w0.v0_2,
        authState: w0.v0_2,
        loadErrorState: w0.v0_2,
        exerciseTypeState: w0.v0_2,
        hebrewState: w0.v0_2,
        urlState: w0.v0_2,
        loadingState: w0.v0_2,
        l1ColorState: w0.v0_2,
    ): Result<Unit> = runCatching {
        // A loadRules failure is dropped here, so syncState still runs; only the String cast or
        // syncState can make the returned Result a failure.
        runCatching {
            ScreenState.loadRules(repository, startRuleDate, debugState, answerStore, questionState, authState, loadErrorState)
        }
        val selectedPromptId = exerciseTypeState.value as String
        ScreenState.syncState(exerciseTypeState, repository, hebrewState, urlState, loadingState, l1ColorState, selectedPromptId)
    }
}
