package e3

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.ChatGptModel

/**
 * R8's merged composable lambdas of the model popover (app.ui.ModelPopoverContent) by [kind]: 6, one model
 * in the dropdown's menu, whose tap chooses its id into the selection [capture]; 7, the menu's models
 * ([capture]), each through the entry the dropdown hands it.
 */
class c_2(private val kind: Int, private val capture: Any?) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        if (kind == 6) {
            val model = p1 as ChatGptModel
            val selected = capture as MutableState<Any?>
            val content: @Composable () -> Unit = { DropdownMenuItem({ Text(model.name) }, { selected.value = model.id }) }
            (content as (Composer, Int) -> Unit)(composer, (p3 as Int) and 1)
        } else {
            val entry = p1 as Function3<Any?, Composer, Int, Any?>
            for (model in capture as List<*>) entry(model, composer, 0)
        }
        return Unit
    }
}
