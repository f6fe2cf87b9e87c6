// Shim: R8's static form of LayoutNodeKt (androidx.compose.ui.node): a = requireOwner. Java, as LayoutNode
// and Owner are internal in Kotlin.
package l2;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.LayoutNodeKt;
import androidx.compose.ui.node.Owner;

public final class j0_2 {
    public static Owner a(LayoutNode node) {
        return LayoutNodeKt.requireOwner(node);
    }
}
