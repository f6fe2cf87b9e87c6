/*
 * Each instance is a no-argument function whose integer kind picks, on every invoke call, which
 * value it produces. Most kinds return a fixed default, a freshly built holder or map, or null.
 * Kind 0 throws instead of returning anything. Kinds 24 and 25 are handed to IntLambda, and every
 * kind without its own case goes to ConnectAiLambda, both receiving the same kind number.
 */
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

public final class ProvidersFactory implements Function0 {
    /**
     * The only state, set once at construction, so repeated calls on one instance always take the
     * same branch.
     */
    public final int kind;

    public ProvidersFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = 0;
        switch (this.kind) {
            case 0:
                // This kind has no value to give: invoking it always throws, so it only fits a
                // default that must be replaced before anyone reads it.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 1:
                return new HandlerWrapper(new HandlerState());
            case 2:
                return WordRecord.create("io.ktor.client.plugins.SaveBody");
            case 3:
                ProvidableCompositionLocal drawingLocal = DrawingLocals.LOCAL;
                return DrawingDefaults.DEFAULT;
            case 4:
                // The shared Unit singleton, returned as is rather than built anew.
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
            case 24:
            case 25:
                // Both kinds pass through unchanged, so IntLambda sees 24 or 25 and does its own
                // selection.
                return new b5.IntLambda(this.kind).invoke();
            default:
                // This covers every kind without a case, such as 15 through 23, values above 25
                // and negatives. An unlisted kind therefore never fails in this switch and is left
                // for ConnectAiLambda to handle.
                return new app.ui.ConnectAiLambda(this.kind).invoke();
        }
    }
}
