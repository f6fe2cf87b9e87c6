// Shim: mb.i_2 is kotlin.text.Regex.
@file:Suppress("ClassName")

package mb

typealias i_2 = Regex
