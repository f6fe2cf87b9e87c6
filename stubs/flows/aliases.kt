// Shim: the tree's human name for kotlinx.coroutines.flow.FlowCollector (R8's sb.h_2), used without type arguments.
package flows

typealias FlowCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
