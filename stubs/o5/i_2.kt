// Shim: R8's merged callback group o5.i_2 (constructor: class id, continuation), the kind CredentialManager's
// getCredential inlines (7): the provider's answer resumes the waiting coroutine; m = onError.
@file:Suppress("ClassName")

package o5

import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class i_2(private val id: Int, private val continuation: CancellableContinuation<Any?>) :
    CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
    override fun onResult(result: GetCredentialResponse) {
        if (continuation.isActive) continuation.resume(result)
    }

    override fun onError(e: GetCredentialException) = m(e)

    fun m(e: GetCredentialException) {
        if (continuation.isActive) continuation.resumeWithException(e)
    }
}
