/*
 * Serializable record of a model's name, file and size as a Long.
 */
package app.ui

import kotlinx.serialization.Serializable

@Serializable data class LlmModel(val name: String, val file: String, val size: Long)
