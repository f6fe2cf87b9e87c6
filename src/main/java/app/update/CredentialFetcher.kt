/*
 * Requests a credential for one option from a provider and turns the answer into an ID token
 * string, suspending the caller until the provider reports back. getCredential wraps the provider
 * call in a suspension, picks the provider through createProvider by SDK level, then reads named
 * fields from the returned Bundle and returns the token once the id and token are present and
 * non-empty. describeError formats a caught exception as text for display.
 */
package app.update

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CancellationSignal

import b.q_2

import b8.p_2

import d4.m_2
import d4.r_2
import d4.s_2
import d4.t_2

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import tools.lexi.dashboard.MainActivity

import v8.f0_2
import d4.a
import d4.h
import e4.a
import e4.i
import pb.q
import r5.a
import r5.c
import pb.r
import pb.u

class CredentialFetcher(activity: MainActivity) {

    val activity: q_2 = activity

    /**
     * Any exception raised while reading or checking the bundle is caught and rethrown as the
     * result of i1.h_2(e). A missing id or id token fails at the !! checks, and an empty one fails
     * the length checks, so a normal return always carries a non-empty token.
     */
    suspend fun getCredential(option: t_2): String {
        val ctx: q_2 = activity
        val optionList = p_2.O0(mutableListOf(option))
        val request = r_2(optionList)
        // suspends until the provider answers through the receiver
        val data = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val deferred = pb.g_2(1, f0_2.O(continuation))
            deferred.r()
            val cancellation = CancellationSignal()
            // The same CancellationSignal is handed to the provider below, so the deferred
            // callback and the provider share one signal.
            val callback = d4.j_2(cancellation, 0)
            deferred.u(callback)
            val receiver = o5.i_2(7, deferred)
            val handler = d4.i_2()
            val factory = r5.g_2(ctx, 3)
            val credRequest = request

            val provider: m_2? = when {
                credRequest.equals("androidx.credentials.TYPE_CLEAR_RESTORE_CREDENTIAL") -> {
                    factory.c()
                }

                else -> createProvider(factory, optionList as List<t_2>)
            }

            // With no provider, the error message goes to the receiver, the same object a provider
            // would report through, so both cases end on one result path.
            if (provider == null) {
                receiver.m(
                    e4.g_2("getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added", 1)
                )
            } else {
                provider.onGetCredential(ctx, request, cancellation, handler, receiver)
            }

            // This value is the block's result: either the answer right away, or the suspend
            // marker, in which case the coroutine waits for the continuation to be resumed.
            deferred.q()
        }
        // This expects the answer to be an s_2 whose nested field holds a Bundle. Any other shape
        // throws ClassCastException here, outside the try, so that exception is not passed through
        // i1.h_2.
        val extras = (data as s_2).a.h as Bundle

        return try {
            val id = extras.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
            val idToken = extras.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
            val displayName = extras.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
            val familyName = extras.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
            val givenName = extras.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
            // On API 33 and above the picture URI is read through b.r_2.n. Older levels use the
            // untyped getParcelable with the same key.
            val profilePictureUri = if (Build.VERSION.SDK_INT >= 33) {
                b.r_2.n(extras) as Uri?
            } else {
                extras.getParcelable<Uri>("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI")
            }
            val phoneNumber = extras.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")
            // The !! throws NullPointerException when a key is absent. It is caught below and
            // rethrown through i1.h_2, in the same way as the empty-value checks.
            val checkedId = id!!
            val checkedToken = idToken!!
            // the parsed fields are also copied into a bundle that is not used further
            val bundle = Bundle()
            bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID", checkedId)
            bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN", checkedToken)
            bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME", displayName)
            bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME", familyName)
            bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME", givenName)
            bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER", phoneNumber)
            bundle.putParcelable(
                "com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI",
                profilePictureUri
            )
            if (checkedId.length <= 0) {
                throw IllegalArgumentException("id should not be empty")
            }
            if (checkedToken.length <= 0) {
                throw IllegalArgumentException("idToken should not be empty")
            }
            checkedToken
        } catch (e: Exception) {
            throw i1.h_2(e)
        }
    }

    /**
     * The provider is chosen by SDK level alone. On 34 and above the d4.p_2 provider is used when
     * isAvailableOnDevice is true, otherwise factory.c(). On 33 and below factory.c() is used. The
     * two ranges cover every level, so the final null return is never reached.
     */
    private fun createProvider(factory: r5.g_2, options: List<t_2>): m_2? {
        for (credentialOption in options) {
            // the options are walked but none decides the provider
        }
        if (Build.VERSION.SDK_INT >= 34) {
            val provider = d4.p_2(factory.a)
            if (provider.isAvailableOnDevice()) return provider
            return factory.c()
        }
        if (Build.VERSION.SDK_INT <= 33) {
            return factory.c()
        }
        return null
    }

    /**
     * An e4.f_2 is shown as "X: Y", with X from a() and Y from its i field. Every other exception
     * falls back to toString().
     */
    fun describeError(throwable: Exception): String {
        if (throwable is e4.f_2) {
            return "${throwable.a()}: ${throwable.i}"
        }
        return throwable.toString()
    }
}
