package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonObject;

/**
 * Provides composition locals (tone, IPA map, shared settings) to ContentLambda2.
 */
public final class ChipContent2 implements p8.m_2 {
    public final p8.j_2 tone;
    public final w0.v0_2 ipaState;
    public final w0.v0_2 settingsState;
    public final JsonObject json;
    public final Integer index;
    public final List items;
    public final p8.j_2 onPick;
    public final Function0 onDone;
    public final w0.v0_2 selectedState;
    public final w0.v0_2 answerState;
    public final w0.v0_2 hintState;
    public final w0.v0_2 resultState;
    public final w0.u0_2 progress;
    public final w0.v0_2 feedbackState;
    public final w0.v0_2 activeState;

    public ChipContent2(p8.j_2 callback, w0.v0_2 mutableState, w0.v0_2 mutableState2, JsonObject jsonObject, Integer num, List list, p8.j_2 callback2, Function0 function0, w0.v0_2 mutableState3, w0.v0_2 mutableState4, w0.v0_2 mutableState5, w0.v0_2 mutableState6, w0.u0_2 intSource, w0.v0_2 mutableState7, w0.v0_2 mutableState8) {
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
        w0.m_2 composer = (w0.m_2) obj;
        int changed = ((Integer) obj2).intValue();
        w0.q_2 composerImpl = (w0.q_2) composer;
        // Skips the body when nothing changed and no forced recompose is requested.
        if (composerImpl.T(changed & 1, (changed & 3) != 2)) {
            // Tone is always provided, and IPA falls back to an empty map (b8.x_2.h) when ipaState
            // holds null.
            mc.j_2 toneValue = QuizViewKt.defaultTone.a(this.tone);
            w0.s2_2 coolToneLocal = QuizViewKt.coolTone;
            JsonObject jsonObject = (JsonObject) this.ipaState.getValue();
            // Three providers are passed as an array. 56 is the changed mask, and 1197416230 is
            // the group key for this call site, which must stay stable.
            w0.r_2.b(new mc.j_2[]{toneValue, coolToneLocal.a(jsonObject != null ? AppContextHolder.readMap(jsonObject, "ipa") : b8.x_2.h), SharedStateHolder.sharedState.a((ConfigHolder) this.settingsState.getValue())}, e1.n_2.c(1197416230, new ContentLambda2(this.json, this.index, this.items, this.onPick, this.onDone, this.selectedState, this.answerState, this.hintState, this.resultState, this.progress, this.feedbackState, this.activeState), composerImpl), composerImpl, 56);
            return a8.d0_2.a;
        }
        composerImpl.W();
        return a8.d0_2.a;
    }
}
