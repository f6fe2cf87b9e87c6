// Shim: the tree's human name for kotlin.Unit (R8's a8.d0_2), with the JVM's Unit.INSTANCE.
package basics

typealias Unit = kotlin.Unit

val kotlin.Unit.INSTANCE: kotlin.Unit get() = kotlin.Unit
