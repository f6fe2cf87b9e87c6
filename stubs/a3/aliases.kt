// Shim: R8's names for androidx.compose.ui.text.font types, for Kotlin callers: m_2 = the resolver's one
// implementation (internal), under the Resolver interface, with b = resolve (style and synthesis as their
// packed values).
package a3

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

typealias a0_2 = androidx.compose.ui.text.font.GenericFontFamily
typealias g_2 = androidx.compose.ui.text.font.SystemFontFamily
typealias i_2 = FontFamily.Resolver
typealias m_2 = FontFamily.Resolver

// FontStyle and FontSynthesis by their packed values (a value's hashCode is that value).
fun FontFamily.Resolver.b(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): State<Any> = resolve(
    family,
    weight,
    listOf(FontStyle.Normal, FontStyle.Italic).first { it.hashCode() == style },
    FontSynthesis.run { listOf(None, All, Weight, Style) }.first { it.hashCode() == synthesis },
)
