package model

/** A task of BoxWithConstraintsPager's cards: a test as the activity gives it (its type, question and options). */
typealias TaskInstance = kotlinx.serialization.json.JsonObject
