package app.content.factory;

import app.chat.ui.FieldLocals;

import app.ui.AiSettings;
import app.ui.AppContextHolder;
import app.ui.AskComponents;
import app.ui.AssistantScreenKt;
import app.ui.Callbacks;
import app.ui.ChatComponents;
import app.ui.ChatHistoryKt;
import app.ui.ColorTransform;
import app.ui.LabelTables;
import app.ui.ModelManager;
import app.ui.Store;
import app.ui.ProviderSetupKt;
import app.ui.ShadowUtils;
import app.ui.SwitchLambda;

import kotlin.Pair;
import kotlin.Unit;

import drawing.DrawingDefaults;
import drawing.DrawingLocals;

import entries.EntryLocals;
import entries.ParsedEntry;

import fonts.FontKey;
import fonts.FontLocals;

import handlers.HandlerState;
import handlers.HandlerWrapper;

import io.ktor.utils.io.m_2;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import keys.WordRecord;

import kotlin.jvm.functions.Function0;

import paint.ColorHolder;
import paint.ColorValues;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.ProvidableCompositionLocal;

import units.PixelOffset;

import util.CollectionUtil;

/**
 * One factory covering many defaults. The kind picks the branch, and any kind not listed returns
 * null.
 */
public final class ProvidersFactory implements Function0 {
    public final int kind;

    public ProvidersFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Branches that run only for their side effects return this value.
        Unit unit = Unit.INSTANCE;
        int i = 0;
        switch (this.kind) {
            case 0:
                // Kind 0 has no default value, so invoking it always throws.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 1:
                return new HandlerWrapper(new HandlerState());
            case 2:
                return WordRecord.create("io.ktor.client.plugins.SaveBody");
            case 3:
                // Reading a static field loads and initializes its class if needed. The value
                // itself is unused.
                ProvidableCompositionLocal drawingLocal = DrawingLocals.LOCAL;
                return DrawingDefaults.DEFAULT;
            case 4:
                return unit;
            case 5:
                return new ColorHolder(ColorValues.fromArgb(1308617531));
            case 6:
                ProvidableCompositionLocal fieldLocal = FieldLocals.LOCAL;
                return null;
            case 7:
                return new PixelOffset(0L);
            case 8:
                return new PixelOffset(0L);
            case 9:
                return new FontKey(new LinkedHashMap());
            case 10:
                ProvidableCompositionLocal fontLocal = FontLocals.LOCAL;
                return null;
            case 11:
                return new m_2();
            case 12:
                return new LinkedHashMap();
            case 13:
                ProvidableCompositionLocal entryLocal = ParsedEntry.LOCAL;
                return null;
            case 14:
                ProvidableCompositionLocal entryLocal2 = EntryLocals.LOCAL;
                return null;
            case 15:
                Map providerMap = ProviderSetupKt.providerMap;
                return unit;
            case 16:
                AiSettings.chooseWay("login");
                ModelManager modelManager = ModelManager.INSTANCE;
                // The refreshing flag is cleared even when the store is null. Only a non-null
                // store has its key removed.
                ModelManager.refreshing.setValue(Boolean.FALSE);
                Store progressStore = ModelManager.store;
                if (progressStore != null) {
                    progressStore.removeKeys(new String[]{"chat_engine"}, false);
                }
                return unit;
            case 17:
                AiSettings.chooseWay("plugin");
                return unit;
            case 18:
                AiSettings.chooseWay("plugin");
                return unit;
            case 19:
                AppContextHolder.openPluginsPage();
                return unit;
            case 20:
                AppContextHolder.openPluginsPage();
                return unit;
            case 21:
                List list = AssistantScreenKt.levelSteps;
                return Float.valueOf(0.0f);
            case 22:
                List list2 = AssistantScreenKt.levelSteps;
                return unit;
            case 23:
                AppContextHolder.shareDownloadLink();
                return unit;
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
            case 26:
                int i9 = AskComponents.ZERO;
                return unit;
            case 27:
                ProvidableCompositionLocal chatActions = ChatHistoryKt.LocalChatActions;
                return unit;
            case 28:
                return new Callbacks(new SwitchLambda(16), new SwitchLambda(17));
            default:
                ImageVector shapeHolder = ChatComponents.defaultShape;
                return null;
        }
    }
}
