package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda for AnswerViews.showPanel. It captures every argument so that recomposition can
 * repeat the call.
 */
public final class ComposeForwarder implements p8.m_2
{
	public final DayBoardState state;
	public final Modifier modifier;
	public final e1.h_2 alignment;
	public final Function0 onClick;
	public final ChatBubbleState colors;
	public final boolean enabled;
	public final p8.j_2 onStart;
	public final p8.j_2 onEnd;
	public final p8.m_2 content;
	public final int changedBits;
	
	public ComposeForwarder(DayBoardState state, Modifier modifier,
			e1.h_2 alignment,
			Function0 onClick,
			ChatBubbleState colors, boolean enabled,
			p8.j_2 onStart, p8.j_2 onEnd,
			p8.m_2 content,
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
			(w0.m_2) p1,
			w0.r_2.K(this.changedBits | 1)
		);
		return a8.d0_2.a;
	}
}
