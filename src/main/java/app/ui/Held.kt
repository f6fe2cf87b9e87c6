/*
 * Immutable value that keeps four related strings together.
 */
package app.ui

internal data class Held(val code: String, val clientId: String, val verifier: String, val redirect: String)
