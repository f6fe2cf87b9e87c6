/*
 * Coroutine body with behaviours picked by kind h, which create carries into each new instance
 * that invoke then runs. Kind 0 registers a lifecycle scope controller as an observer or cancels
 * the scope's job, kind 1 fires a tap haptic or sets a flag, kind 2 refreshes navigation when an
 * index is present, and the default path swaps the job held in a pending state's connection. j
 * holds the captured object; i holds either a second capture or, for kinds 0, 3 and 4, the value
 * passed to invoke.
 */
package androidx.lifecycle;

import java.util.concurrent.atomic.AtomicReference;

import app.ui.AppContextHolder;
import app.ui.HapticType;
import app.ui.NavigationState;
import kotlinx.coroutines.Job;
import textinput.PendingState;

public final class r_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final int h;
   public Object i;
   public final Object j;

   public r_2(Object captured, kotlin.coroutines.Continuation completion, int kind) {
      super(2, completion);
      h = kind;
      j = captured;
   }

   public r_2(Object first, Object captured, kotlin.coroutines.Continuation completion, int kind) {
      super(2, completion);
      h = kind;
      i = first;
      j = captured;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) p2;
      switch (h) {
         case 0: {
            // Kinds 0 and 1 run the body but return Unit whatever its result.
            final r_2 c0 = (r_2) create(p1, completion);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            c0.invokeSuspend(unit);
            return unit;
         }
         case 1: {
            final r_2 c1 = (r_2) create(p1, completion);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            c1.invokeSuspend(unit);
            return unit;
         }
         case 2:
            // Kinds 2 onward return whatever invokeSuspend yields.
            return ((r_2) create(p1, completion)).invokeSuspend(kotlin.Unit.INSTANCE);
         case 3:
            return ((r_2) create(p1, completion)).invokeSuspend(kotlin.Unit.INSTANCE);
         default:
            return ((r_2) create(p1, completion)).invokeSuspend(kotlin.Unit.INSTANCE);
      }
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation args) {
      switch (h) {
         case 0:
            final r_2 create0 = new r_2((LifecycleCoroutineScopeImpl) this.j, args, 0);
            // The invoke argument becomes i, which invokeSuspend reads as the CoroutineScope.
            create0.i = value;
            return create0;
         case 1:
            // Kinds 1 and 2 copy i over and ignore the invoke argument.
            return new r_2((kotlin.jvm.functions.Function1) this.i, (androidx.compose.runtime.MutableState) this.j, args, 1);
         case 2:
            return new r_2((Integer) this.i, (NavigationState) this.j, args, 2);
         case 3:
            final r_2 create3 = new r_2((String) this.j, args, 3);
            create3.i = value;
            return create3;
         default:
            final r_2 create4 = new r_2((PendingState) this.j, args, 4);
            create4.i = value;
            return create4;
      }
   }

   @Override
   public final Object invokeSuspend(Object args) {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      switch (h) {
         case 0: {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            a.a_2.R(args);
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.i;
            LifecycleCoroutineScopeImpl controller = (LifecycleCoroutineScopeImpl) this.j;
            Lifecycle lifecycle = controller.getLifecycle$lifecycle_common();
            // Lifecycle.State orders DESTROYED below INITIALIZED, so only a destroyed lifecycle
            // takes the else branch, which cancels the scope's Job when the context has one.
            if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
               lifecycle.addObserver(controller);
            } else {
               kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) scope.getCoroutineContext().get(kotlinx.coroutines.Job.Key);
               if (job != null) {
                  job.cancel((java.util.concurrent.CancellationException) null);
               }
            }
            return unit;
         }
         case 1: {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            a.a_2.R(args);
            androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.j;
            // A first run with false only sets the flag; later runs while it stays true invoke the
            // callback with Tap.
            if ((Boolean) state.getValue()) {
               ((kotlin.jvm.functions.Function1) this.i).invoke(HapticType.Tap);
            } else {
               state.setValue(true);
            }
            return unit;
         }
         case 2: {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            a.a_2.R(args);
            // A null index skips the refresh.
            if ((Integer) this.i != null) {
               ((NavigationState) this.j).refresh();
            }
            return unit;
         }
         default: {
            kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            a.a_2.R(args);
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.i;
            PendingState pending = (PendingState) this.j;
            // getAndSet reads and empties the slot in one step; the old job is passed into the
            // m0_2 block.
            kotlinx.coroutines.Job previous = (kotlinx.coroutines.Job) pending.connection.getAndSet(null);
            AtomicReference connection = pending.connection;
            Job job = pb.y_2.w(scope, null, new m0_2(previous, pending, null, 22), 3);
            while (true) {
               // Stores the new job only if the slot is still empty and returns true; if another
               // thread filled it first, returns false; if the slot was emptied again in between,
               // the loop retries.
               if (connection.compareAndSet(null, job)) {
                  return true;
               }
               if (connection.get() != null) {
                  return false;
               }
            }
         }
      }
   }
}
