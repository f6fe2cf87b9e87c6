/*
 * Saves a value built from the key "repetitions" and weakThisRef through repetitionsRepository,
 * then reloads rules into the given states. Any exception from either step is caught and
 * discarded, so callers never see it.
 */
package app.ui

import w0.*
import a8.*

object RepetitionsSuspendLambda {
    suspend fun onAction(
        repetitionsRepository: ApiService,
        weakThisRef: Int,
        sessionState: w0.v0_2,
        debugState: w0.v0_2,
        progressStore: ProgressStore,
        questionState: w0.v0_2,
        authState: w0.v0_2,
        loadErrorState: w0.v0_2,
    ) {
        runCatching {
            repetitionsRepository.saveRules(
                mc.y_2(
                    b8.d0_2.r0(
                        a8.l_2("repetitions", mc.s_2(Integer(weakThisRef), false)),
                    ),
                ),
            )
            // Skipped whenever saveRules throws.
            ScreenState.loadRules(repetitionsRepository, sessionState, debugState, progressStore, questionState, authState, loadErrorState)
        }
    }
}
