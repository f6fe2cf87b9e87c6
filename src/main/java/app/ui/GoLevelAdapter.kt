/*
 * Wraps a call to goLevel in a function object, so a caller that only has a level number can start
 * it. Every other argument is fixed when the object is built and is passed through in the same
 * order on each call.
 */
package app.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Adapts goLevel to a (level) -> Unit callback, carrying the state it works on.
class GoLevelAdapter(
  private val scope: CoroutineScope,
  private val error: MutableState<Any?>,
  private val result: MutableState<Any?>,
  private val text: MutableState<Any?>,
  private val scroll: MutableState<Any?>,
  private val id: MutableState<Any?>,
  private val enabled: Boolean,
  private val profile: MutableState<Any?>,
  private val api: Api,
  private val item: MutableState<Any?>,
  private val level: MutableState<Any?>,
  private val words: MutableState<Any?>,
  private val deck: MutableState<Any?>,
  private val status: MutableState<Any?>,
  private val progress: MutableIntState,
  private val score: MutableIntState,
  private val answer: MutableState<Any?>,
  private val sent: MutableState<Any?>,
  private val panel: MutableState<Any?>,
  private val store: Store,
  private val levels: MutableState<Any?>,
  private val streak: MutableState<Any?>,
  private val badge: MutableState<Any?>,
  private val summary: MutableState<Any?>,
  private val lastLevel: MutableState<Any?>,
) : (Int) -> Unit {
  override fun invoke(level: Int) {
    // The constructor's level state must be written as this.level, because the invoke parameter
    // named level hides it. The Int parameter is passed last.
    goLevel(
      scope,
      error,
      result,
      text,
      scroll,
      id,
      enabled,
      profile,
      api,
      item,
      this.level,
      words,
      deck,
      status,
      progress,
      score,
      answer,
      sent,
      panel,
      store,
      levels,
      streak,
      badge,
      summary,
      lastLevel,
      level,
    )
  }
}
