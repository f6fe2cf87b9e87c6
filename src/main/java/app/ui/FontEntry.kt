package app.ui

import androidx.compose.ui.text.font.FontFamily

/** A font the app offers: its name, the weights it comes in, those with a bold face, and the family that draws it. */
class FontEntry(val name: String, val weights: List<Int>, val boldWeights: List<Int>, val fontSpecifier: FontFamily)
