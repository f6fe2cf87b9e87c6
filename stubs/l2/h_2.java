// Shim: R8's name for the ComposeUiNode.Companion instance (androidx.compose.ui.node); Java, as
// ComposeUiNode is internal in Kotlin.
package l2;

import androidx.compose.ui.node.ComposeUiNode;

public final class h_2 {
    public static final ComposeUiNode.Companion c = ComposeUiNode.Companion;
}
