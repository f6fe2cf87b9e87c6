package core

/** A warning's level, as enummap's SwitchMapHolderTwo indexes it (it names WARNING). */
enum class WarningLevel { INFO, WARNING, ERROR }
