package app.ui

// The map's camera pose, as NavigationState's selection holds it.
typealias NodeState = CameraPose

// Where a pick or a chat place leads.
interface Destination {
    object Profile : Destination
    object Teacher : Destination
    object Plan : Destination
}

// A pick that opens the board editor.
object BoardDestination : CommandAction
