/*
 * Composes a fixed-aspect drawing and holds the numeric helpers behind it. shadowSample forwards
 * to drawShadowLayer with the theme accent colour. drawShadowLayer remembers a float state, a
 * boolean state and a parsed path, and shares them with ProgressAnimator, DrawBlock and
 * WaveDrawLambda. shadowKernel turns cached Gaussian falloff samples into colour stops.
 * drawWithOffset and drawShadowPass draw under a temporary translation or alpha layer, and
 * readPackedFloat with base64Value turns two-character codes into floats.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.Pair;
import b5.IntLambda;
import app.chat.ui.DrawBlock;
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt;
import java.util.Arrays;
import java.util.HashMap;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.platform.CompositionLocalsKt;
import m2.MotionLocals;
import n4.PathBuilder;
import androidx.compose.ui.graphics.Paint;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Rect;
import kotlin.ranges.RangesKt;
import r1.t_2;
import r1.b0_2;
import r1.l0_2;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.lang.Object;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.LazyKt;
import z.c_2;
import z.r1_2;

public abstract class ShadowUtils {
    public static final float[] levelBreakpoints = {18.0f, 1.5f, 28.0f, 1.75f, 56.0f, 2.7475f, 120.0f, 4.75f};
    public static final float[] lightValues = {2.161f, 2.24f, 2.189f, 2.025f, 1.777f, 1.473f, 1.149f, 0.832f, 0.601f, 0.601f};
    public static final float[] midValues = {0.8f, 0.74f, 0.69f, 0.63f, 0.57f, 0.52f, 0.47f, 0.41f, 0.35f, 0.3f};
    public static final float[] darkValues = {0.684f, 0.654f, 0.59f, 0.51f, 0.427f, 0.35f, 0.293f, 0.255f, 0.24f, 0.24f};
    public static final float[] alphaValues = {0.68f, 0.6f, 0.52f, 0.45f, 0.38f, 0.3f, 0.23f, 0.15f, 0.07f, 0.0f};
    // The glows' tables under the names WaveDrawLambda reads them by: the accent's ten glows and the white's,
    // each a radius (in stroke units) and a strength.
    public static final float[] highlightWidths = lightValues;
    /**
     * These four names alias the arrays above rather than copying them, so a change made through
     * one name shows through the other.
     */
    public static final float[] highlightPositions = midValues;
    public static final float[] lightWidths = darkValues;
    public static final float[] lightPositions = alphaValues;
    /**
     * Both values are computed on first access through kotlin.LazyKt.lazy, which synchronises
     * initialisation by default.
     */
    public static final Lazy shadowSizesLazy = LazyKt.lazy(new IntLambda(24));
    public static final Lazy shadowAlphasLazy = LazyKt.lazy(new IntLambda(25));
    /**
     * Falloff samples keyed by the f2 / f3 ratio passed to shadowKernel; entries are only added
     * here, one per distinct ratio.
     */
    public static final HashMap kernelCache = new HashMap();

    static {
        b0_2.d(4293849599L);
        b0_2.d(4280165200L);
        b0_2.d(4279309355L);
    }

    /**
     * Shadow drawn in the accent colour; 3072 marks the scale argument as already
     * settled for drawShadowLayer.
     */
    public static final void shadowSample(float elevation, Modifier modifier, Composer composer, int i) {
        Composer s = (Composer) composer;
        s.startRestartGroup(-2034421861);
        // The modifier's bits are always taken from the composer here, while elevation's bits are
        // computed only when the caller left mask 6 zero.
        int flags = (s.changed(modifier) ? 32 : 16) | i;
        if ((i & 6) == 0) {
            flags |= s.changed(elevation) ? 4 : 2;
        }
        if (s.shouldExecute((flags & 19) != 18, flags & 1)) {
            // Mask 118 keeps the elevation and modifier bits and leaves the colour's bits zero, so
            // drawShadowLayer compares the accent colour itself.
            drawShadowLayer(elevation, modifier, AppTheme.getAccentColor(), s, 3072 | flags & 118);
        } else {
            s.skipToGroupEnd();
        }
        ScopeUpdateScope scopeEndRestartGroup = s.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            // Registers a TimedRenderer holding the same inputs, so this function can be restarted
            // on its own when state it read changes.
            scopeEndRestartGroup.updateScope(new TimedRenderer(elevation, i, modifier));
        }
    }

    public static final void drawShadowLayer(float f, Modifier modifier, long j, Composer composer, int i) {
        Composer s = (Composer) composer;
        s.startRestartGroup(-1672863026);
        int flags;
        // Each argument has a three-bit field: 6 for f, 48 for modifier, 384 for j and 3072 for
        // the fixed scale 1.0. A zero field means undecided, so the composer compares the value
        // and stores changed or same.
        if ((i & 6) == 0) {
            flags = (s.changed(f) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 48) == 0) {
            flags |= s.changed(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            flags |= s.changed(j) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            flags |= s.changed(1.0f) ? 2048 : 1024;
        }
        // 1171 picks the force bit plus the low bit of each field. The result is 1170 only when
        // every field reads same and force is clear, which is the one case that skips the body.
        if (s.shouldExecute((flags & 1171) != 1170, flags & 1)) {
            long accentColor = AppTheme.getAccentColor();
            float pxVal = i3.MembersKt.B((androidx.compose.ui.unit.Density) s.consume(CompositionLocalsKt.getLocalDensity()), f);
            Boolean reduceMotion = (Boolean) s.consume(MotionLocals.reduceMotion);
            boolean zBooleanValue = reduceMotion;
            Object objRememberedValue = s.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (objRememberedValue == empty) {
                // The float state starts at 0.8 and the boolean state is seeded with
                // Boolean.FALSE. Both are created once per slot and then shared with
                // ProgressAnimator, DrawBlock and WaveDrawLambda.
                objRememberedValue = androidx.compose.runtime.PrimitiveSnapshotStateKt.mutableFloatStateOf(0.8f);
                s.updateRememberedValue(objRememberedValue);
            }
            MutableFloatState floatSource = (MutableFloatState) objRememberedValue;
            Object objRememberedValue2 = s.rememberedValue();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = w0.r_2.y(Boolean.FALSE);
                s.updateRememberedValue(objRememberedValue2);
            }
            MutableState mutableState = (MutableState) objRememberedValue2;
            Object objRememberedValue3 = s.rememberedValue();
            if (objRememberedValue3 == empty) {
                // The path is parsed from its data string only on first composition; later
                // recompositions reuse the remembered Path.
                PathBuilder pathBuilder = new PathBuilder(27);
                pathBuilder.parse("M400 762Q400 802 381 824Q338 877 287.5 911Q237 945 173 945Q85 945 42.5 865Q0 785 0 658Q0 536 31.5 380Q63 224 124.5 112Q186 0 271 0Q319 0 346.5 44.5Q374 89 374 172Q374 291 308 448Q242 605 129 759Q136 800 152 817.5Q168 835 194 835Q235 835 266 811.5Q297 788 345 731Q357 717 372 717Q385 717 392.5 729Q400 741 400 762ZM122 624Q193 507 235 389.5Q277 272 277 175Q277 99 249 99Q226 99 197 182Q168 265 146 388Q124 511 122 624ZM793 762Q793 802 774 824Q737 869 669.5 907Q602 945 525 945Q420 945 362 888Q304 831 304 732Q304 663 333 603.5Q362 544 413.5 509Q465 474 530 474Q588 474 623 508.5Q658 543 658 602Q658 671 608.5 720.5Q559 770 441 799Q466 845 536 845Q581 845 638.5 813.5Q696 782 738 731Q750 717 765 717Q778 717 785.5 729Q793 741 793 762ZM425 719V721Q484 707 518 679Q552 651 552 614Q552 595 541.5 583.5Q531 572 513 572Q476 572 450.5 615Q425 658 425 719ZM1322 762Q1322 802 1303 824Q1259 876 1206.5 910.5Q1154 945 1088 945Q1037 945 997.5 926Q958 907 935 872Q878 944 800 944Q745 944 713 912Q681 880 681 827Q681 777 704 746Q727 715 769 715Q805 715 805 742Q805 749 803 767Q800 803 800 808Q800 838 826 838Q845 838 862.5 815.5Q880 793 891.5 754Q903 715 903 668Q903 632 894 607.5Q885 583 872 583Q861 583 856 588.5Q851 594 846 607Q840 623 830 632.5Q820 642 795 642Q773 642 760 626.5Q747 611 747 579Q747 528 778 499Q809 470 858 470Q900 470 934 490.5Q968 511 986 550Q1016 510 1053.5 490Q1091 470 1127 470Q1166 470 1186.5 488Q1207 506 1207 546Q1207 591 1190 616.5Q1173 642 1149 642Q1127 642 1119 633Q1111 624 1107 607Q1105 595 1101 589Q1097 583 1087 583Q1075 583 1061.5 605.5Q1048 628 1038.5 665Q1029 702 1029 742Q1029 789 1051.5 814.5Q1074 840 1113 840Q1152 840 1186.5 813.5Q1221 787 1267 731Q1279 717 1294 717Q1307 717 1314.5 729Q1322 741 1322 762ZM1288 334Q1288 299 1315.5 275.5Q1343 252 1384 252Q1421 252 1444 270Q1467 288 1467 321Q1467 361 1441 384.5Q1415 408 1372 408Q1330 408 1309 388.5Q1288 369 1288 334ZM1240 777Q1240 732 1251.5 661.5Q1263 591 1281 530Q1290 498 1305 486Q1320 474 1353 474Q1404 474 1404 508Q1404 533 1385 624Q1361 734 1361 773Q1361 803 1369 819Q1377 835 1396 835Q1414 835 1441 810Q1468 785 1513 731Q1525 717 1540 717Q1553 717 1560.5 729Q1568 741 1568 762Q1568 802 1549 824Q1450 945 1364 945Q1299 945 1269.5 899Q1240 853 1240 777Z");
                objRememberedValue3 = PathBuilder.toPath(pathBuilder);
                s.updateRememberedValue(objRememberedValue3);
            }
            Path path = (Path) objRememberedValue3;
            Object value = mutableState.getValue();
            boolean zChanged = s.changed(zBooleanValue);
            Object objRememberedValue4 = s.rememberedValue();
            // A new ProgressAnimator is made whenever the reduce-motion flag changes, so it always
            // holds the current flag.
            if (zChanged || objRememberedValue4 == empty) {
                objRememberedValue4 = new ProgressAnimator(zBooleanValue, mutableState, floatSource, null);
                s.updateRememberedValue(objRememberedValue4);
            }
            w0.r_2.g(reduceMotion, value, (Function2) objRememberedValue4, s);
            // A fixed 166:100 aspect scaled by f / 96 and rounded up: f = 48 gives 83 by 50, and f
            // = 10 gives 18 by 11.
            Modifier sizedModifier = r1_2.size(modifier, (float) Math.ceil(166.0f * f / 96.0f), (float) Math.ceil(100.0f * f / 96.0f));
            Object objRememberedValue5 = s.rememberedValue();
            if (objRememberedValue5 == empty) {
                // Created once; it captures only the boolean state and is attached through
                // onGloballyPositioned.
                objRememberedValue5 = new DrawBlock(mutableState, 11);
                s.updateRememberedValue(objRememberedValue5);
            }
            Modifier modifierGraphicsLayer = b0_2.r(OnGloballyPositionedModifierKt.onGloballyPositioned(sizedModifier, (Function1) objRememberedValue5), 0.0f, 0.0f, null, 524287);
            // Mask 7168 equal to 2048 means the scale argument was marked changed, and mask 896
            // equal to 256 means the colour j was. Any change there, or in the density-derived
            // value, the accent colour or the path, rebuilds WaveDrawLambda.
            boolean zChanged2 = s.changed(pxVal) | ((flags & 7168) == 2048) | ((flags & 896) == 256) | s.changed(accentColor) | s.changedInstance(path);
            Object objRememberedValue6 = s.rememberedValue();
            if (zChanged2 || objRememberedValue6 == empty) {
                WaveDrawLambda shimmerBrush = new WaveDrawLambda(pxVal, j, accentColor, floatSource, path);
                s.updateRememberedValue(shimmerBrush);
                objRememberedValue6 = shimmerBrush;
            }
            c_2.e(o1.i_2.f(modifierGraphicsLayer, (Function1) objRememberedValue6), s);
        } else {
            s.skipToGroupEnd();
        }
        ScopeUpdateScope scopeEndRestartGroup = s.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            scopeEndRestartGroup.updateScope(new TimedRenderer(f, modifier, j, i));
        }
    }

    public static final float readPackedFloat(String str, int i, float f, float f2) {
        // Two characters form a 12-bit number from 0 to 4095, with the first character as the high
        // six bits, mapped linearly onto [f, f2]. It reads str at i and i + 1, so i + 1 must be in
        // range. Example: 'B' then 'A' gives 64, which is f plus 64/4095 of the span.
        return (((base64Value(str.charAt(i + 1)) + (base64Value(str.charAt(i)) << 6)) * (f2 - f)) / 4095.0f) + f;
    }

    /**
     * URL-safe base64 digit value: A-Z give 0-25, a-z give 26-51 ('a' minus 'G' is 26), and 0-9
     * give 52-61 ('0' plus 4 is 52). '-' gives 62, and every other character, including '_', gives
     * 63.
     */
    public static final int base64Value(char c) {
        if ('A' <= c && c < '[') {
            return c - 'A';
        }
        if ('a' <= c && c < '{') {
            return c - 'G';
        }
        if (!('0' <= c && c < ':')) {
            return c == '-' ? 62 : 63;
        }
        return c + 4;
    }

    public static final void drawWithOffset(androidx.compose.ui.graphics.drawscope.DrawScope canvasDrawScope, LayoutSpec layoutSpec, long j) {
        if (layoutSpec == null) {
            return;
        }
        // j packs two 32-bit float bit patterns: the high half is x and the low half is y.
        float fIntBitsToFloat = Float.intBitsToFloat((int) (j >> 32));
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (j & 4294967295L));
        DrawTransform transform = canvasDrawScope.getDrawContext().getTransform();
        transform.translate(fIntBitsToFloat, fIntBitsToFloat2);
        try {
            t1.d_2.E0(canvasDrawScope, layoutSpec.layer, layoutSpec.offset, 0L);
        } finally {
            canvasDrawScope.getDrawContext().getTransform().translate(-fIntBitsToFloat, -fIntBitsToFloat2);
        }
    }

    public static final LayoutSpec shadowKernel(long j, float f, float f2, float f3) {
        // A zero or negative f or f2 yields null, meaning no kernel.
        if (!(f <= 0.0f) && !(f2 <= 0.0f)) {
            float f5 = f2 / f3;
            Float key = f5;
            HashMap map = kernelCache;
            Object obj = map.get(key);
            // On a cache miss, twelve samples span distances 0 to ratio + 3 in steps of (ratio +
            // 3) / 11. Each sample is a 24 by 24 midpoint sum, in polar form over a half disc of
            // radius ratio, of exp(-d²/2), where d is the distance to a point that far from the
            // centre.
            if (obj == null) {
                float f7 = f5 + 3.0f;
                float[] fArr2 = new float[12];
                for (int i2 = 0; i2 < 12; i2++) {
                    float f8 = i2 * f7 / 11;
                    double d = 0.0d;
                    for (int i3 = 0; i3 < 24; i3++) {
                        double d1 = 24;
                        double d2 = (i3 + 0.5d) / d1 * f5;
                        for (int i4 = 0; i4 < 24; i4++) {
                            double d3 = 2;
                            d += Math.exp(-(d2 * d2 + f8 * f8 - Math.cos((i4 + 0.5d) / d1 * 3.141592653589793d) * (d3 * d2 * f8)) / d3) * d2;
                        }
                    }
                    // Once the π factors cancel this is the sum times ratio / 576, which is the
                    // share of a unit 2D Gaussian's mass inside the disc, clamped to 0..1.
                    // Example: f2 = 8 and f3 = 4 give ratio 2, with samples every 5/11.
                    fArr2[i2] = RangesKt.coerceIn((float) (3.141592653589793d / 24 * (d * (f5 / 24)) / 3.141592653589793d), 0.0f, 1.0f);
                }
                map.put(key, fArr2);
                obj = fArr2;
            }
            float[] fArr = (float[]) obj;
            // The outer radius is f2 + 3 * f3; with f2 = 8 and f3 = 4 that is 20.
            float f9 = f3 * 3.0f + f2;
            int length = fArr.length;
            Pair[] pairArr = new Pair[length];
            for (int i5 = 0; i5 < length; i5++) {
                // Stop i5 sits at position i5 / 11, and its colour comes from j, f and sample i5.
                pairArr[i5] = new Pair(Float.valueOf(i5 / (fArr.length - 1.0f)), t_2.boxed(t_2.b(j, (t_2.d(j) * f) * fArr[i5])));
            }
            return new LayoutSpec(l0_2.d(Arrays.copyOf(pairArr, length), 0L, f9), f9);
        }
        return null;
    }

    public static final void drawShadowPass(androidx.compose.ui.graphics.drawscope.DrawScope canvasDrawScope, float f, Rect floatPoint, Paint model, Function0 function0) {
        // A non-positive strength draws nothing, and function0 is not called.
        if (f <= 0.0f) {
            return;
        }
        // Alpha is clamped to 0..1. saveLayer composites everything function0 draws through this
        // paint, and restore must follow to pop that layer.
        model.setAlpha(RangesKt.coerceIn(f, 0.0f, 1.0f));
        canvasDrawScope.getDrawContext().getCanvas().saveLayer(floatPoint, model);
        function0.invoke();
        canvasDrawScope.getDrawContext().getCanvas().restore();
    }
}
