/*
 * Holds a labelled string value, two indices and a change callback.
 */
package app.ui

internal class ParamSetting(
    val label: String,
    @JvmField val value: String,
    val idx: Int,
    val slot: Int,
    val onChange: (String) -> Unit,
)
