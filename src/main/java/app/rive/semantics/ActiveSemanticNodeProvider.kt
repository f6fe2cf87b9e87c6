/*
 * Exposes another accessibility node provider only for the host view and for virtual nodes the
 * caller reports as active. Queries on any other id return null, false or nothing. Most entry
 * points first run the synchronization callback so the active set and focus ids are current before
 * they are checked. performAction also reads the accessibility-focused id before and after
 * delegating, and reports a change through the focus-changed callback.
 */
package app.rive.semantics

import android.os.Bundle
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import z3.AccessibilityNodeInfoCompat
import z3.AccessibilityNodeProviderCompat

/**
 * All state lives behind these callbacks, so the active set and the focus ids are read fresh on
 * each call rather than cached here.
 */
internal class ActiveSemanticNodeProvider(
    private val delegate: AccessibilityNodeProviderCompat,
    private val isActiveVirtualNode: (Int) -> Boolean,
    private val accessibilityFocusedVirtualNodeId: () -> Int,
    private val inputFocusedVirtualNodeId: () -> Int,
    private val synchronizeBeforeQuery: () -> Unit,
    private val onAccessibilityFocusChanged: (previousVirtualNodeId: Int, newVirtualNodeId: Int) -> Unit,
) : AccessibilityNodeProviderCompat() {

    override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat? {
        if (isQueryable(virtualViewId)) {
            return delegate.createAccessibilityNodeInfo(virtualViewId)
        }
        return null
    }

    override fun findAccessibilityNodeInfosByText(
        text: String,
        virtualViewId: Int,
    ): MutableList<AccessibilityNodeInfoCompat>? {
        if (isQueryable(virtualViewId)) {
            return delegate.findAccessibilityNodeInfosByText(text, virtualViewId)
        }
        return null
    }

    override fun findFocus(focus: Int): AccessibilityNodeInfoCompat? {
        synchronizeBeforeQuery()
        // Focus kinds other than input and accessibility map to null, skip the active check and go
        // straight to the delegate.
        val focusedVirtualId = when (focus) {
            AccessibilityNodeInfo.FOCUS_INPUT -> inputFocusedVirtualNodeId()
            AccessibilityNodeInfo.FOCUS_ACCESSIBILITY -> accessibilityFocusedVirtualNodeId()
            else -> null
        }
        // Int.MIN_VALUE means that no virtual node currently holds the focus.
        if (focusedVirtualId != null && focusedVirtualId != Int.MIN_VALUE && !isActiveVirtualNode(focusedVirtualId)) {
            return null
        }
        return delegate.findFocus(focus)
    }

    override fun performAction(
        virtualViewId: Int,
        action: Int,
        arguments: Bundle?,
    ): Boolean {
        if (!isQueryable(virtualViewId)) {
            return false
        }
        // The focused id is read before delegating, because the delegate's action may move focus.
        // For example, if focus sits on 3 and ACTION_ACCESSIBILITY_FOCUS on 5 succeeds, the
        // callback receives (3, 5). A failed action, an unchanged id or any other action type
        // sends no callback.
        val previousAccessibilityFocusedVirtualNodeId = accessibilityFocusedVirtualNodeId()
        val performed = delegate.performAction(virtualViewId, action, arguments)
        val newAccessibilityFocusedVirtualNodeId = accessibilityFocusedVirtualNodeId()
        if (
            performed &&
            previousAccessibilityFocusedVirtualNodeId != newAccessibilityFocusedVirtualNodeId &&
            action.isAccessibilityFocusAction()
        ) {
            onAccessibilityFocusChanged(
                previousAccessibilityFocusedVirtualNodeId,
                newAccessibilityFocusedVirtualNodeId,
            )
        }
        return performed
    }

    override fun addExtraDataToAccessibilityNodeInfo(
        virtualViewId: Int,
        info: AccessibilityNodeInfoCompat,
        extraDataKey: String,
        arguments: Bundle?,
    ) {
        if (isQueryable(virtualViewId)) {
            delegate.addExtraDataToAccessibilityNodeInfo(virtualViewId, info, extraDataKey, arguments)
        }
    }

    /**
     * The synchronization callback runs on every check, so each gated query triggers one sync. The
     * host view id always passes, whatever the active set holds.
     */
    private fun isQueryable(virtualViewId: Int): Boolean {
        synchronizeBeforeQuery()
        return virtualViewId == AccessibilityNodeProvider.HOST_VIEW_ID || isActiveVirtualNode(virtualViewId)
    }

    private fun Int.isAccessibilityFocusAction(): Boolean {
        return this == AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS ||
            this == AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS
    }
}
