package app

import app.ui.I18n

// Names in this package for the translation in app.ui.I18n.

typealias Strings = app.ui.Strings

fun tr(key: String): String = I18n.translate(key)

object StringResources {
    @JvmStatic
    fun of(key: String): String = I18n.translate(key)
}
