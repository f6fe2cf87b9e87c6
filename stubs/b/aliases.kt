// Shim: R8's names in package b, for Kotlin callers: q_2 = ComponentActivity (androidx.activity).
@file:Suppress("ClassName")

package b

typealias q_2 = androidx.activity.ComponentActivity

// r_2 is an R8 API outline: n(extras) = the API 33 typed getParcelable of googleid's profile picture URI
// (GoogleIdTokenCredential.createFrom).
object r_2 {
    @JvmStatic fun n(extras: android.os.Bundle): android.net.Uri? =
        extras.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", android.net.Uri::class.java)
}
