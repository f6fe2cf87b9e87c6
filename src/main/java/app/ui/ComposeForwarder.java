/*
 * Restart lambda for AnswerViews.showPanel. It stores every argument of one call, and when it is
 * invoked with a composer it calls showPanel again with exactly those values, so the panel can
 * recompose on its own.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;

public final class ComposeForwarder implements kotlin.jvm.functions.Function2
{
	public final DayState state;
	public final Modifier modifier;
	public final androidx.compose.runtime.internal.ComposableLambdaImpl alignment;
	public final Function0 onClick;
	public final DayUiState colors;
	public final boolean enabled;
	public final kotlin.jvm.functions.Function1 onStart;
	public final kotlin.jvm.functions.Function1 onEnd;
	public final kotlin.jvm.functions.Function2 content;
	/**
	 * Flags from the original call, reused on every re-invocation.
	 */
	public final int changedBits;
	
	public ComposeForwarder(DayState state, Modifier modifier,
			androidx.compose.runtime.internal.ComposableLambdaImpl alignment,
			Function0 onClick,
			DayUiState colors, boolean enabled,
			kotlin.jvm.functions.Function1 onStart, kotlin.jvm.functions.Function1 onEnd,
			kotlin.jvm.functions.Function2 content,
			int changedBits) {
		
		this.state = state;
		this.modifier = modifier;
		this.alignment = alignment;
		this.onClick = onClick;
		this.colors = colors;
		this.enabled = enabled;
		this.onStart = onStart;
		this.onEnd = onEnd;
		this.content = content;
		this.changedBits = changedBits;
	}
	public final Object invoke(Object p1, Object p2) {
		((Integer) p2).intValue();
		// The stored changedBits, with the lowest bit set, pass through w0.r_2.K and become
		// showPanel's flags; the int in p2 does not feed into them.
		AnswerViews.showPanel(
			this.state,
			this.modifier,
			this.alignment,
			this.onClick,
			this.colors,
			this.enabled,
			this.onStart,
			this.onEnd,
			this.content,
			(androidx.compose.runtime.Composer) p1,
			w0.r_2.K(this.changedBits | 1)
		);
		return kotlin.Unit.INSTANCE;
	}
}
