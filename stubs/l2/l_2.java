// Shim: R8's merged static form of the ui.node facades (androidx.compose.ui.node): h = currentValueOf,
// k = invalidateDraw, l = invalidateMeasurement, v = requireLayoutNode. Java, as requireLayoutNode
// and LayoutNode are internal in Kotlin.
package l2;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.node.LayoutModifierNodeKt;
import androidx.compose.ui.node.LayoutNode;

public final class l_2 {
    public static Object h(CompositionLocalConsumerModifierNode node, CompositionLocal local) {
        return CompositionLocalConsumerModifierNodeKt.currentValueOf(node, local);
    }

    public static void k(DrawModifierNode node) {
        DrawModifierNodeKt.invalidateDraw(node);
    }

    public static void l(LayoutModifierNode node) {
        LayoutModifierNodeKt.invalidateMeasurement(node);
    }

    public static LayoutNode v(DelegatableNode node) {
        return DelegatableNodeKt.requireLayoutNode(node);
    }
}
