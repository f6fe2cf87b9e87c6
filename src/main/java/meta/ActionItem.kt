package meta

import app.ui.NavItem

/**
 * What a message's body does with the learner's picks (ChatController's role for ComposeBlockLambda):
 * [onAction] gives the menu for a selected text, [onClose] ends the selection, [onOpen] opens the
 * message at an index.
 */
class ActionItem(
    @JvmField val onAction: (String) -> List<NavItem>,
    @JvmField val onClose: () -> Unit,
    @JvmField val onOpen: (Int) -> Unit,
)
