// Shim: R8's names for androidx.credentials' provider factory, for Kotlin callers: g_2 = CredentialProviderFactory
// (g_2(context, id): R8's merged-class id is dropped; a = its context, c() = the best provider the device has,
// falling back to the pre-Android-14 one).
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
    "EXPOSED_RECEIVER_TYPE", "ClassName",
)

package r5

import android.content.Context
import androidx.credentials.CredentialProvider
import androidx.credentials.CredentialProviderFactory

typealias g_2 = CredentialProviderFactory

@Suppress("UNUSED_PARAMETER")
fun g_2(context: Context, id: Int): CredentialProviderFactory = CredentialProviderFactory(context)

val CredentialProviderFactory.a: Context get() = context

fun CredentialProviderFactory.c(): CredentialProvider? = getBestAvailableProvider(true)
