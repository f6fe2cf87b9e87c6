package c0

import androidx.compose.runtime.MutableState
import app.ui.SpellKey

/** A spelling key's long press (SectionsBoxContent): opens its accents, or closes them when they are open. */
class ExpandAction(kind: Int, private val key: SpellKey, private val expanded: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        expanded.value = if (expanded.value == key.letter) null else key.letter
    }
}
