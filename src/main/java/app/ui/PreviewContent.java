package app.ui;

/**
 * One class covering two call paths, picked by kind: 0 renders llmItem as a skippable body, and 1
 * re-invokes it with forced flags.
 */
public final class PreviewContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final LlmModel model;

    public PreviewContent(LlmModel model) {
        kind = 0;
        this.model = model;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        Integer changed = (Integer) o1;
        switch (kind) {
            case 0:
                {
                    // In kind 0 the received flags decide skipping; in kind 1 they are ignored.
                    int changedFlags = changed;
                    boolean shouldRender = (changedFlags & 3) != 2;
                    int forceFlag = changedFlags & 1;
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.shouldExecute(shouldRender, forceFlag)) {
                        ProviderSetupKt.llmItem(model, composerImpl, 0);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    changed.getClass();
                    int changedFlags = w0.r_2.K(1);
                    ProviderSetupKt.llmItem(model, composer, changedFlags);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * The int argument only selects kind 1; its value is never read.
     */
    public PreviewContent(LlmModel model, int unused) {
        kind = 1;
        this.model = model;
    }
}
