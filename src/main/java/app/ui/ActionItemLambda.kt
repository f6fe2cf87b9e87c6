package app.ui

import meta.ActionItem

/** A message's tap (R8's lambda group, [kind] 2): opens the message at [index] through [item]. */
class ActionItemLambda(private val item: ActionItem, private val index: Int, kind: Int) : () -> Unit {
    override fun invoke() = item.onOpen(index)
}
