// Shims: made-up names under `functions` for kotlin.jvm.functions, for Kotlin callers.
package functions

typealias Callback = Function1<Any?, Any?>
typealias BinaryFunction<P1, P2, R> = kotlin.jvm.functions.Function2<P1, P2, R>
typealias Function2<P1, P2, R> = kotlin.jvm.functions.Function2<P1, P2, R>
