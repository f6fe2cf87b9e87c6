/*
 * Renders a text field as a Compose composable. SpaceScreen works out which arguments changed,
 * fills in defaults, keeps the field's TextFieldValue in remembered state and passes the resolved
 * values to SpaceLayout.Field. On each run the incoming text replaces the stored value's text,
 * while the other parts read from that stored value are kept. IME options come from the Padding
 * argument's inputMode and actionMode, and singleLine overrides both line limits. On exit the call
 * registers a SpaceScreenLambda, which runs SpaceScreen again with the resolved arguments when the
 * group recomposes.
 */
package app.chat.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

public abstract class SpaceScreenKt {
    public static final int defaultFlags;


    static {
        defaultFlags = 0;
        float size = 40;
        // The value returned by xc.l_2.a is discarded; the call runs once, when the class
        // initializes.
        xc.l_2.a(size, size);
    }

    public static final void SpaceScreen(String text, Function1 onTextChange, Modifier modifier, boolean enabled,
            TextStyle textStyle, Padding padding, Shape shape, boolean singleLine, int maxLines, int minLines,
            androidx.compose.ui.text.input.VisualTransformation spacingSpec, Function1 onLayout, androidx.compose.ui.graphics.SolidColor colorSpec, Function3 decoration, androidx.compose.runtime.Composer composer,
            int changed, int changed1, int defaults) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        // Both the executing path and the skipping path reach the endRestartGroup call at the end,
        // which closes this group.
        composerImpl.startRestartGroup(2026950908);
        // Collect the "changed" bits of every argument for the skip check below.
        int dirty = (composerImpl.changed(text) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onTextChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        int enabledDefault = defaults & 8;
        int dirtyEnabled;
        if (enabledDefault != 0) {
            // A defaulted enabled is marked fixed with 0xc00, without comparing the value passed.
            dirtyEnabled = dirty | 0xc00;
        } else {
            dirtyEnabled = dirty | (composerImpl.changed(enabled) ? 2048 : 1024);
        }
        int dirtyStyle = dirtyEnabled | 0x6000;
        if ((changed & 0x30000) == 0) {
            dirtyStyle |= composerImpl.changed(textStyle) ? 131072 : 65536;
        }
        int paddingDefault = defaults & 0x40;
        Padding currentPadding;
        if (paddingDefault != 0) {
            // A defaulted padding is marked fixed in bits 19 and 20, and the passed padding stays
            // in currentPadding until the default branch replaces it.
            dirtyStyle |= 0x180000;
            currentPadding = padding;
        } else {
            currentPadding = padding;
            if ((changed & 0x180000) == 0) {
                dirtyStyle |= composerImpl.changed(padding) ? 1048576 : 524288;
            }
        }
        int shapeDefault = defaults & 0x80;
        int dirtyShape;
        Shape currentShape;
        if (shapeDefault != 0) {
            dirtyShape = dirtyStyle | 0xc00000;
            currentShape = shape;
        } else {
            currentShape = shape;
            dirtyShape = dirtyStyle | (composerImpl.changed(shape) ? 8388608 : 4194304);
        }
        int singleLineDefault = defaults & 0x100;
        if (singleLineDefault != 0) {
            dirtyShape |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirtyShape |= composerImpl.changed(singleLine) ? 67108864 : 33554432;
        }
        // maxLines is compared only when the caller's slot is empty and it is not defaulted; a
        // defaulted maxLines is marked same at bit 28, a changed one different at bit 29.
        int dirtyAll = (changed & 0x30000000) == 0
                ? dirtyShape | ((defaults & 0x200) == 0 && composerImpl.changed(maxLines) ? 536870912 : 268435456)
                : dirtyShape;
        int minLinesDefault = defaults & 0x400;
        int dirtyLines;
        if (minLinesDefault != 0) {
            // The second flag word starts from changed1, and a defaulted minLines gets the fixed
            // pattern 6 in its slot.
            dirtyLines = changed1 | 6;
        } else {
            dirtyLines = changed1 | (composerImpl.changed(minLines) ? 4 : 2);
        }
        // 0xdb0 marks the slots in bits 4 to 12 of the second word as fixed, so they never block
        // skipping, while colorSpec is compared on every call.
        int dirty1 = dirtyLines | 0xdb0 | (composerImpl.changed(colorSpec) ? 16384 : 8192);
        int decorationDefault = defaults & 0x8000;
        if (decorationDefault != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= composerImpl.changedInstance(decoration) ? 131072 : 65536;
        }
        boolean never = false;
        androidx.compose.ui.text.input.VisualTransformation currentSpacing;
        Function1 currentOnLayout;
        Function3 currentDecoration;
        // The mask 0x12492493 keeps bit 0 and the low bit of every slot, which is set for same and
        // fixed but clear for different. The body may be skipped only when all those low bits are
        // set and bit 0 is clear; a changed text, for example, leaves bit 1 clear and forces
        // execution.
        if (composerImpl.shouldExecute((dirtyAll & 0x12492493) != 306783378 || (dirty1 & 0x12493) != 74898, dirtyAll & 1)) {
            composerImpl.startDefaults();
            Object empty = w0.l_2.a;
            // SpaceScreenLambda sets bit 0 of changed on a restart; with valid defaults, the
            // values kept from the previous run are reused instead of recomputed.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 0x200) != 0) {
                    // Clears bits 28 to 30, the maxLines slot, because its value is computed here
                    // rather than passed in.
                    dirtyAll &= 0x8fffffff;
                    currentSpacing = spacingSpec;
                    currentOnLayout = onLayout;
                    currentDecoration = decoration;
                } else {
                    currentSpacing = spacingSpec;
                    currentOnLayout = onLayout;
                    currentDecoration = decoration;
                }
            } else {
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (paddingDefault != 0) {
                    currentPadding = Padding.DEFAULT;
                }
                if (shapeDefault != 0) {
                    currentShape = Shape.DEFAULT;
                }
                if (singleLineDefault != 0) {
                    singleLine = false;
                }
                // With maxLines defaulted, singleLine decides it: true gives 1 and false gives
                // Integer.MAX_VALUE.
                if ((defaults & 0x200) != 0) {
                    if (singleLine) {
                        maxLines = 1;
                    } else {
                        maxLines = Integer.MAX_VALUE;
                    }
                    dirtyAll &= 0x8fffffff;
                }
                if (minLinesDefault != 0) {
                    minLines = 1;
                }
                Object layoutCallback = composerImpl.rememberedValue();
                if (layoutCallback == empty) {
                    layoutCallback = new b0.y_2(13);
                    composerImpl.updateRememberedValue(layoutCallback);
                }
                // onLayout and spacingSpec are not read in this branch: a remembered b0.y_2(13),
                // created only on the first run, and b3.f0_2.a are used instead.
                currentOnLayout = (Function1) layoutCallback;
                currentSpacing = b3.f0_2.a;
                if (decorationDefault != 0) {
                    currentDecoration = SpaceLayout.defaultDecoration;
                } else {
                    currentDecoration = decoration;
                }
            }
            composerImpl.endDefaults();
            Object stored = composerImpl.rememberedValue();
            if (stored == empty) {
                // Created from the text of the first run only; later runs read this stored object,
                // cast to MutableState below, instead of rebuilding it.
                stored = w0.r_2.y(b3.w_2.w_2(0L, text, 6));
                composerImpl.updateRememberedValue(stored);
            }
            State valueState = (MutableState) stored;
            androidx.compose.ui.text.input.TextFieldValue current = (androidx.compose.ui.text.input.TextFieldValue) valueState.getValue();
            long selection = b3.w_2.getB(current);
            androidx.compose.ui.text.TextRange composition = b3.w_2.getC(current);
            AnnotatedString annotated = w2.g_2.g_2(text);
            // Joins the incoming text with the two values read from the stored state, so a new
            // text argument shows at once while those values carry over.
            androidx.compose.ui.text.input.TextFieldValue fieldValue = b3.w_2.w_2(annotated, selection, composition);
            boolean valueChanged = composerImpl.changed(fieldValue);
            Object syncEffect = composerImpl.rememberedValue();
            // Rebuilt whenever fieldValue differs from the last run, so the Function0 handed to
            // w0.r_2.j holds the latest fieldValue and valueState.
            if (valueChanged || syncEffect == empty) {
                syncEffect = new c0.g1_2(1, fieldValue, valueState);
                composerImpl.updateRememberedValue(syncEffect);
            }
            w0.r_2.j((Function0) syncEffect, composerImpl);
            // A 4 in the text slot means the text changed, and a new textState holding it then
            // replaces the remembered one.
            int textChanged = (dirtyAll & 0xe) == 4 ? 1 : 0;
            Object textStateObj = composerImpl.rememberedValue();
            if (textChanged != 0 || textStateObj == empty) {
                textStateObj = w0.r_2.y(text);
                composerImpl.updateRememberedValue(textStateObj);
            }
            MutableState textState = (MutableState) textStateObj;
            // getClass() throws NullPointerException on a null padding before its fields are read.
            currentPadding.getClass();
            Object defaultOptions = androidx.compose.ui.text.input.ImeOptions.Companion.getDefault();
            int mode = currentPadding.inputMode;
            androidx.compose.ui.text.input.KeyboardType modeValue = b3.n_2.n_2(mode);
            // An inputMode of 0 drops the looked-up keyboard type, so resolvedMode falls back to
            // 1; an actionMode of -1 does the same for resolvedAction.
            if (mode == 0) {
                modeValue = null;
            }
            int resolvedMode = modeValue != null ? b3.n_2.a(modeValue) : 1;
            int action = currentPadding.actionMode;
            androidx.compose.ui.text.input.ImeAction actionValue = b3.k_2.k_2(action);
            if (action == -1) {
                actionValue = null;
            }
            int resolvedAction = actionValue != null ? b3.k_2.a(actionValue) : 1;
            androidx.compose.ui.text.intl.LocaleList platformDefault = androidx.compose.ui.text.intl.LocaleList.Companion.getEmpty();
            androidx.compose.ui.text.input.ImeOptions options = b3.l_2.l_2(singleLine, 0, true, resolvedMode, resolvedAction, platformDefault);
            boolean multiLine = !singleLine;
            // singleLine forces both limits to 1; otherwise minLines and maxLines pass through,
            // for example 1 and Integer.MAX_VALUE when both are defaulted.
            int effectiveMinLines = singleLine ? 1 : minLines;
            int effectiveMaxLines = singleLine ? 1 : maxLines;
            // The change callback is rebuilt when textState is a new object or when onTextChange's
            // slot reads different (32), so it refers to the current state and callback.
            boolean callbackChanged = composerImpl.changed(textState) | ((dirtyAll & 0x70) == 32 ? true : never);
            Object onChange = composerImpl.rememberedValue();
            if (callbackChanged || onChange == empty) {
                onChange = new TextChangeLambda((Object) onTextChange, (Object) valueState, (Object) textState, 0);
                composerImpl.updateRememberedValue(onChange);
            }
            // The last two ints repack this call's slots into Field's parameter order. dirtyAll &
            // 0x380 keeps modifier's slot in place, dirtyAll >> 6 & 0x1c00 moves textStyle's slot
            // from bits 16 to 18 down to bits 10 to 12, and 0x1b6000 marks three slots as fixed.
            SpaceLayout.Field(
                    fieldValue,
                    (Function1) onChange,
                    modifier,
                    textStyle,
                    currentSpacing,
                    currentOnLayout,
                    colorSpec,
                    multiLine,
                    effectiveMaxLines,
                    effectiveMinLines,
                    options,
                    currentShape,
                    enabled,
                    currentDecoration,
                    composerImpl,
                    dirtyAll & 0x380 | dirtyAll >> 6 & 0x1c00 | 0x1b6000 | dirty1 << 9 & 0x1c00000,
                    dirtyAll >> 15 & 0x380 | dirtyAll & 0x1c00 | 0x6000 | 0x70000 & dirty1
            );
        } else {
            // On the skip path the passed values are kept as they are, so the restart block
            // captures them unchanged.
            composerImpl.skipToGroupEnd();
            currentSpacing = spacingSpec;
            currentOnLayout = onLayout;
            currentDecoration = decoration;
        }
        // Register the block that re-runs this composable on recomposition.
        androidx.compose.runtime.ScopeUpdateScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart block gets the resolved padding, shape, spacing, onLayout and
            // decoration, plus the reassigned enabled, singleLine, maxLines and minLines, but the
            // caller's original flag words.
            restartScope.updateScope(new SpaceScreenLambda(text, onTextChange, modifier, enabled, textStyle, currentPadding,
                    currentShape, singleLine, maxLines, minLines, currentSpacing, currentOnLayout, colorSpec,
                    currentDecoration, changed, changed1, defaults));
        }
    }
}
