/*
 * One composable lambda type serving four uses, picked by elementCount: 0 re-invokes
 * ComponentsKt.closeableContainer, 1 re-invokes AnswerViews.showBubble, 2 draws an ink-styled
 * input for a text and a callback, and any other value forwards to q7.f_2.a. The fields first and
 * second hold each branch's two objects untyped and are cast back in invoke, so each constructor
 * must be paired with the branch that expects its types.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class ContentLambda5 implements kotlin.jvm.functions.Function2
{
	public final int elementCount;
	public final Object first;
	public final boolean enabled;
	public final Object second;
	/**
	 * In branches 0, 1 and the default this holds the caller's flags; branch 2 uses it as the line
	 * count instead.
	 */
	public final int changedBits;
	
	public ContentLambda5(String text, boolean enabled,
			kotlin.jvm.functions.Function1 onClick, int changedBits) {
		
		// Text-and-callback calls always take branch 2.
		this.elementCount = 2;
		this.first = text;
		this.enabled = enabled;
		this.second = onClick;
		this.changedBits = changedBits;
	}
	public ContentLambda5(DayUiState q, MapController resultState, boolean errorInfo, int changed) {
		// DayUiState calls always take branch 1, and errorInfo becomes enabled.
		this.elementCount = 1;
		this.first = q;
		this.second = resultState;
		this.enabled = errorInfo;
		this.changedBits = changed;
	}
	public ContentLambda5(boolean enabled,
			Object item, Object itemState,
			int $changed, int $default) {
		
		// The last argument picks the branch directly: 0 leads to closeableContainer, and values
		// other than 0, 1 and 2 lead to the default branch.
		this.elementCount = $default;
		this.enabled = enabled;
		this.first = item;
		this.second = itemState;
		this.changedBits = $changed;
	}
	public final Object invoke(Object p1, Object p2) {
		switch (this.elementCount) {
			case 0: {
				Function0 onDismiss = (Function0) this.first;
				androidx.compose.runtime.internal.ComposableLambdaImpl content = (androidx.compose.runtime.internal.ComposableLambdaImpl) this.second;

				// Branches 0, 1 and the default do not read p2; they rebuild the flags from the
				// stored changedBits with the lowest bit set.
				ComponentsKt.closeableContainer(
				this.enabled,
				onDismiss, (kotlin.jvm.functions.Function3) content,
				(androidx.compose.runtime.Composer) p1,
				w0.r_2.K(this.changedBits | 1)
				);
				return kotlin.Unit.INSTANCE;
			}

			case 1: {
				DayUiState q = (DayUiState) this.first;
				MapController resState = (MapController) this.second;

				AnswerViews.showBubble(q, resState,
				this.enabled,
				(androidx.compose.runtime.Composer) p1,
				w0.r_2.K(this.changedBits | 1)
				);
				return kotlin.Unit.INSTANCE;
			}

			case 2: {
				String text = (String) this.first;
				kotlin.jvm.functions.Function1 onClick = (kotlin.jvm.functions.Function1) this.second;
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
				int $changed = ((Integer) p2).intValue();
				androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
				// Only branch 2 reads p2: when its low two bits equal 2, shouldExecute may skip
				// the body.
				if (composerImpl.shouldExecute((($changed & 3) != 2), $changed & 1)) {
					androidx.compose.ui.graphics.SolidColor colors = r1.t0_2.t0_2(AppTheme.getAccentColor());
					TextStyle style = w2.p0_2.p0_2(AppTheme.getInkColor(), TimeConstants.valueFifteen, null, null, 0L, null, 0, 0L, 16777212);

					Modifier modifier = o1.i_2.c(
						z.r1_2.d(k1.n_2.a, 1.0F),
						f0.h_2.a(Corners.getRadius())
					);
					Modifier modifier2 = z.c_2.u(
						t.n_2.f(r1.t_2.c, modifier, r1.b0_2.b),
						Dimensions.getFieldPadding()
					);

					boolean enabled = this.enabled;
					boolean changed = composerImpl.changed(enabled) | composerImpl.changed(onClick);
					Object remembered = composerImpl.rememberedValue();

					// The variant 3 EnabledCallback is rebuilt only when enabled or onClick
					// changed, or when nothing is remembered yet.
					if (changed || remembered == w0.l_2.a) {
						remembered = new EnabledCallback(3, onClick, enabled);
						composerImpl.updateRememberedValue(remembered);
					}

					// Here changedBits fills both line-count arguments of g0.n_2.a.
					int lines = this.changedBits;
					g0.n_2.a(
						text,
						(kotlin.jvm.functions.Function1) remembered,
						modifier2,
						enabled,
						style,
						null,
						null,
						false,
						lines, lines,
						null,
						null,
						colors,
						null,
						composerImpl, 196608, 0, 47568
					);
				} else {
					composerImpl.skipToGroupEnd();
				}
				return kotlin.Unit.INSTANCE;
			}

			default: {
				androidx.compose.ui.text.style.ResolvedTextDirection item = (androidx.compose.ui.text.style.ResolvedTextDirection) this.first;
				androidx.compose.foundation.text.selection.TextFieldSelectionManager itemState = (androidx.compose.foundation.text.selection.TextFieldSelectionManager) this.second;

				q7.f_2.a(this.enabled, item, itemState,
				(androidx.compose.runtime.Composer) p1,
				w0.r_2.K(this.changedBits | 1)
				);
				return kotlin.Unit.INSTANCE;
			}
		}
	}
}
