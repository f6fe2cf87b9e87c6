// Shim: R8's name for InlineClassHelperKt (androidx.compose.ui.unit): a = throwIllegalArgumentException.
package i3

object i_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
