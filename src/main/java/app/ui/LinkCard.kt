/*
 * BannerContent case that pairs a label string with a url string.
 */
package app.ui

data class LinkCard(val label: String, val url: String) : BannerContent
