/*
 * Extends PropertyReference0 so a bound receiver can be read through the property interface.
 * Invoke delegates to get, while the getter and the reflected form come from Reflection.property0.
 */
package app.functions

import runtime.ReadableValue
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KCallable
import kotlin.reflect.KProperty0

// Bound property reference: variant 0 reads a value holder, any other the receiver's class name.
class ValueGetterRef(
    flags: Int,
    val variant: Int,
    owner: Class<*>,
    boundReceiver: Any?, name: String, signature: String,
) : PropertyReference0(boundReceiver, owner, name, signature, flags) {
    override fun computeReflected(): KCallable<*> = Reflection.property0(this)

    override fun get(): Any? = when (variant) {
        // Variant 0 needs a ReadableValue receiver, or the cast throws.
        0 -> (receiver as ReadableValue<*>).value
        else -> receiver.javaClass.simpleName
    }

    override fun invoke(): Any? = get()

    @Suppress("UNCHECKED_CAST")
    override val getter: KProperty0.Getter<Any?>
        get() = (reflected as KProperty0<Any?>).getter
}
