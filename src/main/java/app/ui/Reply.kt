/*
 * Pairs an integer code with a string body, compared by value.
 */
package app.ui

data class Reply(val code: Int, val body: String)
