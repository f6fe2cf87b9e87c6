// Shim: R8's names for kotlinx.serialization.json types, for Kotlin callers.
package mc

typealias y_2 = kotlinx.serialization.json.JsonObject
