// Shim: mb.i_2 is kotlin.text.Regex (c = matchEntire); f_2/g_2 MatchResult.
@file:Suppress("ClassName")

package mb

typealias i_2 = Regex

// f_2/g_2 are MatchResult (the second the private MatcherMatchResult R8 cast to); b = range.
typealias f_2 = MatchResult
typealias g_2 = MatchResult

fun MatchResult.b(): IntRange = range

fun Regex.c(input: CharSequence): MatchResult? = matchEntire(input)
