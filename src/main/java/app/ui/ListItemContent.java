package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;

/**
 * Renders list row index, comparing it with the selected item and remembering its graphics-layer
 * and click lambdas.
 */
public final class ListItemContent implements p8.o_2 {

    public final ArrayList items;
    public final yb.r_2 selectedItem;

    public final ArrayList itemList;

    public final b0.e0_2 listState;

    public final ArrayList itemKeys;

    public final float paddingStart;

    public final float paddingEnd;

    public final String label;

    public final p8.m_2 content;


    public ListItemContent(ArrayList arrayList, yb.r_2 r_2Var, ArrayList arrayList2, b0.e0_2 lazyListState, ArrayList arrayList3, float f, float f2, String str, p8.m_2 biFunction) {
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
    public final Object v(Object obj, Object obj2, Object obj3, Object obj4) {
        b0.d_2 itemScope = (b0.d_2) obj;
        int index = ((Number) obj2).intValue();
        w0.m_2 composer = (w0.m_2) obj3;
        int changed = ((Number) obj4).intValue();
        int iIntValue;
        // If the caller did not pass the scope's changed state, it is worked out here: 4 for
        // changed, 2 for same.
        if ((changed & 6) == 0) {
            iIntValue = (((w0.q_2) composer).f(itemScope) ? 4 : 2) | changed;
        } else {
            iIntValue = changed;
        }
        if ((changed & 48) == 0) {
            // The same is done for the index in bits 4 and 5: 32 for changed, 16 for same.
            iIntValue |= ((w0.q_2) composer).d(index) ? 32 : 16;
        }
        // 146 means both inputs are known unchanged with bit 0 clear, which allows the whole row
        // to be skipped.
        boolean shouldCompose = (iIntValue & 147) != 146;
        w0.q_2 composerImpl2 = (w0.q_2) composer;
        if (composerImpl2.T(iIntValue & 1, shouldCompose)) {
            // index must be in range for items; get throws otherwise.
            yb.r_2 r_2Var = (yb.r_2) this.items.get(index);
            composerImpl2.c0(-529691031);
            yb.r_2 r_2Var2 = this.selectedItem;
            boolean zIsSameItem = AppContextHolder.isSameItem(r_2Var, r_2Var2);
            // A row counts as current only if it is the selected item and also the item closest in
            // the list state.
            boolean z = zIsSameItem && r_2Var.equals(b8.p_2.p0(ChatUi.findClosestIndex(this.listState), this.itemList));
            float z2 = this.paddingEnd;
            boolean zF = composerImpl2.f(this.listState) | composerImpl2.h(this.itemList) | composerImpl2.h(r_2Var) | composerImpl2.c(z2) | composerImpl2.g(zIsSameItem);
            Object objQ = composerImpl2.Q();
            w0.e_2 emptyMarker = w0.l_2.a;
            // Each lambda is rebuilt only when one of its inputs changed or the slot is still
            // empty.
            if (zF || objQ == emptyMarker) {
                objQ = new GraphicsLayerUpdate(this.listState, this.itemList, r_2Var, z2, zIsSameItem);
                composerImpl2.m0(objQ);
            }
            Modifier modifierQ = r1.b0_2.q(k1.n_2.a, (p8.j_2) objQ);
            boolean zG = composerImpl2.g(zIsSameItem) | composerImpl2.h(r_2Var) | composerImpl2.f(this.label) | composerImpl2.f(this.content) | composerImpl2.h(r_2Var2);
            Object objQ2 = composerImpl2.Q();
            if (zG || objQ2 == emptyMarker) {
                objQ2 = new ChangeNotifier(zIsSameItem, r_2Var, this.label, this.content, r_2Var2);
                composerImpl2.m0(objQ2);
            }
            Function0 function0 = (Function0) objQ2;
            float f = this.paddingStart;
            ArrayList arrayList = this.itemKeys;
            AppContextHolder.renderItem(r_2Var, arrayList, zIsSameItem, z, f, modifierQ, function0, composerImpl2, 0);
            // Closes the group opened by c0 above; both calls must stay paired.
            composerImpl2.p(false);
        } else {
            composerImpl2.W();
        }
        return a8.d0_2.a;
    }
}
