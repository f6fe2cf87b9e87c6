/*
 * No-argument callback that forwards its captured prompt text, answer lines, content function and
 * state holders to QuizViewKt.applyPick every time it runs. The fields keep references to the
 * SnapshotStateList, the two MutableState holders and the CoroutineScope, so each invoke works on
 * whatever those holders contain at that moment.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class DeferredUpdate implements Function0 {
    public final List $answerLines;
    public final Function2 $content;
    public final MutableState $lastMcState$delegate;
    public final SnapshotStateList $lastMcTs$delegate;
    public final CoroutineScope $lastMcWord$delegate;
    public final MutableState $loadedValue$delegate;
    public final String $prompt;
    public final String $promptFormat;

    /**
     * The SnapshotStateList argument is stored in $lastMcTs$delegate and passed first to
     * applyPick; the CoroutineScope goes to $lastMcWord$delegate and is passed sixth.
     */
    public DeferredUpdate(SnapshotStateList stateList, String str, String str2, List list, Function2 biFunction, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2) {
        this.$prompt = str;
        this.$promptFormat = str2;
        this.$lastMcWord$delegate = coroutineScope;
        this.$content = biFunction;
        this.$answerLines = list;
        this.$lastMcTs$delegate = stateList;
        this.$lastMcState$delegate = mutableState;
        this.$loadedValue$delegate = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.$loadedValue$delegate;
        QuizViewKt.applyPick(this.$lastMcTs$delegate, this.$prompt, this.$promptFormat, this.$answerLines, this.$content, this.$lastMcWord$delegate, this.$lastMcState$delegate, mutableState);
        return Unit.INSTANCE;
    }
}
