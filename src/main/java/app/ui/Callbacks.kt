/*
 * Pairs a required go callback with a nullable status callback.
 */
package app.ui

class Callbacks(
    val go: (Any?) -> Unit,
    val status: ((Any?) -> Unit)?,
)
