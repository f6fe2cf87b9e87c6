package app.ui;

import kotlin.Unit;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.graphics.vector.ImageVector;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The connect-AI cases of ProvidersFactory (15 to 23, 26 to 28 and its default, which R8 merged there):
 * the way choices, the local model's reset, the plugins page, the download link's share and the
 * switch callbacks. Any kind not listed returns null.
 */
public final class ConnectAiLambda implements Function0 {
    public final int kind;

    public ConnectAiLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Branches that run only for their side effects return this value.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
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
                    StoreNamesKt.removeKeys(progressStore, new String[]{"chat_engine"}, false);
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
            case 26:
                int i9 = AskComponents.ZERO;
                return unit;
            case 27:
                ProvidableCompositionLocal chatActions = ChatHistoryKt.LocalChatActions;
                return unit;
            case 28:
                return new Callbacks((Function1) new SwitchLambda(16), (Function1) new SwitchLambda(17));
            default:
                ImageVector shapeHolder = ChatComponents.defaultShape;
                return null;
        }
    }
}
