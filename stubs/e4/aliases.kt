// Shim: R8's names for androidx.credentials.exceptions, for Kotlin callers: f_2 = GetCredentialException
// (a() = type, i = errorMessage).
@file:Suppress("ClassName")

package e4

import androidx.credentials.exceptions.GetCredentialException

typealias f_2 = GetCredentialException

fun GetCredentialException.a(): String = type

val GetCredentialException.i: CharSequence? get() = errorMessage

/** R8's name for GetCredentialProviderConfigurationException (the merged-class id is dropped). */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun g_2(message: String, id: Int) = androidx.credentials.exceptions.GetCredentialProviderConfigurationException(message)
