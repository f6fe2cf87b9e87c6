/*
 * Wraps observer h for live data m, bound to owner l: it is active while l's lifecycle is at least
 * STARTED, and on a lifecycle callback DESTROYED hands h to m.g, while any other state re-applies
 * the active flag.
 */
package androidx.lifecycle;

public final class d0_2 extends e0_2 implements v_2
{
  public final f0_2 m;
  public final x_2 l;

  public d0_2(f0_2 liveData, x_2 l, g0_2 observer) {
    super(liveData, observer);
    m = liveData;
    this.l = l;
  }

  @Override
  public final void c()
  {
    l.getLifecycle().b(this);
  }

  @Override
  public final boolean d(x_2 owner)
  {
    return this.l == owner;
  }

  // Re-evaluates the active state until the lifecycle state stops changing.
  @Override
  public final void b(x_2 source, o_2 event)
  {
    x_2 owner = this.l;
    p_2 currentState = ((z_2) owner.getLifecycle()).d;

    if (currentState == p_2.DESTROYED) {
      m.g(h);
      return;
    }
    p_2 previousState = null;
    // Runs a at least once, then again whenever the re-read state differs, for example CREATED
    // then STARTED.
    while (previousState != currentState) {
      a(e());
      previousState = currentState;
      currentState = ((z_2) owner.getLifecycle()).d;
    }
  }

  @Override
  public final boolean e()
  {
    return ((z_2) l.getLifecycle()).d.compareTo(p_2.STARTED) >= 0;
  }
}
