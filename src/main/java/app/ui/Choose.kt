package app.ui

/**
 * A choice between a few options, each with its label and action.
 */
data class Choose(val options: List<CosmosOption>) : VoiceResult
