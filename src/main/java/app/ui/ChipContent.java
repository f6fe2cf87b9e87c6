/*
 * Composable content lambda that draws a labelled input in the accent colour. With elementCount 0
 * it is sized by a weight of 1 inside its parent; with any other value it gets full width, a
 * height of 40, rounded corners, a background and field padding. Both branches first check the
 * $changed flags for a skip. They then remember an EnabledCallback keyed on enabled and onClick,
 * and hand the label, callback, modifier, style and keyboard options to g0.n_2.a.
 */
package app.ui;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class ChipContent implements kotlin.jvm.functions.Function2
{
	/**
	 * Selects the layout branch in invoke rather than counting anything: 0 picks the weighted
	 * variant and every other value the fixed-size one.
	 */
	public final int elementCount;
	public final String label;
	public final boolean enabled;
	public final kotlin.jvm.functions.Function1 onClick;
	
	public ChipContent(String label, boolean enabled, kotlin.jvm.functions.Function1 onClick, int elementCount) {
		this.elementCount = elementCount;
		this.label = label;
		this.enabled = enabled;
		this.onClick = onClick;
	}
	public final Object invoke(Object p1, Object p2) {
		switch (this.elementCount) {
			case 0: {
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
				int $changed = ((Integer) p2).intValue();
				// When the low two bits of $changed equal 2 and shouldExecute agrees, the body is
				// skipped, and skipToGroupEnd keeps the composer's group structure in step.
				boolean shouldRun = ($changed & 3) != 2;
				androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
				if (composerImpl.shouldExecute(shouldRun, $changed & 1)) {
					androidx.compose.ui.graphics.SolidColor colors = r1.t0_2.t0_2(AppTheme.getAccentColor());
					TextStyle style = w2.p0_2.p0_2(AppTheme.getAccentColor(), TimeConstants.valueFifteen, a3.y_2.n, null, 0L, null, 3, 0L, 16744440);
					androidx.compose.foundation.text.KeyboardOptions options = g0.AliasesKt.f1_2(0, 123);
					if (!(1.0F > 0.0)) {
						a0.a_2.a("invalid weight; must be greater than zero");
					}
					// A weight of 1 with fill set to true makes the element take, and fill, its
					// share of the parent's leftover space instead of a fixed width.
					LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
					boolean enabled = this.enabled;
					boolean enabledChanged = composerImpl.changed(enabled);
					kotlin.jvm.functions.Function1 onClick = this.onClick;
					// The callback is rebuilt only when enabled or onClick changed since the last
					// composition, or when nothing was remembered yet, so other recompositions
					// reuse the same instance.
					boolean changed = enabledChanged | composerImpl.changed(onClick);
					Object value = composerImpl.rememberedValue();
					if (changed || value == w0.l_2.a) {
						// Variant 1 of EnabledCallback wraps onClick together with the enabled
						// flag; the fixed-size branch uses variant 2.
						value = new EnabledCallback(1, onClick, enabled);
						composerImpl.updateRememberedValue(value);
					}
					kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) value;
					g0.n_2.a(this.label, onValueChange, weight, enabled, style, options, null, true, 0, 0, null, null, colors, null, composerImpl, 102236160, 0, 48784);
				} else {
					composerImpl.skipToGroupEnd();
				}
				return kotlin.Unit.INSTANCE;
			}
			default: {
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
				int $changed = ((Integer) p2).intValue();
				boolean shouldRun = ($changed & 3) != 2;
				androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
				if (composerImpl.shouldExecute(shouldRun, $changed & 1)) {
					androidx.compose.ui.graphics.SolidColor colors = r1.t0_2.t0_2(AppTheme.getAccentColor());
					TextStyle style = w2.p0_2.p0_2(AppTheme.getAccentColor(), TimeConstants.valueFifteen, a3.y_2.n, null, 0L, null, 0, 0L, 16777208);
					androidx.compose.foundation.text.KeyboardOptions options = g0.AliasesKt.f1_2(0, 123);
					Modifier modifier = o1.i_2.c(z.r1_2.h(z.r1_2.d(k1.n_2.a, 1.0F), 40, 0.0F, 2), f0.h_2.a(Corners.getRadius()));
					Modifier background = t.n_2.f(r1.t_2.c, modifier, r1.b0_2.b);
					float padding = Dimensions.getFieldPadding();
					Modifier paddedModifier = z.c_2.v(background, padding, padding);
					boolean enabled = this.enabled;
					boolean enabledChanged = composerImpl.changed(enabled);
					kotlin.jvm.functions.Function1 onClick = this.onClick;
					boolean changed = enabledChanged | composerImpl.changed(onClick);
					Object value = composerImpl.rememberedValue();
					if (changed || value == w0.l_2.a) {
						value = new EnabledCallback(2, onClick, enabled);
						composerImpl.updateRememberedValue(value);
					}
					kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) value;
					g0.n_2.a(this.label, onValueChange, paddedModifier, enabled, style, options, null, true, 0, 0, null, null, colors, null, composerImpl, 102236160, 0, 48784);
				} else {
					composerImpl.skipToGroupEnd();
				}
				return kotlin.Unit.INSTANCE;
			}
		}
	}
}
