package app.ui

/** The app's places a chat button can open (`lexi:plan`, `lexi:profile`, `lexi:teacher`). */
enum class ChatButtonPlace { Plan, Profile, Teacher }

typealias ScreenKind = ChatButtonPlace
typealias ChatPlace = ChatButtonPlace
