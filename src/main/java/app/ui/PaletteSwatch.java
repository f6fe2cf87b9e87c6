/*
 * Lazy-list item content that shows one palette as a coloured button. For the row index it looks
 * up the palette name, its colour in AppTheme.themesByName and a translated label. It then builds
 * a remembered ClickAction and a remembered SwatchLayerBlock, both capturing the list state and
 * the index. Compose's changed-mask bits decide whether the row recomposes or is skipped.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import app.adapter.TextUtils;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.collections.MapsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;
import r1.b0_2;
import va.ClickAction;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import java.lang.Object;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.SizeKt;

public final class PaletteSwatch implements Function4 {
    public final List paletteNames;
    public final MutableState selectedPalette;
    public final CoroutineScope scope;
    public final LazyListState listState;
    public final int indexOffset;
    public final float scrollFactor;

    public PaletteSwatch(List list, MutableState mutableState, CoroutineScope coroutineScope, LazyListState lazyListState, int i, float f) {
        this.paletteNames = list;
        this.selectedPalette = mutableState;
        this.scope = coroutineScope;
        this.listState = lazyListState;
        this.indexOffset = i;
        this.scrollFactor = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        int iIntValue = ((Number) obj2).intValue();
        Composer composer = (Composer) (Composer) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        int flags;
        // Mask 6 covers the scope argument and mask 48 covers the index. When a pair is zero the
        // caller left it undecided, so the composer compares the value and records 4 or 2, or 32
        // or 16, for changed or same.
        if ((iIntValue2 & 6) == 0) {
            flags = (composer.changed(lazyItemScope) ? 4 : 2) | iIntValue2;
        } else {
            flags = iIntValue2;
        }
        if ((iIntValue2 & 48) == 0) {
            flags |= composer.changed(iIntValue) ? 32 : 16;
        }
        // The body is skipped only when the masked value is exactly 146 and the force bit is
        // clear.
        boolean parametersChanged = (flags & 147) != 146;
        if (composer.shouldExecute(parametersChanged, flags & 1)) {
            String str = (String) this.paletteNames.get(iIntValue);
            composer.startReplaceGroup(-2057111283);
            // MapsKt.getValue throws NoSuchElementException when the name has no entry in
            // AppTheme.themesByName.
            final long swatchColor = ((Palette) MapsKt.getValue((Map) AppTheme.themesByName, str)).color;
            CompositionLocal stringsLocal = I18n.localStrings;
            String strTranslate = I18n.translate(TextUtils.concat("palette_", str));
            final MutableState mutableState = this.selectedPalette;
            boolean zChanged = composer.changed(mutableState) | composer.changed(str) | composer.changedInstance(this.scope);
            LazyListState lazyListState = this.listState;
            boolean zChanged2 = zChanged | composer.changed(lazyListState);
            // Parsed as (flags & 112) ^ 48. If the index bits are zero this gives 48, and the
            // composer compares the index. If they say changed (32) it gives 16, and the second
            // test is true. If they say same (16) it gives 32, and both tests are false.
            int i3 = flags & 112 ^ 48;
            boolean zChanged3 = zChanged2 | (i3 > 32 && composer.changed(iIntValue) || (flags & 48) == 32) | composer.changed(this.indexOffset);
            // Remembered slots are read by position, so this read and the later one for
            // SwatchLayerBlock must stay in this order.
            Object objRememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The click handler is rebuilt when any captured input changes, or on first
            // composition when the slot is empty.
            if (zChanged3 || objRememberedValue == empty) {
                ClickAction clickAction = new ClickAction(str, this.scope, mutableState, lazyListState, iIntValue, this.indexOffset);
                composer.updateRememberedValue(clickAction);
                objRememberedValue = clickAction;
            }
            Function0 function0 = (Function0) objRememberedValue;
            // The button is 65% of the available width.
            Modifier modifierD = SizeKt.fillMaxWidth(Modifier.Companion, 0.65f);
            boolean stateChanged = composer.changed(lazyListState);
            boolean zChanged4 = (i3 > 32 && composer.changed(iIntValue) || (flags & 48) == 32) | stateChanged;
            final float f = this.scrollFactor;
            boolean zChanged5 = zChanged4 | composer.changed(f);
            Object objRememberedValue2 = composer.rememberedValue();
            if (zChanged5 || objRememberedValue2 == empty) {
                // Rebuilt only when the list state, index or scrollFactor changes; the name, scope
                // and offset do not affect it.
                objRememberedValue2 = new SwatchLayerBlock(lazyListState, iIntValue, f);
                composer.updateRememberedValue(objRememberedValue2);
            }
            ComponentsKt.actionButton(strTranslate, function0, b0_2.q(modifierD, (Function1) objRememberedValue2), false, null, swatchColor, false, 0L, null, false, false, composer, 0, 4056);
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
