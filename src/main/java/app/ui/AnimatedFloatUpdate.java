package app.ui;

/**
 * Animation frame callback. Every kind interpolates between the two camera poses and stores the
 * result as the selection.
 */
public final class AnimatedFloatUpdate implements p8.m_2
{
	public final int kind;
	public final NavigationState target;
	public final CameraPose from;
	public final CameraPose to;
	
	public AnimatedFloatUpdate(NavigationState target, CameraPose from, CameraPose to, int kind) {
		this.kind = kind;
		this.target = target;
		this.from = from;
		this.to = to;
	}
	public final Object invoke(Object p1, Object p2) {
		// p1 is the animated progress value. The second float, likely velocity, is read only to
		// check its type.
		float progress = ((Float) p1).floatValue();
		((Float) p2).floatValue();
		switch (this.kind) {
			case 0:
				CameraPose pose = AppContextHolder.interpolate(from, to, progress);
				target.setSelection(pose);
				return a8.d0_2.a;
			case 1:
				CameraPose pose2 = AppContextHolder.interpolate(from, to, progress);
				target.setSelection(pose2);
				return a8.d0_2.a;
			case 2:
				CameraPose pose3 = AppContextHolder.interpolate(from, to, progress);
				target.setSelection(pose3);
				return a8.d0_2.a;
			default:
				CameraPose pose4 = AppContextHolder.interpolate(from, to, progress);
				target.setSelection(pose4);
				return a8.d0_2.a;
		}
	}
}
