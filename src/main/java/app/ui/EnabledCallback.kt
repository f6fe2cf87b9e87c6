package app.ui

/**
 * A text field's change handler (ChipContent's fields, kinds 1 and 2; ContentLambda5's, kind 3): the new
 * text goes on to [onChange] only while [enabled].
 */
class EnabledCallback(private val kind: Int, private val onChange: (Any?) -> Any?, private val enabled: Boolean) : (Any?) -> Unit {
    override fun invoke(text: Any?) {
        if (enabled) onChange(text)
    }
}
