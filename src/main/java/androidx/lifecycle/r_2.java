package androidx.lifecycle;

import java.util.concurrent.atomic.AtomicReference;

import app.ui.AppContextHolder;
import app.ui.HapticType;
import app.ui.NavigationState;
import pb.m1_2;
import textinput.PendingState;

/**
 * One class holds five coroutine bodies, and h picks both the body and how create rebuilds it.
 */
public final class r_2 extends g8.j_2 implements p8.m_2 {
   public final int h;
   public Object i;
   public final Object j;

   public r_2(Object captured, e8.c_2 completion, int kind) {
      super(2, completion);
      h = kind;
      j = captured;
   }

   public r_2(Object first, Object captured, e8.c_2 completion, int kind) {
      super(2, completion);
      h = kind;
      i = first;
      j = captured;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      e8.c_2 completion = (e8.c_2) p2;
      switch (h) {
         case 0: {
            // Cases 0 and 1 discard the body's result and return Unit, while the others return it.
            final r_2 c0 = (r_2) create(p1, completion);
            a8.d0_2 unit = a8.d0_2.a;
            c0.invokeSuspend(unit);
            return unit;
         }
         case 1: {
            final r_2 c1 = (r_2) create(p1, completion);
            a8.d0_2 unit = a8.d0_2.a;
            c1.invokeSuspend(unit);
            return unit;
         }
         case 2:
            return ((r_2) create(p1, completion)).invokeSuspend(a8.d0_2.a);
         case 3:
            return ((r_2) create(p1, completion)).invokeSuspend(a8.d0_2.a);
         default:
            return ((r_2) create(p1, completion)).invokeSuspend(a8.d0_2.a);
      }
   }

   @Override
   public final e8.c_2 create(Object value, e8.c_2 args) {
      switch (h) {
         // Cases 0, 3 and 4 store value in i, while 1 and 2 copy i from this instance and ignore
         // value.
         case 0:
            final r_2 create0 = new r_2((s_2) this.j, args, 0);
            create0.i = value;
            return create0;
         case 1:
            return new r_2((p8.j_2) this.i, (w0.v0_2) this.j, args, 1);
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
      a8.d0_2 unit = a8.d0_2.a;
      switch (h) {
         case 0: {
            f8.a_2 suspended = f8.a_2.COROUTINE_SUSPENDED;
            a.a_2.R(args);
            pb.w_2 scope = (pb.w_2) this.i;
            s_2 controller = (s_2) this.j;
            q_2 lifecycle = controller.h;
            // The controller is registered at or above INITIALIZED; otherwise the scope's job is
            // cancelled, if the scope has one.
            if (((z_2) lifecycle).d.compareTo(p_2.INITIALIZED) >= 0) {
               lifecycle.a(controller);
            } else {
               pb.y0_2 job = (pb.y0_2) scope.a().t(pb.t_2.i);
               if (job != null) {
                  job.e((java.util.concurrent.CancellationException) null);
               }
            }
            return unit;
         }
         case 1: {
            f8.a_2 suspended = f8.a_2.COROUTINE_SUSPENDED;
            a.a_2.R(args);
            w0.v0_2 state = (w0.v0_2) this.j;
            // The first run only sets the flag to true, and later runs send a Tap.
            if ((Boolean) state.getValue()) {
               ((p8.j_2) this.i).invoke(HapticType.Tap);
            } else {
               state.setValue(true);
            }
            return unit;
         }
         case 2: {
            f8.a_2 suspended = f8.a_2.COROUTINE_SUSPENDED;
            a.a_2.R(args);
            // A null index skips the refresh.
            if ((Integer) this.i != null) {
               ((NavigationState) this.j).refresh();
            }
            return unit;
         }
         case 3: {
            pb.w_2 scope = (pb.w_2) this.i;
            f8.a_2 suspended = f8.a_2.COROUTINE_SUSPENDED;
            a.a_2.R(args);
            String space = (String) this.j;
            // A links file that fails to load is passed on as null.
            Object result;
            try {
               Object links;
               try {
                  // For a space named "base", this reads space/base.links.bin.
                  links = AppContextHolder.readAssetBytes("space/" + space + ".links.bin");
               } catch (Throwable t) {
                  links = a.a_2.k(t);
               }
               byte[] linkBytes = (byte[]) (links instanceof a8.n_2 ? null : links);
               // A failure in any of the other four files, or in parsing, is captured in result
               // instead of being thrown.
               result = AppContextHolder.parseSpaceBinary(AppContextHolder.readAssetBytes("space/" + space + ".points.bin"), AppContextHolder.readAssetText("space/" + space + ".words.txt"), AppContextHolder.readAssetBytes("space/" + space + ".levels.bin"), AppContextHolder.readAssetText("space/" + space + ".topics.json"), linkBytes);
            } catch (Throwable t) {
               result = a.a_2.k(t);
            }

            // A failure is only printed, and the caller then receives null.
            Throwable failure = a8.o_2.a(result);
            if (failure != null) {
               String message = "LexiSpace: " + space + " failed: " + failure;
               System.out.println((Object) message);
            }

            return result instanceof a8.n_2 ? null : result;
         }
         default: {
            f8.a_2 suspended = f8.a_2.COROUTINE_SUSPENDED;
            a.a_2.R(args);
            pb.w_2 scope = (pb.w_2) this.i;
            PendingState pending = (PendingState) this.j;
            // The previous job is taken out of the slot first and handed to the new job's body.
            pb.y0_2 previous = (pb.y0_2) pending.connection.getAndSet(null);
            AtomicReference connection = pending.connection;
            m1_2 job = pb.y_2.w(scope, null, new m0_2(previous, pending, null, 22), 3);
            while (true) {
               // The new job is installed only if the slot is still empty, and true means this
               // call owns it.
               if (connection.compareAndSet(null, job)) {
                  return true;
               }
               // If another caller installed a job in the meantime the result is false, and an
               // empty slot retries.
               if (connection.get() != null) {
                  return false;
               }
            }
         }
      }
   }
}
