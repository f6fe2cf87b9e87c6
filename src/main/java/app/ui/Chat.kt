/*
 * Holds a chat's name with one string each for web, Android and iOS.
 */
package app.ui

data class Chat(
    val name: String,
    val web: String,
    val android: String,
    val ios: String,
)
