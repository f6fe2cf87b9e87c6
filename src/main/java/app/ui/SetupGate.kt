package app.ui

/**
 * Pairs a gate id with the action that presents that setup step.
 */
data class SetupGate(
  val id: String,
  val show: () -> Unit
)
