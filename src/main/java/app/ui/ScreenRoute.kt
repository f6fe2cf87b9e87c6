package app.ui

/** The home's screens, in the order NavigationState walks back through: each one's parent is the one before. */
enum class ScreenRoute { Universe, Galaxy, Boards, Board }

/** The home's dialogs: the plan, the languages, the gates sheet and the MCP target picker. */
enum class Tier { Plan, Lang, GATES, MCP }
