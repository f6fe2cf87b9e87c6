// Shims: R8-minified names of androidx.compose.runtime.saveable types for Kotlin callers: h_2 SaveableStateRegistry,
// f_2 SaveableStateHolderImpl (private there; seen as its SaveableStateHolder and built reflectively).
@file:Suppress("ClassName", "FunctionName")

package h1

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry

typealias h_2 = SaveableStateRegistry
typealias f_2 = SaveableStateHolder

/** SaveableStateHolderImpl(savedStates), as its Saver restores it. */
fun f_2(savedStates: Map<*, *>): SaveableStateHolder =
    Class.forName("androidx.compose.runtime.saveable.SaveableStateHolderImpl")
        .getDeclaredConstructor(Map::class.java)
        .apply { isAccessible = true }
        .newInstance(savedStates) as SaveableStateHolder
