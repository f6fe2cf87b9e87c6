// Shim: j0.g_2 is TextContextMenuSession (androidx.compose.foundation.text.contextmenu.data), for Kotlin callers.
@file:Suppress("ClassName")

package j0

typealias g_2 = androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
