/*
 * Keeps resume state for ModelManager.generate on a fixed model. invokeSuspend records the result,
 * flags the top bit of label and calls generate again with four null arguments and itself.
 */
package app.ui;

/** Continuation state for ModelManager.generate. */
public final class GenerateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl { public Object result; public int label; public final ModelManager model;
    public GenerateContinuation(ModelManager model, kotlin.coroutines.jvm.internal.ContinuationImpl completion) { super(completion); this.model = model; }
    @Override public final Object invokeSuspend(Object result) { this.result = result; this.label |= Integer.MIN_VALUE; return model.generate(null, null, null, null, this); }
}
