/*
 * Composable body that installs three composition locals and then renders a ContentLambda2 built
 * from the captured quiz state. Each time it runs it reads ipaState and settingsState. It binds
 * defaultTone to the tone callback, coolTone to the "ipa" map of the current ipa JsonObject, and
 * sharedState to the current ConfigHolder. It then passes those bindings and the wrapped content
 * to w0.r_2.b. The remaining fields are only forwarded to ContentLambda2, and nothing here writes
 * any state.
 */
package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonObject;

public final class ChipContent2 implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function1 tone;
    public final androidx.compose.runtime.MutableState ipaState;
    public final androidx.compose.runtime.MutableState settingsState;
    public final JsonObject json;
    public final Integer index;
    public final List items;
    public final kotlin.jvm.functions.Function1 onPick;
    public final Function0 onDone;
    public final androidx.compose.runtime.MutableState selectedState;
    public final androidx.compose.runtime.MutableState answerState;
    public final androidx.compose.runtime.MutableState hintState;
    public final androidx.compose.runtime.MutableState resultState;
    public final androidx.compose.runtime.MutableIntState progress;
    public final androidx.compose.runtime.MutableState feedbackState;
    public final androidx.compose.runtime.MutableState activeState;

    public ChipContent2(kotlin.jvm.functions.Function1 callback, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, JsonObject jsonObject, Integer num, List list, kotlin.jvm.functions.Function1 callback2, Function0 function0, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, androidx.compose.runtime.MutableState mutableState5, androidx.compose.runtime.MutableState mutableState6, androidx.compose.runtime.MutableIntState intSource, androidx.compose.runtime.MutableState mutableState7, androidx.compose.runtime.MutableState mutableState8) {
        this.tone = callback;
        this.ipaState = mutableState;
        this.settingsState = mutableState2;
        this.json = jsonObject;
        this.index = num;
        this.items = list;
        this.onPick = callback2;
        this.onDone = function0;
        this.selectedState = mutableState3;
        this.answerState = mutableState4;
        this.hintState = mutableState5;
        this.resultState = mutableState6;
        this.progress = intSource;
        this.feedbackState = mutableState7;
        this.activeState = mutableState8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = ((Integer) obj2).intValue();
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        // The body runs only when shouldExecute returns true. It is given whether the low two bits
        // of changed differ from 2, plus bit 0. Otherwise skipToGroupEnd keeps the composer's
        // group structure in step.
        if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
            androidx.compose.runtime.ProvidedValue toneValue = QuizViewKt.defaultTone.provides(this.tone);
            androidx.compose.runtime.ProvidableCompositionLocal coolToneLocal = QuizViewKt.coolTone;
            // A null ipa object falls back to b8.x_2.h instead of reading the "ipa" key, so
            // coolTone still gets a value when ipaState holds null.
            JsonObject jsonObject = (JsonObject) this.ipaState.getValue();
            // Because both states are read inside this body, a change to either reruns it and
            // rebinds the locals. The three ProvidedValues are handed over as one array ahead of
            // the wrapped ContentLambda2.
            w0.r_2.b(new androidx.compose.runtime.ProvidedValue[]{toneValue, coolToneLocal.provides(jsonObject != null ? AppContextHolder.readMap(jsonObject, "ipa") : b8.x_2.h), SharedStateHolder.sharedState.provides((ConfigHolder) this.settingsState.getValue())}, e1.n_2.c(1197416230, new ContentLambda2(this.json, this.index, this.items, this.onPick, this.onDone, this.selectedState, this.answerState, this.hintState, this.resultState, this.progress, this.feedbackState, this.activeState), composerImpl), composerImpl, 56);
            return kotlin.Unit.INSTANCE;
        }
        composerImpl.skipToGroupEnd();
        return kotlin.Unit.INSTANCE;
    }
}
