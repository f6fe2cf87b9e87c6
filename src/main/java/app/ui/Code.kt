/*
 * Wraps one string as banner content, compared by its text.
 */
package app.ui

data class Code(val text: String) : BannerContent
