package handlers

/** The scale picker's pick handler (app.ui.PickerContent, kind 5 here): hands the picked index on to [callback]. */
class CallbackLambda(val kind: Int, val callback: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = callback(index)
}
