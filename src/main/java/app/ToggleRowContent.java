/*
 * Composable content that emits one layout node and places a single t0.e0_2.a child in it, passing
 * checked, onCheckedChange and enabled. The node's modifier is built from Sizes.rowSize and medium
 * spacing. When the runtime allows a skip, it skips to the group end instead. It follows the same
 * node-emission sequence as SignOutRowContent.
 */
package app;

import kotlin.Unit;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import kotlin.jvm.functions.Function0;

public final class ToggleRowContent
  implements Function2
{
  public final boolean checked;
  public final Function1 onCheckedChange;
  public final boolean enabled;
  
  public ToggleRowContent(Function1 onCheckedChange, boolean checked, boolean enabled)
  {
    this.checked = checked;
    this.onCheckedChange = onCheckedChange;
    this.enabled = enabled;
  }
  
  @Override
  public final Object invoke(Object composerArg, Object changed)
  {
    Composer composer = (Composer) composerArg;
    int changedFlags = (Integer) changed;
    // For example, changed 2 gives shouldRun false, while 0, 1 and 3 give true, and bit 0 is
    // passed on as forceFlag.
    boolean shouldRun = (changedFlags & 3) != 2;
    int forceFlag = changedFlags & 1;
    Composer composerImpl = (Composer) composer;
    if (composerImpl.shouldExecute(shouldRun, forceFlag))
    {
      Modifier modifier = z.c_2.w(z.r1_2.f(k1.n_2.a, Sizes.rowSize), Spacing.getMedium(), 0.0F, 2);
      // The measure policy is built from k1.d_2.k and false on every run and is not remembered.
      MeasurePolicy measurePolicy = z.o_2.d(k1.d_2.k, false);
      int keyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
      androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
      Modifier materialized = k1.a_2.c(modifier, composerImpl);
      l2.h_2.c.getClass();
      Function0 factory = l2.g_2.b;
      // startReusableNode must be matched by the endNode below, with the create-or-reuse choice
      // and the five w0.r_2 calls between them in this order.
      composerImpl.startReusableNode();
      if (composerImpl.getInserting()) {
        composerImpl.createNode(factory);
      } else {
        composerImpl.useNode();
      }
      w0.r_2.H(measurePolicy, l2.g_2.f, composerImpl);
      w0.r_2.H(localMap, l2.g_2.e, composerImpl);
      w0.r_2.w(composerImpl, keyHash, l2.g_2.g);
      w0.r_2.D(l2.g_2.h, composerImpl);
      w0.r_2.H(materialized, l2.g_2.d, composerImpl);
      // The child gets the captured values directly, including onCheckedChange, which is neither
      // wrapped nor remembered here, and 0 as its final int.
      t0.e0_2.a(this.checked, this.onCheckedChange, null, this.enabled, null, composerImpl, 0);
      composerImpl.endNode();
    }
    else
    {
      // Skipping leaves the previously emitted node and its child untouched.
      composerImpl.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
