/*
 * Draws one row of a lazy list of dates. Invoked with the item scope, row index, composer and
 * change mask, it looks up the date at that index and checks it against the selected date and
 * against the row nearest the list position. It hands both results to AppContextHolder.renderItem.
 * Two callbacks are cached in the composer across recompositions and rebuilt only when their
 * inputs change.
 */
package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;

public final class ListItemContent implements kotlin.jvm.functions.Function4 {

    public final ArrayList items;
    public final kotlinx.datetime.LocalDate selectedItem;

    public final ArrayList itemList;

    public final androidx.compose.foundation.lazy.LazyListState listState;

    public final ArrayList itemKeys;

    public final float paddingStart;

    public final float paddingEnd;

    public final String label;

    public final kotlin.jvm.functions.Function2 content;


    public ListItemContent(ArrayList arrayList, kotlinx.datetime.LocalDate r_2Var, ArrayList arrayList2, androidx.compose.foundation.lazy.LazyListState lazyListState, ArrayList arrayList3, float f, float f2, String str, kotlin.jvm.functions.Function2 biFunction) {
        this.items = arrayList;
        this.selectedItem = r_2Var;
        this.itemList = arrayList2;
        this.listState = lazyListState;
        this.itemKeys = arrayList3;
        this.paddingStart = f;
        this.paddingEnd = f2;
        this.label = str;
        this.content = biFunction;
    }


    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int index = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int iIntValue;
        // When bits 6 are clear the caller gave no answer for the scope, so the composer is asked
        // and records 4 for changed or 2 for unchanged; bits 48 do the same for the index with 32
        // or 16.
        if ((changed & 6) == 0) {
            iIntValue = (((androidx.compose.runtime.Composer) composer).changed(itemScope) ? 4 : 2) | changed;
        } else {
            iIntValue = changed;
        }
        if ((changed & 48) == 0) {
            iIntValue |= ((androidx.compose.runtime.Composer) composer).changed(index) ? 32 : 16;
        }
        // The mask 147 keeps bits 1, 2, 16 and 128, so shouldCompose is false only when bits 2, 16
        // and 128 are set and bit 1 is clear. shouldExecute then uses the lowest bit to decide
        // whether to run the body or skip the group.
        boolean shouldCompose = (iIntValue & 147) != 146;
        androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer;
        if (composerImpl2.shouldExecute(shouldCompose, iIntValue & 1)) {
            kotlinx.datetime.LocalDate r_2Var = (kotlinx.datetime.LocalDate) this.items.get(index);
            composerImpl2.startReplaceGroup(-529691031);
            kotlinx.datetime.LocalDate r_2Var2 = this.selectedItem;
            boolean zIsSameItem = CallbackServer.matches(r_2Var, r_2Var2);
            // z is true only when the date matches the selection and also equals the itemList
            // entry at the index that ChatUi.findClosestIndex derives from listState.
            boolean z = zIsSameItem && r_2Var.equals(b8.p_2.p0(ChatUi.findClosestIndex(this.listState), this.itemList));
            float z2 = this.paddingEnd;
            // Bitwise | instead of || runs every changed check on each pass, so the composer sees
            // the same sequence of comparisons every time.
            boolean zF = composerImpl2.changed(this.listState) | composerImpl2.changedInstance(this.itemList) | composerImpl2.changedInstance(r_2Var) | composerImpl2.changed(z2) | composerImpl2.changed(zIsSameItem);
            Object objQ = composerImpl2.rememberedValue();
            Object emptyMarker = w0.l_2.a;
            // A new GraphicsLayerUpdate is stored when any input changed or when the slot still
            // holds w0.l_2.a; otherwise the earlier instance is reused.
            if (zF || objQ == emptyMarker) {
                objQ = new GraphicsLayerUpdate(this.listState, this.itemList, r_2Var, z2, zIsSameItem);
                composerImpl2.updateRememberedValue(objQ);
            }
            Modifier modifierQ = r1.b0_2.q(k1.n_2.a, (kotlin.jvm.functions.Function1) objQ);
            boolean zG = composerImpl2.changed(zIsSameItem) | composerImpl2.changedInstance(r_2Var) | composerImpl2.changed(this.label) | composerImpl2.changed(this.content) | composerImpl2.changedInstance(r_2Var2);
            Object objQ2 = composerImpl2.rememberedValue();
            if (zG || objQ2 == emptyMarker) {
                objQ2 = new ChangeNotifier(zIsSameItem, r_2Var, this.label, this.content, r_2Var2);
                composerImpl2.updateRememberedValue(objQ2);
            }
            Function0 function0 = (Function0) objQ2;
            float f = this.paddingStart;
            ArrayList arrayList = this.itemKeys;
            AppContextHolder.renderItem(r_2Var, arrayList, zIsSameItem, z, f, modifierQ, function0, composerImpl2, 0);
            composerImpl2.endReplaceGroup();
        } else {
            composerImpl2.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
