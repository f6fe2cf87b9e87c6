package app.update

import android.util.Log
import android.widget.Toast
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.lifecycle.lifecycleScope
import app.ui.SharedState
import app.ui.Store
import app.ui.Strings
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import common.requestRefresh
import java.security.SecureRandom
import java.util.Base64
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The Credential Manager Google sign-in (moved here from androidx/lifecycle/CoroutineTaskRunner.kt,
 * kind 16, and its launcher from app/adapter/RefAdapter.kt, branch 16; both files are left out).
 * The server client id is the store's "google_client_id" setting.
 */
fun launchGoogleSignIn(fetcher: CredentialFetcher, block: () -> Unit) {
    fetcher.activity.lifecycleScope.launch { googleSignIn(fetcher, block) }
}

/** Gets a Google ID token (saved account first, else the sign-in sheet) and hands it to Root's sign-in return. */
suspend fun googleSignIn(signIn: CredentialFetcher, extra: () -> Unit) {
    // The nonce is generated once and used for both token requests, so the fallback sheet and
    // the stored session use the same nonce.
    // 32 random bytes encode to 43 URL-safe Base64 characters once padding is dropped.
    val bytes = ByteArray(32)
    SecureRandom().nextBytes(bytes)
    val nonce = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    val clientId = Store(signIn.activity).read("google_client_id")
    val token: String = try {
        try {
            signIn.getCredential(GetGoogleIdOption.Builder().setServerClientId(clientId).setNonce(nonce).build())
        } catch (missing: NoCredentialException) {
            // No saved credential: retry with the sign-in sheet.
            Log.w("LexiGoogle", "quick sheet: " + signIn.describeError(missing))
            signIn.getCredential(GetSignInWithGoogleOption.Builder(clientId).setNonce(nonce).build())
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: GetCredentialCancellationException) {
        Log.w("LexiGoogle", signIn.describeError(e))
        val message = e.errorMessage
        if (message != null && message.contains("Account reauth failed", false)) {
            val text = Strings.get("google_unknown")
            Toast.makeText(signIn.activity, text, 1).show()
        }
        return
    } catch (e: NoCredentialException) {
        Log.w("LexiGoogle", "picker: " + signIn.describeError(e))
        extra.invoke()
        return
    } catch (e: Exception) {
        Log.e("LexiGoogle", signIn.describeError(e), e)
        val failure = e as? GetCredentialException
        val message: CharSequence? = failure?.errorMessage ?: e.message
        val text = "Google: " + message
        Toast.makeText(signIn.activity, text, 1).show()
        return
    }
    // Session fields and the sync hook are set only after a token was obtained; every
    // failure path above returns before this.
    SharedState.pendingIdToken = token
    SharedState.pendingNonce = nonce
    requestRefresh()
}
