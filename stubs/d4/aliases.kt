// Shim: R8's names for androidx.credentials types, for Kotlin callers: r_2 = GetCredentialRequest,
// s_2 = GetCredentialResponse (a = credential), t_2 = CredentialOption, m_2 = CredentialProvider; on
// Credential, h = data.
@file:Suppress("ClassName")

package d4

import android.os.Bundle
import androidx.credentials.Credential
import androidx.credentials.GetCredentialResponse

typealias r_2 = androidx.credentials.GetCredentialRequest
typealias s_2 = GetCredentialResponse
typealias t_2 = androidx.credentials.CredentialOption
typealias m_2 = androidx.credentials.CredentialProvider

val GetCredentialResponse.a: Credential get() = credential

val Credential.h: Bundle get() = data
