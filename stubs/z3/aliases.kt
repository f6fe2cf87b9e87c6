// Shim: R8's names for androidx.core.view.accessibility types (the tree's half-renamed imports
// `z3.AccessibilityNodeInfoCompat`/`z3.AccessibilityNodeProviderCompat`), for Kotlin callers.
package z3

typealias AccessibilityNodeInfoCompat = androidx.core.view.accessibility.AccessibilityNodeInfoCompat
typealias AccessibilityNodeProviderCompat = androidx.core.view.accessibility.AccessibilityNodeProviderCompat
