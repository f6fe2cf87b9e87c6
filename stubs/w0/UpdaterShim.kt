// Shim helper: Updater is a value class, so its members have JVM names Java can't call; w0.r_2 calls them here.
package w0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object UpdaterShim {
    @JvmStatic
    fun set(composer: Composer, value: Any?, block: Function2<Any?, Any?, Unit>) = Updater<Any?>(composer).set(value, block)

    @JvmStatic
    fun set(composer: Composer, value: Int, block: Function2<Any?, Int, Unit>) = Updater<Any?>(composer).set(value, block)

    @JvmStatic
    fun reconcile(composer: Composer, block: Function1<Any?, Unit>) = Updater<Any?>(composer).reconcile(block)
}
