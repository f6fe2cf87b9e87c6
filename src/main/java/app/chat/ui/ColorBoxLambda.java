/*
 * Emits content from a packed long and a Modifier as a composable Function2. When the long is not
 * the marker value, it builds a layout node whose modifier is sized from the two halves of that
 * long, places an icon inside it with no modifier, and then closes the node. When the long is the
 * marker, it draws the icon directly with the given modifier. Each branch runs inside its own
 * replaceable group, so switching between them replaces the earlier output instead of reusing it.
 */
package app.chat.ui;

import kotlin.Unit;
import i3.h_2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.foundation.layout.BoxKt;
import z.r1_2;

public final class ColorBoxLambda implements Function2 {
   public final long color;
   public final Modifier modifier;

   public ColorBoxLambda(long color, Modifier modifier) {
      this.color = color;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // Only the value 2 in the low two bits allows a skip; the low bit goes to shouldExecute
      // along with that test.
      boolean shouldRun = (changed & 3) != 2;
      int skipFlag = changed & 1;
      Composer composerImpl = (Composer)composer;
      if (composerImpl.shouldExecute(shouldRun, skipFlag)) {
         long color = this.color;
         Modifier modifier = this.modifier;
         // a packed pair of NaN floats marks an unspecified value
         if (color != 9205357640488583168L) {
            composerImpl.startReplaceableGroup(-1244013944);
            // h_2.b and h_2.a split the long into the first two bounds of sizeIn, and both
            // remaining bounds are passed as 0.
            Modifier sizedModifier = r1_2.sizeIn(modifier, h_2.b(color), h_2.a(color), 0.0F, 0.0F, 12);
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
            CompositionLocalMap density = composerImpl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composerImpl, sizedModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A node is created only while the composer is inserting; during recomposition the
            // existing node is reused. The setters below must run between startReusableNode and
            // endNode.
            composerImpl.startReusableNode();
            if (composerImpl.getInserting()) {
               composerImpl.createNode(constructor);
            } else {
               composerImpl.useNode();
            }

            w0.r_2.H(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), composerImpl);
            w0.r_2.H(density, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composerImpl);
            w0.r_2.w(composerImpl, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            w0.r_2.D(ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion(), composerImpl);
            w0.r_2.H(materialized, ComposeUiNode.Companion.getSetModifier(), composerImpl);
            // Because it is drawn after the setters and before endNode, the icon becomes a child
            // of this node.
            IconRenderer.drawIcon(0, 1, null, composerImpl);
            composerImpl.endNode();
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.startReplaceableGroup(-1243644858);
            IconRenderer.drawIcon(0, 0, modifier, composerImpl);
            composerImpl.endReplaceGroup();
         }
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
