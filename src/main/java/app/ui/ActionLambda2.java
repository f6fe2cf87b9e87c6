package app.ui;

import a8.Unit;
import kotlin.jvm.functions.Function0;
import p8.BiFunction;
import w0.Composer;
import w0.ComposerKt;
import y1.ShapeHolder;

public final class ActionLambda2 implements BiFunction {
    public final int variant;
    public final ShapeHolder content;
    public final String title;
    public final Function0 onClick;
    public final int changedFlags;

    public ActionLambda2(ShapeHolder shapeHolder, String str, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.content = shapeHolder;
        this.title = str;
        this.onClick = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0: {
                // Bit 1 forces execution on restart.
                int flags = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                AnswerViews.showTitledContent(this.content, this.title, this.onClick, composer, flags);
                break;
            }
            default: {
                int flags = ComposerKt.updateChangedFlags(this.changedFlags | 1);
                ChatComponents.LabeledIconButton(this.content, this.title, this.onClick, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
