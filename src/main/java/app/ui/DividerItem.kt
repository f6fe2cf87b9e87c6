/*
 * A labelled separator that can sit among award row items.
 */
package app.ui

data class Divider(val label: String) : AwardRowItem
