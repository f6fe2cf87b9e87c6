// Shim: R8's names for HttpTimeoutConfig (io.ktor.client.plugins), for Kotlin callers: t0_2.a = its
// timeout value check (a static after R8; here through the real setter, which runs it); b = the
// request timeout (R8 writes its field), b(v)/c(v) = the connect/socket timeout setters.
package e7

import io.ktor.client.plugins.HttpTimeoutConfig

typealias t0_2 = HttpTimeoutConfig

fun HttpTimeoutConfig.Companion.a(timeout: Long?): Long? = HttpTimeoutConfig(requestTimeoutMillis = timeout).requestTimeoutMillis

var HttpTimeoutConfig.b: Long?
    get() = requestTimeoutMillis
    set(timeout) { requestTimeoutMillis = timeout }

fun HttpTimeoutConfig.b(timeout: Long?) { connectTimeoutMillis = timeout }

fun HttpTimeoutConfig.c(timeout: Long?) { socketTimeoutMillis = timeout }
