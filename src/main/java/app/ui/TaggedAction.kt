/*
 * A single function object whose kind decides how value is applied to the argument. It can set a
 * bearer Authorization header and timeouts on an HTTP request, set a semantics content description
 * (with an image role for kinds above 4), or compare value with a KeyValue's key.
 */
package app.ui

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import io.ktor.client.plugins.timeout
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders

class TaggedAction(
    val value: String?,
    val kind: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        val tag = kind
        when (tag) {
            0 -> {
                val emitterSafely = p1 as HttpRequestBuilder
                emitterSafely.header(HttpHeaders.Authorization, "Bearer " + value)
                // Only connecting is bounded, to 8 seconds; the request and socket timeouts are
                // set to Long.MAX_VALUE.
                emitterSafely.timeout {
                    connectTimeoutMillis = 8000L
                    requestTimeoutMillis = Long.MAX_VALUE
                    socketTimeoutMillis = Long.MAX_VALUE
                }
            }
            1 -> {
                val scope = p1 as SemanticsPropertyReceiver
                // Kind 1 skips a null value, while kind 2 and kinds above 4 require a non-null
                // value.
                if (value != null) {
                    scope.contentDescription = value
                }
            }
            2 -> {
                val scope = p1 as SemanticsPropertyReceiver
                scope.contentDescription = value!!
            }
            // Kinds 3 and 4 return a Boolean rather than Unit.
            3, 4 -> {
                val kv = p1 as KeyValue
                return (value == kv.key)
            }
            else -> {
                val scope = p1 as SemanticsPropertyReceiver
                scope.contentDescription = value!!
                scope.role = Role.Image
            }
        }
        return Unit
    }

}
