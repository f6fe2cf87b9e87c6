package app.style

typealias Spacing = app.ui.Spacing
