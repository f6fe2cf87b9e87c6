/*
 * Writes each received value into map under key, cast per kind; non-zero kinds store its e()
 * result.
 */
package app.ui

import r.e

class MapPutCallback(
    private val map: MutableMap<String, Any?>,
    private val key: String,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> map[key] = o as j2.u_2
            else -> map[key] = (o as r.c_2).e()
        }
    }
}
