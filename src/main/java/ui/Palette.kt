package ui

typealias Palette = app.ui.Palette
