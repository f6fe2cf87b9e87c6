package app.ui

/** A path level's standing for the learner's stage (levelStatus). */
enum class LevelStatus { Locked, Current, Passed }
