package app.ui

import androidx.compose.runtime.MutableIntState

/** The language a screen holds while it is shown; ClearOnDispose clears it when that screen goes. */
interface LanguageState

/** An action a screen left pending; ClearOnDispose clears it when that screen goes. */
interface PendingAction

/** A float animation's shared count of the handles that hold it. */
class FloatAnimationState(@JvmField val counter: MutableIntState)
