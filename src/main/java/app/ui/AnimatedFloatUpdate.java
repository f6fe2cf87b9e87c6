/*
 * Animation frame callback: each call reads the first argument as a Float progress, blends the
 * from and to poses through AppContextHolder.interpolate, and pushes the blended pose into the
 * target's selection.
 */
package app.ui;

public final class AnimatedFloatUpdate implements kotlin.jvm.functions.Function2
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
		float progress = ((Float) p1).floatValue();
		((Float) p2).floatValue();
		// Every kind value, including unlisted ones, runs the same interpolate-and-set steps, so
		// kind only picks between identical branches.
		switch (this.kind) {
			case 0:
				CameraPose pose = AppContextHolder.interpolate(from, to, progress);
				target.setSelection(pose);
				return kotlin.Unit.INSTANCE;
			case 1:
				CameraPose pose2 = AppContextHolder.interpolate(from, to, progress);
				target.setSelection(pose2);
				return kotlin.Unit.INSTANCE;
			case 2:
				CameraPose pose3 = AppContextHolder.interpolate(from, to, progress);
				target.setSelection(pose3);
				return kotlin.Unit.INSTANCE;
			default:
				CameraPose pose4 = AppContextHolder.interpolate(from, to, progress);
				target.setSelection(pose4);
				return kotlin.Unit.INSTANCE;
		}
	}
}
