package app.ui

import java.util.ArrayList

/**
 * Pairs a title list with its blocks so it can be shown as banner content.
 */
data class Fold(val title: ArrayList<Any?>, val blocks: List<Any?>) : BannerContent
