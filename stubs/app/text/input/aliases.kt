// Shim: the tree's app/text/input/SetSelectionCommand.java and SetComposingRegionCommand.java are
// copies of Compose's edit commands (androidx.compose.ui.text.input); Kotlin callers that import
// them by the tree's name get the served classes.
package app.text.input

typealias SetSelectionCommand = androidx.compose.ui.text.input.SetSelectionCommand
typealias SetComposingRegionCommand = androidx.compose.ui.text.input.SetComposingRegionCommand
