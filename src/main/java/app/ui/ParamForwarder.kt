/*
 * Adapts a two-argument callback: mode 1 passes two Ints to onCameraChanged, and any other mode
 * casts to moveCamera's types.
 */
package app.ui

internal class ParamForwarder(private val target: CameraHost, private val mode: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (mode) {
            1 -> target.onCameraChanged(first as Int, second as Int)
            else -> target.moveCamera(first as DayCamera, second as Boolean)
        }
    }
}
