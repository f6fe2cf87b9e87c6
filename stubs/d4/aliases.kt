// Shim: R8's names for androidx.credentials types, for Kotlin callers: r_2 = GetCredentialRequest (r_2(options)
// also takes the untyped list the caller builds), s_2 = GetCredentialResponse (a = credential), t_2 =
// CredentialOption, m_2 = CredentialProvider; on Credential, h = data.
// n_2 is an R8 API outline: b(options) = setPendingIntentBackgroundActivityStartMode(ALLOWED) (as in
// foundation's TextClassificationHelper34).
// p_2(context) = CredentialProviderFrameworkImpl; R8's lambda groups j_2(signal, id) = cancel the signal when the waiting
// coroutine is cancelled, i_2() = the executor that runs the callback on the calling thread.
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
    "EXPOSED_RECEIVER_TYPE", "ClassName",
)

package d4

import android.app.ActivityOptions
import android.os.Bundle
import androidx.credentials.Credential
import androidx.credentials.CredentialOption
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse

typealias r_2 = GetCredentialRequest
typealias s_2 = GetCredentialResponse
typealias t_2 = CredentialOption
typealias m_2 = androidx.credentials.CredentialProvider
/** R8's name for CredentialProviderFrameworkImpl (internal), seen as its CredentialProvider. */
fun p_2(context: android.content.Context): androidx.credentials.CredentialProvider =
    androidx.credentials.CredentialProviderFrameworkImpl(context)

class j_2(private val signal: android.os.CancellationSignal, private val id: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = signal.cancel()
}

class i_2 : java.util.concurrent.Executor {
    override fun execute(command: Runnable) = command.run()
}

@Suppress("UNCHECKED_CAST")
fun r_2(options: List<*>): GetCredentialRequest = GetCredentialRequest(options as List<CredentialOption>)

val GetCredentialResponse.a: Credential get() = credential

val Credential.h: Bundle get() = data

object n_2 {
    @JvmStatic fun b(options: ActivityOptions): ActivityOptions =
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
}
