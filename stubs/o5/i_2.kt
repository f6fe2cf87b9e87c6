// Shim: R8's merged callback group o5.i_2 (constructor: class id, continuation), the kind CredentialManager's
// getCredential inlines (7): the provider's answer resumes the waiting coroutine; m = onError. o5.i_2(10), with the
// class id alone, is a VelocityTracker, whose j = calculateVelocity(maximumVelocity), Velocity packed (x high, y low).
@file:Suppress("ClassName")

package o5

import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity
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

fun i_2(@Suppress("UNUSED_PARAMETER") id: Int): VelocityTracker = VelocityTracker()

fun VelocityTracker.j(maximumVelocity: Long): Long {
    val velocity = calculateVelocity(Velocity(Float.fromBits((maximumVelocity shr 32).toInt()), Float.fromBits(maximumVelocity.toInt())))
    return (velocity.x.toRawBits().toLong() shl 32) or (velocity.y.toRawBits().toLong() and 0xffffffffL)
}
