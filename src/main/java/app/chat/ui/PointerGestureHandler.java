/*
 * Runs one of four tap-gesture detectors inside a pointer-input scope, choosing by kind and
 * filling its arguments from three untyped slots. Kind 0 uses detectTapAndPress with a press block
 * and a state updater. Kinds 1, 2 and the default call s2_2.detectTapGestures with a tap handler
 * built from the slots, and kind 2 also passes a second callback. Each branch returns
 * COROUTINE_SUSPENDED unchanged, so the calling coroutine can resume later, and returns Unit
 * otherwise.
 */
package app.chat.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;

import kotlin.Unit;
import app.ui.CalendarDayTap;
import kotlin.coroutines.Continuation;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui.KeyboardDoneAction;
import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import app.PointerStateHandler;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import pb.y_2;
import kotlinx.coroutines.CoroutineScope;
import v.s2_2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.gestures.PressGestureScopeImpl;
import androidx.compose.runtime.MutableState;
import kotlinx.datetime.LocalDate;

public final class PointerGestureHandler implements PointerInputEventHandler {
   /**
    * Kinds 2 and 3 come from the typed constructors; kinds 0 and 1 come only from the general one,
    * whose slot contents must match the casts in invoke.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public PointerGestureHandler(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(PointerInputScope scope, Continuation continuation) {
      int kind = this.kind;
      Object unit = Unit.INSTANCE;
      Object second = this.second;
      Object third = this.third;
      Object first = this.first;
      switch(kind) {
      case 0: {
         // first must be a CoroutineScope, and second and third must be MutableStates; second goes
         // to the press block and third to the tap callback.
         GestureStateBlock block = new GestureStateBlock((CoroutineScope)first, (MutableState)second, null);
         MutableState state = (MutableState)third;
         StateUpdater updater = new StateUpdater(state, 3);
         Function3 dispatcher = s2_2.NoPressGesture;
         PressGestureScopeImpl pressScope = new PressGestureScopeImpl(scope);
         Object result = TapGestureDetectorKt.detectTapAndPress(scope, block, (Function1) updater, continuation);
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // Any result other than the suspension marker becomes Unit, as in the other branches.
         if (result != suspended) {
            result = unit;
         }

         return result == suspended ? result : unit;
      }
      case 1: {
         ArrayList list = (ArrayList)first;
         Function2 handler = (Function2)second;
         LocalDate ticker = (LocalDate)third;
         // first must be an ArrayList, second a Function2 and third a LocalDate; CalendarDayTap
         // also receives the pointer scope itself.
         Object result = s2_2.detectTapGestures(scope, null, null, new CalendarDayTap(list, scope, handler, ticker), continuation, 7);
         return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
      }
      case 2: {
         MutableState state = (MutableState)second;
         MutableState otherState = (MutableState)third;
         app.ui.StateUpdater updater = new app.ui.StateUpdater(state, otherState, 4);
         Function0 function = (Function0)first;
         // The StateUpdater built from both states goes in the argument slot just before the
         // KeyboardDoneAction that wraps first.
         Object result = s2_2.detectTapGestures(scope, updater, null, new KeyboardDoneAction(3, function), continuation, 6);
         return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
      }
      // Every kind other than 0, 1 and 2 lands here and expects a Function2, a MutableState and a
      // Function1.
      default: {
         // The default branch expects a Function2 in first, a MutableState in second and a
         // Function1 in third; the kind-3 constructor fills the slots that way.
         Function2 handler = (Function2)first;
         Function1 callback = (Function1)third;
         MutableState state = (MutableState)second;
         Object result = s2_2.detectTapGestures(scope, null, null, new PointerStateHandler(handler, callback, state, 0), continuation, 7);
         return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
      }
      }
   }

   /**
    * Fills the slots in the layout the default branch casts: the handler in first, the state in
    * second and the callback in third.
    */
   public PointerGestureHandler(Function2 first, Function1 third, MutableState second) {
      this.kind = 3;
      this.first = first;
      this.third = third;
      this.second = second;
   }

   /**
    * Fills the slots for kind 2: the two states in second and third, and the Function0 in first.
    */
   public PointerGestureHandler(MutableState second, MutableState third, Function0 first) {
      this.kind = 2;
      this.second = second;
      this.third = third;
      this.first = first;
   }
}
