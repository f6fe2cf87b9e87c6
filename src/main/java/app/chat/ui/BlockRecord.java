/*
 * Packages one of four composable calls as a Function2 that takes a Composer and a changed mask,
 * choosing the call by kind and filling its arguments from three stored slots. Kinds 0, 1 and the
 * default re-run an icon, linkified-text or title composable with the stored values. Kind 2 runs
 * z_2.e over a MutableTransitionState, with enter and exit transitions that combine l0_2 effects
 * with scaling. The general constructor stores a String in first, so kinds 0 and 2 depend on their
 * own constructors to supply an OffsetProvider or a MutableTransitionState.
 */
package app.chat.ui;

import kotlin.Unit;
import e1.n_2;
import app.ui.AnswerViews;
import app.ui.ChatComponents;
import app.ui.EasingPresets;
import app.ui.Update;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import q.l0_2;
import q.z_2;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BlockRecord implements Function2 {
   /**
    * Picks the branch in invoke; the constructors for kinds 0 and 2 fix it, while the general
    * constructor passes its argument through unchecked.
    */
   public final int kind;
   public final Object first;
   /**
    * Forwarded unchanged as the long argument of whichever call the kind selects.
    */
   public final long second;
   public final Object third;

   public BlockRecord(String first, long second, Object third, int changed, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0: {
         OffsetProvider icon = (OffsetProvider)this.first;
         Modifier modifier = (Modifier)this.third;
         Composer composer = (Composer)composerArg;
         // The flags come from updateChangedFlags(1) and not from changedArg, so kinds 0, 1 and
         // the default ignore the incoming mask.
         int flags = RecomposeScopeImplKt.updateChangedFlags(1);
         IconRenderer.drawSizedIcon(icon, modifier, this.second, composer, flags);
         break;
      }
      case 1: {
         String text = (String)this.first;
         Modifier modifier = (Modifier)this.third;
         Composer composer = (Composer)composerArg;
         int flags = RecomposeScopeImplKt.updateChangedFlags(1);
         ChatComponents.LinkifiedText(text, this.second, modifier, composer, flags);
         break;
      }
      case 2: {
         MutableTransitionState state = (MutableTransitionState)this.first;
         Update update = (Update)this.third;
         Composer composer = (Composer)composerArg;
         int changed = (Integer)changedArg;
         // Only the value 2 in the low two bits allows skipping; shouldExecute decides from that
         // test together with the low bit.
         boolean shouldRun = (changed & 3) != 2;
         int skipFlag = changed & 1;
         Composer composerImpl = (Composer)composer;
         if (composerImpl.shouldExecute(shouldRun, skipFlag)) {
            // Enter combines l0_2.d with a scale-in from 0 on softSpec, and exit combines l0_2.e
            // with a scale-out to 0 on fastSpec; both scales receive this.second as their third
            // argument.
            EnterTransition enter = l0_2.d(EasingPresets.mediumSpec(), 2);
            SpringSpec spec = EasingPresets.softSpec();
            long offset = this.second;
            z_2.e(state, null, enter.plus(l0_2.scaleIn(spec, 0.0F, offset, 2)),
                  l0_2.e(EasingPresets.fastSpec(), 2).plus(l0_2.scaleOut(EasingPresets.fastSpec(), 0.0F, offset, 2)), null,
                  n_2.c(-1368598291, new ComposeLambda2(5, update), composerImpl), composerImpl, 196608);
         } else {
            // Skipping leaves the group's earlier output in place instead of emitting it again.
            composerImpl.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      default: {
         String title = (String)this.first;
         String subtitle = (String)this.third;
         Composer composer = (Composer)composerArg;
         int flags = RecomposeScopeImplKt.updateChangedFlags(1);
         AnswerViews.showTitle(title, this.second, subtitle, composer, flags);
         break;
      }
      }

      return Unit.INSTANCE;
   }

   public BlockRecord(MutableTransitionState first, long second, Update third) {
      this.kind = 2;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   public BlockRecord(OffsetProvider first, Modifier third, long second, int changed) {
      this.kind = 0;
      this.first = first;
      this.third = third;
      this.second = second;
   }
}
