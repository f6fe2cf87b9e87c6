package app.ui.icons

import app.ui.AppIcons
import app.ui.Icons

// The board's icons: plain shapes.
val ArrowRight get() = Icons.ARROW_FORWARD
val Speaker get() = AppIcons.speaker
val Mic = AppIcons.icon("mic", "M9 2h6v11H9zM5 11h2a5 5 0 0 0 10 0h2a7 7 0 0 1-6 6.9V21h-2v-3.1A7 7 0 0 1 5 11z")
