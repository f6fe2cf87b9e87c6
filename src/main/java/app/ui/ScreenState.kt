package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The app's routes under the name the board's drawing and the map's gestures use. */
typealias Screen = ScreenRoute

/**
 * The screen a view is on (NavigationState is the app's one), and the loads the practice screens run
 * against the server: the rules, the chosen exercise, a class's history, a text's update and the items
 * of a dictionary's words.
 */
interface ScreenState {
    fun currentScreen(): Screen

    companion object {
        /**
         * Reads the rules into [rulesState] (a copy kept in [store] under "rules"), whether questions ask
         * for a translation into [questionState] and whether the client is still signed in into
         * [authState]. A failure is shown in [errorState] and [debugState] and thrown on.
         */
        @JvmStatic
        suspend fun loadRules(api: ApiService, rulesState: MutableState<Any?>, debugState: MutableState<Any?>, store: ProgressStore,
                              questionState: MutableState<Any?>, authState: MutableState<Any?>, errorState: MutableState<Any?>) {
            val rules = try {
                api.getRules()
            } catch (e: Exception) {
                errorState.value = e.message ?: e.toString()
                debugState.value = e.message ?: e.toString()
                authState.value = api.hasAuth()
                throw e
            }
            errorState.value = null
            rulesState.value = rules
            store.save("rules", rules.toString())
            questionState.value = rules.getBooleanOrDefault("askTranslation", false)
            authState.value = api.hasAuth()
        }

        /**
         * Sends the chosen exercise ([promptId]) to the rules and keeps what the server took in
         * [exerciseState]; [loadingState] is true while it is sent.
         */
        @JvmStatic
        suspend fun syncState(exerciseState: MutableState<Any?>, api: ApiService, hebrewState: MutableState<Any?>, urlState: MutableState<Any?>,
                              loadingState: MutableState<Any?>, colorState: MutableState<Any?>, promptId: String) {
            loadingState.value = true
            try {
                val rules = api.saveRules(buildJsonObject { put("exerciseType", promptId) })
                exerciseState.value = rules.getString("exerciseType", promptId)
            } finally {
                loadingState.value = false
            }
        }

        /**
         * Loads the class of [blockId] (null: the current one), its block and history, into
         * [historyState]; the selection, cursor and word it held are cleared. [pendingState] is true
         * while it loads.
         */
        @JvmStatic
        suspend fun loadHistory(pendingState: MutableState<Any?>, api: ApiService, historyState: MutableState<Any?>, selectionState: MutableState<Any?>,
                                cursorState: MutableState<Any?>, wordState: MutableState<Any?>, blockId: String?) {
            pendingState.value = true
            try {
                historyState.value = api.getClasses(blockId)
                selectionState.value = null
                cursorState.value = null
                wordState.value = null
            } finally {
                pendingState.value = false
            }
        }

        /**
         * Saves [text] (null clears it) as the schedule's note in the rules; on success the field shows
         * what was saved, [timeState] the time and [countState] one more save; a failure's message goes
         * to [messageState].
         */
        @JvmStatic
        suspend fun <T> update(textState: MutableState<String>, api: ApiService, messageState: MutableState<String?>, timeState: MutableState<Long?>,
                               countState: MutableState<Int>, scheduleState: MutableState<T?>, text: String?) {
            messageState.value = null
            try {
                api.saveRules(buildJsonObject { put("schedule", text) })
                textState.value = text ?: ""
                timeState.value = System.currentTimeMillis()
                countState.value += 1
            } catch (e: Exception) {
                messageState.value = e.message ?: e.toString()
            }
        }

        /**
         * Reads the item of each of [dictionary]'s words into [itemsState] (by item id; a failed read is
         * left out); [busyState] is true meanwhile.
         */
        @JvmStatic
        suspend fun process(api: ApiService?, itemsState: MutableState<Any?>?, busyState: MutableState<Any?>?, dictionary: Dictionary?,
                            thirdState: MutableState<Any?>?, fourthState: MutableState<Any?>?, fifthState: MutableState<Any?>?): Any? {
            if (api == null || dictionary == null) return Unit
            busyState?.value = true
            try {
                itemsState?.value = dictionary.entries.mapNotNull { word ->
                    runCatching { word.itemId to api.getActivityItem(word.itemId) }.getOrNull()
                }.toMap()
            } finally {
                busyState?.value = false
            }
            return Unit
        }
    }
}
