// Shims: the tree's made-up names under `interactions` for androidx.compose.foundation.interaction, for Kotlin callers.
package interactions

typealias MutableInteractionSource = androidx.compose.foundation.interaction.MutableInteractionSource
