/*
 * Supplies a CollectionUtil whose prepare step returns its KeyInput unchanged, cast to
 * PreparedType.
 */
package app.adapter

import types.KeyInput
import typesystem.CollectionUtil
import typesystem.PreparedType

object IdentityConverter : CollectionUtil() {

    override fun prepare(type: KeyInput): PreparedType {
        return type as PreparedType
    }
}
