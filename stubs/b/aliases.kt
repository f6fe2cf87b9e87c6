// Shim: R8's names for androidx.activity types, for Kotlin callers: q_2 = ComponentActivity.
@file:Suppress("ClassName")

package b

typealias q_2 = androidx.activity.ComponentActivity
