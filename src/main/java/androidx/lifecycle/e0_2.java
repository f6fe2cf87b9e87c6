/*
 * Base observer wrapper for live data k and observer h, with active flag i and j starting at -1; a
 * moves k's active count c and fires its transition calls, while subclasses decide activity
 * through e.
 */
package androidx.lifecycle;

public abstract class e0_2
{
  public boolean i;
  public final f0_2 k;
  public final g0_2 h;
  public int j;

  public e0_2(f0_2 k, g0_2 h)
  {
    this.k = k;
    j = -1;
    this.h = h;
  }

  public void c()
  {
  }

  public boolean d(x_2 owner)
  {
    return false;
  }

  // Updates the active count and runs the transitions until the count settles.
  public final void a(boolean active) {
    if (active != i) {
      i = active;
      f0_2 liveData = this.k;
      int previousCount = liveData.c;
      int delta = active ? 1 : -1;
      liveData.c = previousCount + delta;
      // k.d guards reentry: a nested call only changes the count, and the outer loop picks up that
      // change.
      if (!liveData.d) {
        liveData.d = true;
        while (true) {
          try {
            int currentCount = liveData.c;
            if (previousCount != currentCount) {
              // Example: a count going 0 to 1 calls k.e, 1 to 2 calls nothing, and 1 to 0 calls
              // k.f.
              boolean becameInactive = previousCount > 0 && currentCount == 0;
              boolean becameActive = previousCount == 0 && currentCount > 0;
              if (becameActive) {
                liveData.e();
              } else if (becameInactive) {
                liveData.f();
              }
              previousCount = currentCount;
              continue;
            }
          } catch (Throwable t) {
            liveData.d = false;
            throw t;
          }
          liveData.d = false;
          break;
        }
      }
      if (i) {
        liveData.c(this);
      }
    }
  }

  public abstract boolean e();
}
