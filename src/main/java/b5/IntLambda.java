package b5;

import app.ui.ColorTransform;
import app.ui.LabelTables;
import app.ui.ShadowUtils;
import java.util.ArrayList;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import util.CollectionUtil;

/**
 * The logo's tables, decoded from LabelTables (cases 24 and 25 of ProvidersFactory, which R8 merged there):
 * 24 the frames' values, 25 the strokes (ColorTransform: strength, points, lengths).
 */
public final class IntLambda implements Function0 {
    public final int kind;

    public IntLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int i = 0;
        switch (this.kind) {
            case 24:
                // Fills 8232 floats in a cycle of 28 slots. The source offset advances by 2 for
                // each float, so offsets 0..16462 are read.
                float[] fArr = new float[8232];
                while (i < 8232) {
                    int i2 = i % 28;
                    // Slots 0..21 alternate between ranges (0, 170) and (-98, 2). Slot 22 uses (0,
                    // 600), slot 26 uses (0.5, 1), and the rest use (0, 1). For example, i = 58 is
                    // slot 2, which uses (0, 170).
                    Pair pair = i2 < 22 ? i2 % 2 == 0 ? new Pair(Float.valueOf(0.0f), Float.valueOf(170.0f)) : new Pair(Float.valueOf(-98.0f), Float.valueOf(2.0f)) : i2 == 22 ? new Pair(Float.valueOf(0.0f), Float.valueOf(600.0f)) : i2 == 26 ? new Pair(Float.valueOf(0.5f), Float.valueOf(1.0f)) : new Pair(Float.valueOf(0.0f), Float.valueOf(1.0f));
                    fArr[i] = ShadowUtils.readPackedFloat(LabelTables.titleText, i * 2, ((Number) pair.getFirst()).floatValue(), ((Number) pair.getSecond()).floatValue());
                    i++;
                }
                return fArr;
            case 25:
                Iterable iterable = LabelTables.tableRows;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                int i3 = 0;
                for (Object obj : iterable) {
                    int i4 = i3 + 1;
                    // A negative index means the counter wrapped past Integer.MAX_VALUE, and that
                    // case goes to throwIndexOverflow.
                    if (i3 >= 0) {
                        String str = (String) obj;
                        // Each row gives one float per two characters. Even entries use range (0,
                        // 170) and odd entries use (-98, 2).
                        int length = str.length() / 2;
                        float[] fArr2 = new float[length];
                        for (int i5 = 0; i5 < length; i5++) {
                            fArr2[i5] = i5 % 2 == 0 ? ShadowUtils.readPackedFloat(str, i5 * 2, 0.0f, 170.0f) : ShadowUtils.readPackedFloat(str, i5 * 2, -98.0f, 2.0f);
                        }
                        // Entry k holds the summed distance from point 0 to point k, taking each
                        // point as a pair of entries, and entry 0 stays 0. For example, points
                        // (0,0) and (3,4) give [0, 5]. A trailing odd float has no pair and is
                        // ignored.
                        int i6 = length / 2;
                        float[] fArr3 = new float[i6];
                        for (int i7 = 1; i7 < i6; i7++) {
                            int i8 = i7 * 2;
                            float f = fArr2[i8] - fArr2[i8 - 2];
                            float f2 = fArr2[i8 + 1] - fArr2[i8 - 1];
                            fArr3[i7] = fArr3[i7 - 1] + ((float) Math.sqrt((f2 * f2) + (f * f)));
                        }
                        // sizes is indexed by row position, so it needs at least as many entries
                        // as tableRows.
                        arrayList.add(new ColorTransform(LabelTables.sizes[i3], fArr2, fArr3));
                        i3 = i4;
                    } else {
                        CollectionUtil.throwIndexOverflow();
                        throw null;
                    }
                }
                return arrayList;
            default:
                return null;
        }
    }
}
