/*
 * Captures a LanguageDef and a Function1. When invoked, it hands the callback the language's code
 * string for type 0 and any type other than 1, or the whole LanguageDef for type 1. The code field
 * is read when invoke runs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredInvoke implements Function0 {
    public final LanguageDef source_0;
    public final int type_0;
    public final Function1 callback_0;

    @Override
    public final Object invoke() {
        switch (this.type_0) {
            case 0: {
                String code = this.source_0.code;
                this.callback_0.invoke(code);
                return Unit.INSTANCE;
            }
            case 1:
                // Only type 1 passes the LanguageDef object itself, so its callback must accept
                // that type rather than a String.
                this.callback_0.invoke(this.source_0);
                return Unit.INSTANCE;
            default: {
                String code = this.source_0.code;
                this.callback_0.invoke(code);
                return Unit.INSTANCE;
            }
        }
    }

    public DeferredInvoke(Function1 onSelect, LanguageDef lang, int type) {
        this.type_0 = type;
        this.callback_0 = onSelect;
        this.source_0 = lang;
    }
}
