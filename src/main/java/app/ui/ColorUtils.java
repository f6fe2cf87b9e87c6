/*
 * Colour helpers for the UI. A composable stacks two GradientDrawer layers around caller content,
 * and pure functions convert between HSL and packed colours, measure luminance and contrast, blend
 * colours and draw normal random samples. The wrappers at the end forward unchanged to the core
 * functions. The three theme colour constants are read once, when the class loads.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;

public abstract class ColorUtils
{
	public static final long ColorA = AppTheme.getDarkNavyColor();
	public static final long ColorB = AppTheme.getWarmYellowColor();
	public static final long ColorC = AppTheme.getGrayColor();
	
	static {
		Object unused = AppTheme.themesByName;
	}
	
	public static final void ColorPickerItem(ColorPulse state, float hue, Modifier modifier, androidx.compose.runtime.internal.ComposableLambdaImpl content, androidx.compose.runtime.Composer composer, int changed) {
		androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
		composerImpl.startRestartGroup(-1810424679);
		// Dirty bits for state: unless the caller already reported it, 4 means a new instance and
		// 2 the same one; hue uses 32 and 16 the same way, content 2048 and 1024.
		int dirty = (changed & 6) == 0 ? (composerImpl.changedInstance(state) ? 4 : 2) | changed : changed;
		if ((changed & 48) == 0) {
			dirty |= composerImpl.changed(hue) ? 32 : 16;
		}
		int dirtyWithModifier = dirty | 384;
		if ((changed & 3072) == 0) {
			dirtyWithModifier |= composerImpl.changedInstance(content) ? 2048 : 1024;
		}
		int flags = dirtyWithModifier;
		// Masking with 1171 and comparing to 1170 tests whether every tracked parameter was
		// reported unchanged; only then may shouldExecute skip the body.
		if (composerImpl.shouldExecute(((flags & 1171) != 1170), flags & 1)) {
			androidx.compose.ui.Modifier fillModifier = z.r1_2.c;
			MeasurePolicy measurePolicy = z.o_2.d(k1.d_2.h, false);
			int compositeKeyHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
			androidx.compose.runtime.CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
			Modifier materializedModifier = k1.a_2.c(fillModifier, composerImpl);
			Function0 nodeFactory = l2.g_2.b;
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(nodeFactory);
			} else {
				composerImpl.useNode();
			}
			w0.r_2.H(measurePolicy, l2.g_2.f, composerImpl);
			w0.r_2.H(localMap, l2.g_2.e, composerImpl);
			w0.r_2.w(composerImpl, compositeKeyHash, l2.g_2.g);
			w0.r_2.D(l2.g_2.h, composerImpl);
			w0.r_2.H(materializedModifier, l2.g_2.d, composerImpl);
			Object layerBlock = composerImpl.rememberedValue();
			Object empty = w0.l_2.a;
			// The layer block has no inputs, so it is created once and then kept.
			if (layerBlock == empty) {
				layerBlock = new LayerLambda(22);
				composerImpl.updateRememberedValue(layerBlock);
			}
			Modifier layeredModifier = r1.b0_2.q(fillModifier, (kotlin.jvm.functions.Function1) layerBlock);
			boolean stateChanged = composerImpl.changedInstance(state);
			int hueBits = flags & 112;
			boolean invalid = stateChanged | (hueBits == 32);
			Object drawBlock = composerImpl.rememberedValue();
			// The background drawer is rebuilt when the state instance changes or hue is flagged
			// changed (hueBits 32), so the gradient tracks both.
			if (invalid || drawBlock == empty) {
				drawBlock = new GradientDrawer(state, hue);
				composerImpl.updateRememberedValue(drawBlock);
			}
			z.o_2.a(o1.i_2.f(layeredModifier, (kotlin.jvm.functions.Function1) drawBlock), composerImpl, 0);
			// Content is invoked between the two drawer layers, so the second layer paints over
			// it; content's flag bits are shifted down into the 16/32 slot and 6 is added.
			content.invoke(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE, composerImpl, Integer.valueOf(((flags >> 6) & 112) | 6));
			boolean invalid2 = ((hueBits == 32) | composerImpl.changedInstance(state));
			Object markerBlock = composerImpl.rememberedValue();
			if (invalid2 || markerBlock == empty) {
				markerBlock = new GradientDrawer(hue, state);
				composerImpl.updateRememberedValue(markerBlock);
			}
			z.o_2.a(o1.i_2.f(fillModifier, (kotlin.jvm.functions.Function1) markerBlock), composerImpl, 0);
			composerImpl.endNode();
			modifier = k1.n_2.a;
		} else {
			composerImpl.skipToGroupEnd();
		}
		androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			Modifier modifier2 = modifier;
			scope.updateScope(new ScreenContentLambda(state, hue, modifier2, content, changed));
		}
	}
	public static final long hslToRgb(float hue, float saturation, float lightness) {
		// Zero saturation means grey: all three channels equal lightness, and hue is not used.
		if (saturation == 0.0F) {
			return r1.b0_2.e(lightness, lightness, lightness);
		}
		// Example: lightness 0.25 and saturation 0.5 give q = 0.25 × 1.5 = 0.375 and p = 0.5 −
		// 0.375 = 0.125; each channel then falls between p and q.
		float q = lightness < 0.5F ? lightness * (saturation + 1.0F) : (lightness + saturation) - (saturation * lightness);
		float p = (lightness * 2.0F) - q;
		return r1.b0_2.e(hueToChannel(p, q, hue + 0.33333334F), hueToChannel(p, q, hue), hueToChannel(p, q, hue - 0.33333334F));
	}
	public static final float hueToChannel(float p, float q, float t) {
		// Wraps any t, negative ones included, into [0, 1); for example −0.25 becomes (−0.25 + 1)
		// % 1 = 0.75.
		float wrapped = ((t % 1.0F) + 1.0F) % 1.0F;
		// Piecewise ramp: rises from p to q over the first sixth, holds q up to one half, falls
		// back to p by two thirds, and stays p after that.
		if (wrapped < 0.16666667F) {
			p += (q - p) * 6.0F * wrapped;
		} else if (wrapped < 0.5F) {
			p = q;
		} else if (wrapped < 0.6666667F) {
			p += (0.6666667F - wrapped) * (q - p) * 6.0F;
		}
		return q7.h_2.i(p, 0.0F, 1.0F);
	}
	/**
	 * Returns only hue and saturation, both in [0, 1); lightness is computed for the saturation
	 * formula but is not returned.
	 */
	public static final kotlin.Pair rgbToHsl(long color) {
		float red = r1.t_2.h(color);
		float green = r1.t_2.g(color);
		float blue = r1.t_2.e(color);
		float max = Math.max(red, Math.max(green, blue));
		float min = Math.min(red, Math.min(green, blue));
		float lightness = (max + min) / 2.0F;
		float hue = 0.0f;
		float saturation = 0.0f;
		if (max != min) {
			float delta = max - min;
			saturation = delta / (lightness > 0.5F ? 2.0F - max - min : max + min);
			// Example: pure red (1, 0, 0) gives delta 1, saturation 1 / (1 + 0) = 1 and sector 0,
			// so hue 0; adding 6 when green < blue keeps the red sector non-negative.
			float sector = max == red ? ((green - blue) / delta) + (green < blue ? 6.0F : 0.0f) : max == green ? ((blue - red) / delta) + 2.0F : ((red - green) / delta) + 4.0F;
			hue = sector / 6.0F;
		}
		return new kotlin.Pair(Float.valueOf(hue), Float.valueOf(saturation));
	}
	public static final float relativeLuminance(long c) {
		float luminance = (srgbToLinear(r1.t_2.h(c)) * 0.2126F) + (srgbToLinear(r1.t_2.g(c)) * 0.7152F) + (srgbToLinear(r1.t_2.e(c)) * 0.0722F);
		return luminance;
	}
	public static final float srgbToLinear(float c) {
		if (c <= 0.03928F) {
			return c / 12.92F;
		}
		return (float) Math.exp(((float) Math.log((c + 0.055F) / 1.055F)) * 2.4F);
	}
	public static final float nextGaussian(kotlin.random.Random rng) {
		float first = rng.nextFloat();
		// Flooring the first sample at 1e-6 keeps log away from 0, which caps the magnitude at
		// about sqrt(−2 ln 1e-6) ≈ 5.26.
		if (first < 1.0E-6f) {
			first = 1.0E-6f;
		}
		float second = rng.nextFloat();
		// Box–Muller step: the radius sqrt(−2 ln u1) times the cosine of a uniform angle gives one
		// standard normal sample.
		return ((float) Math.sqrt((float) (-2.0f * ((float) Math.log(first))))) * ((float) Math.cos(second * 6.2831855f));
	}
	public static final float minContrastStep(long bg) {
		// Tries ink fractions 0.50, 0.55 … 1.00 in order and returns the first whose blend over bg
		// reaches a (max + 0.05) / (min + 0.05) luminance ratio of at least 4.5; returns 1.0 if
		// none does.
		for (int step = 10; step < 21; step++) {
			float f = step * 0.05F;
			float mixedLuminance = relativeLuminance(mixColors(f, AppTheme.getInkColor(), bg));
			float bgLuminance = relativeLuminance(bg);
			if ((Math.max(mixedLuminance, bgLuminance) + 0.05F) / (Math.min(mixedLuminance, bgLuminance) + 0.05F) >= 4.5F) {
				return f;
			}
		}
		return 1.0F;
	}
	public static final long mixColors(float f, long a, long b) {
		float red = (r1.t_2.h(a) * f) + (r1.t_2.h(b) * (1.0F - f));
		float green = (r1.t_2.g(a) * f) + (r1.t_2.g(b) * (1.0F - f));
		return r1.b0_2.e(red, green, (r1.t_2.e(a) * f) + (r1.t_2.e(b) * (1.0F - f)));
	}

	// The names the map (MapRenderer) calls these by.
	public static final void themedSurface(ColorPulse state, float hue, Modifier modifier, androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.Composer composer, int changed) {
		ColorPickerItem(state, hue, modifier, (androidx.compose.runtime.internal.ComposableLambdaImpl) content, composer, changed);
	}
	@SuppressWarnings("unchecked")
	public static final kotlin.Pair<Float, Float> toHueSaturation(long color) {
		// rgbToHsl always builds its pair from two Floats, so the unchecked cast holds.
		return (kotlin.Pair<Float, Float>) rgbToHsl(color);
	}
	public static final long blend(float f, long a, long b) {
		return mixColors(f, a, b);
	}
	public static final long hsl(float hue, float saturation, float lightness) {
		return hslToRgb(hue, saturation, lightness);
	}
}
