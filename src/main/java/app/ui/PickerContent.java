package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

import handlers.CallbackLambda;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import screens.ItemModel;
import screens.ItemViews;

/**
 * The app's bodies of the lambda app/functions/ContentLambda.java (its kinds 1 to 3, moved here; the build leaves
 * that file out): a chat label, an item's view, and the text-size picker over AppTheme.allowedScales, whose pick goes to content.
 */
public final class PickerContent implements Function2 {

    public final int changed;

    public final int kind;

    public final Object content;

    /**
     * Always kind 3, the scale picker branch.
     */
    public PickerContent(int changed, Function1 sheetContent) {
        this.changed = changed;
        this.kind = 3;
        this.content = sheetContent;
    }

    public PickerContent(int changed, int kind, Object content) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final int changed = this.changed;
        final Unit unit = Unit.INSTANCE;
        final Object content = this.content;
        switch (kind) {
            case 1: {
                // Kinds 1 and 2 set bit 0 so the call always recomposes.
                ChatComponents.label((String) content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            case 2: {
                ItemViews.show((ItemModel) content, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            default: {
                final Function1 callback = (Function1) content;
                final Composer composer = (Composer) composerArg;
                final int flags = (Integer) changedArg;
                final boolean shouldCompose = (flags & 0x3) != 0x2;
                final int forced = flags & 0x1;
                final GapComposer defaultComposer = (GapComposer) composer;
                if (defaultComposer.shouldExecute(shouldCompose, forced)) {
                    final Iterable iterable = AppTheme.INSTANCE.getAllowedScales();
                    // Presizes the list to the collection size, or 10 when the size is unknown.
                    final int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                    final ArrayList list = new ArrayList(collectionSizeOrDefault);
                    for (final Number number : (Iterable<Number>) iterable) {
                        final float floatValue = number.floatValue();
                        final ProvidableCompositionLocal local = Strings.LOCAL;
                        // The label key appends the scale times 100, with the cast truncating
                        // toward zero, e.g. 1.5 gives 150.
                        final String label = Strings.get(StringUtils.appendInt((int) (floatValue * 100), "scale_"));
                        list.add(label);
                    }
                    // The handler is rebuilt only when callback changes, so the picker receives
                    // the same instance across recompositions.
                    final boolean changed2 = defaultComposer.changed(callback);
                    Object remembered = defaultComposer.rememberedValue();
                    if (changed2 || remembered == Composer.Companion.getEmpty()) {
                        remembered = new CallbackLambda(5, callback);
                        defaultComposer.updateRememberedValue(remembered);
                    }
                    ComponentsKt.pickerList(list, changed, null, (Function1) remembered, defaultComposer, 0, 4);
                } else {
                    defaultComposer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
