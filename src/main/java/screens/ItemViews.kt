package screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** An item as its view shows it: its [text]. */
class ItemModel(val text: String)

/** The item views that app.ui.PickerContent's kind 2 restarts. */
object ItemViews {
    /** [model]'s text. */
    @JvmStatic
    @Composable
    fun show(model: ItemModel) {
        Text(model.text)
    }
}
