package app.ui

/**
 * A language picked from the book (moved here from the lambda app/dispatch/DispatchLambda.kt, case 6, which the
 * build leaves out): the active languages, the device's language and the picked code go to the callback; when
 * the pick is already the current one, another language of the book stands in for the active list.
 */
@Suppress("UNCHECKED_CAST")
fun pickLanguage(firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?, fourthCapture: Any?, firstArg: Any?): Any? {
    val activeLangs = firstCapture as List<*>
    val activeBook = secondCapture as LanguageBook
    val deviceLocaleLang = thirdCapture as String
    val testAdd = fourthCapture as (Any?, Any?, Any?) -> Any?
    val d = firstArg as LanguageDef
    // last() throws on an empty list, so at least one active language is required.
    if (activeLangs.last() == d.code) {
        // the picked language is already the current one, so fall back to another one of the book
        val fallback = activeBook.languages.firstOrNull { it.code != d.code }?.code ?: return Unit
        testAdd.invoke(listOf(fallback), deviceLocaleLang, d.code)
        return Unit
    }
    testAdd.invoke(activeLangs, deviceLocaleLang, d.code)
    return Unit
}
