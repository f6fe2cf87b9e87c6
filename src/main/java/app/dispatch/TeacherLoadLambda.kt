package app.dispatch

import app.ui.ApiService
import app.ui.ExpectedStateException
import app.ui.JsonFields
import app.ui.PracticeSettings
import app.ui.Routes
import app.ui.TeacherRequests
import app.ui.fetchSettings
import app.ui.post
import copying.CopyOptions
import io.ktor.utils.io.h0_2
import io.ktor.utils.io.m_2
import io.ktor.utils.io.r0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock
import sources.SourceChannel
import t.c1_2
import t.e1_2
import t.f1_2
import v.k_2
import w0.v0_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import w0.*

// Writes the source into the writer's channel step by step, flushing after each step,
// until the source is closed, the context is no longer active or the step result turns negative.
suspend fun r0_2.copy(source: SourceChannel, context: CoroutineContext, options: CopyOptions) {
    source.use { channel ->
        val readResult = Ref.IntRef()
        // readResult starts at 0, so the loop runs while the channel is open and the context
        // active, and stops once a step stores a negative result.
        while (channel.isOpen && context.isActive && readResult.element >= 0) {
            h0_2.p(h, CopyStep(readResult, channel, options, context, 0))
            (h as m_2).b()
        }
    }
}

// Sends the teacher data; on failure the previous values are restored and the offline screen is opened.
suspend fun saveTeacher(
    api: ApiService,
    fields: Map<String, String>,
    name: String,
    previousFields: Map<String, String>,
    previousName: String,
    navigate: (Any) -> Unit,
    fieldsState: v0_2<Map<String, String>>,
    nameState: v0_2<String>,
    savingState: v0_2<Boolean>,
) {
    try {
        api.post("/api/teacher", TeacherRequests.buildBody(name, fields), 0L)
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        fieldsState.value = previousFields
        nameState.value = previousName
        navigate(Routes.named("offline"))
    } finally {
        // The saving flag is cleared after success, failure and cancellation alike.
        savingState.value = false
    }
}

// Loads the practice settings; a response missing any of the expected fields counts as offline.
suspend fun loadSettings(
    api: ApiService,
    navigate: (Any) -> Unit,
    offlineState: v0_2<Boolean>,
    repeatState: v0_2<Boolean>,
    askTranslationState: v0_2<Boolean>,
    selectionsState: v0_2<Map<String, String>>,
    settingsState: v0_2<Any?>,
    jsonState: v0_2<Any?>,
    loadingState: v0_2<Boolean>,
) {
    try {
        val json = api.fetchSettings()
        // If any field key is missing, nothing is written to the states and the offline screen
        // opens instead.
        if (PracticeSettings.fieldKeys.any { JsonFields.findValue(json, it) == null }) {
            offlineState.value = true
            navigate(Routes.named("offline"))
        } else {
            repeatState.value = JsonFields.getBoolean(json, "repeat", true)
            askTranslationState.value = JsonFields.getBoolean(json, "askTranslation", true)
            // A missing int falls back to 0, so each value is a decimal string such as "0" or
            // "12".
            val values = PracticeSettings.fieldKeys.associateWith { JsonFields.getInt(json, it, 0).toString() }
            selectionsState.value = PracticeSettings.readSelections(json, values)
            // Reads the three states set just above, so they must be assigned first.
            settingsState.value = PracticeSettings.build(
                json,
                repeatState.value,
                askTranslationState.value,
                selectionsState.value,
            )
            jsonState.value = json
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // An ExpectedStateException is swallowed without going offline.
        if (e !is ExpectedStateException) {
            offlineState.value = true
            navigate(Routes.named("offline"))
        }
    }
    // Reached after success and every handled failure, but not when cancellation is rethrown.
    loadingState.value = false
}

// Registers a mutator for the current job, then runs the block under the mutex lock
// and clears the mutator again once the block is done.
suspend fun CoroutineScope.runMutation(
    priority: c1_2,
    mutatorMutex: f1_2,
    block: suspend k_2.() -> Any?,
    receiver: k_2,
): Any? {
    // Requires a Job in the coroutine context; without one this throws.
    val mutator = e1_2(priority, coroutineContext[Job]!!)
    f1_2.a(mutatorMutex, mutator)
    return mutatorMutex.b.withLock {
        try {
            receiver.block()
        } finally {
            // Clears the slot only if it still holds this mutator, leaving one registered later in
            // place.
            mutatorMutex.a.compareAndSet(mutator, null)
        }
    }
}
