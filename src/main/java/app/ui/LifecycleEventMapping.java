/*
 * Maps lifecycle event ordinals to switch cases: ON_STOP to 1, ON_START to 2, and every other
 * event to 0.
 */
package app.ui;

public abstract class LifecycleEventMapping
{
	public static final int[] $SwitchMap$androidx$lifecycle$o_2;
	
	static {
		int[] ordinals = new int[androidx.lifecycle.Lifecycle.Event.values().length];
		// Catching NoSuchFieldError lets the table still load if that constant is absent at run
		// time.
		try {
			ordinals[androidx.lifecycle.Lifecycle.Event.ON_STOP.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinals[androidx.lifecycle.Lifecycle.Event.ON_START.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$androidx$lifecycle$o_2 = ordinals;
	}
}
