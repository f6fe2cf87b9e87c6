package app.ui

/** A past test: its first name, which its text and Java callers keep; Kotlin callers name it TestRecord. */
data class ItemTest(
    val at: String,
    val sessionId: String,
    val question: String,
    val options: List<String>,
    val chosen: String,
    val expected: String,
    val correct: Boolean,
    val exerciseType: String,
    val errorType: String,
) {
    /**
     * The text begins with "ItemTest", not the class name, so anything reading this string sees
     * that label.
     */
    override fun toString(): String =
        "ItemTest(at=$at, sessionId=$sessionId, question=$question, options=$options, chosen=$chosen, " +
            "expected=$expected, correct=$correct, exerciseType=$exerciseType, errorType=$errorType)"
}

typealias TestRecord = ItemTest
