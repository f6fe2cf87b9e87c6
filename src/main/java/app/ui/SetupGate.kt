package app.ui

/**
 * Pairs a setup step's id with its gate: true while the step is to be shown for a Setup.
 */
data class SetupGate(
  val id: String,
  val show: (Any?) -> Any?
)
