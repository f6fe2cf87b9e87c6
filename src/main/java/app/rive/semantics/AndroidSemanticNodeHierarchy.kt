/*
 * Links one node info to its parent and children in the projected hierarchy, translating node ids
 * into virtual ids through the registry.
 */
package app.rive.semantics

import android.view.View
import z3.AccessibilityNodeInfoCompat

internal fun AccessibilityNodeInfoCompat.applySemanticNodeHierarchy(
    host: View,
    riveNodeId: Int,
    hierarchy: ProjectedSemanticHierarchy,
    registry: AndroidVirtualNodeIdRegistry,
): Boolean {
    if (!hierarchy.contains(riveNodeId) || registry.virtualIdForRiveNode(riveNodeId) == null) {
        return false
    }
    // Every id is resolved before the info is changed. A missing mapping therefore returns false
    // and leaves it untouched.
    val parentRiveNodeId = hierarchy.parentOf(riveNodeId)
    val parentVirtualId = if (parentRiveNodeId != null) {
        registry.virtualIdForRiveNode(parentRiveNodeId)
            ?: return false
    } else {
        null
    }
    // map is inline, so this return false exits the whole function, not just the lambda.
    val childVirtualIds = hierarchy.childrenOf(riveNodeId).map { childId ->
        registry.virtualIdForRiveNode(childId) ?: return false
    }

    // A root node has no parent, so setParent is skipped and only children are added.
    if (parentVirtualId != null) {
        setParent(host, parentVirtualId)
    }
    childVirtualIds.forEach { childVirtualId ->
        addChild(host, childVirtualId)
    }
    return true
}
