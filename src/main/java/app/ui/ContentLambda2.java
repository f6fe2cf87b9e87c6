package app.ui;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonObject;
import androidx.compose.ui.graphics.ImageBitmap;

/**
 * One class backs two composable lambdas; _kind picks the body, and each constructor fills the
 * shared fields with different meanings, so a field's type depends on which constructor ran.
 */
public final class ContentLambda2 implements kotlin.jvm.functions.Function2 {
    public final int _kind;
    public final Object _item;
    public final Object _position;
    public final Object _entries;
    public final Function0 _context;
    public final Object _flag;
    public final Object _feedback;
    public final Object _tier;
    public final kotlin.jvm.functions.Function1 _onAnswer;
    public final Object _handler;
    public final Object _toggle;
    public final Object _next;
    public final Object _counter;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this._kind) {
            case 0:
                JsonObject jsonObject = (JsonObject) this._item;
                Integer num = (Integer) this._position;
                List list = (List) this._entries;
                androidx.compose.runtime.MutableState flagState = (androidx.compose.runtime.MutableState) this._flag;
                androidx.compose.runtime.MutableState feedbackState = (androidx.compose.runtime.MutableState) this._feedback;
                androidx.compose.runtime.MutableState selectionState = (androidx.compose.runtime.MutableState) this._tier;
                androidx.compose.runtime.MutableState pendingState = (androidx.compose.runtime.MutableState) this._handler;
                androidx.compose.runtime.MutableIntState counterState = (androidx.compose.runtime.MutableIntState) this._counter;
                androidx.compose.runtime.State toggleState = (androidx.compose.runtime.MutableState) this._toggle;
                androidx.compose.runtime.State nextState = (androidx.compose.runtime.MutableState) this._next;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // Bit 0 of the changed flags forces recomposition; when the low two bits equal 2
                // the inputs are unchanged and the body is skipped in favour of W().
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The group is keyed by the item's "id" so each list entry keeps its own
                    // remembered slots even when entries move.
                    composerImpl.startMovableGroup(-334237009, DayScaffold.getStringValue(jsonObject, "id"));
                    int level = num;
                    Object rememberedValue = composerImpl.rememberedValue();
                    // The dispatcher is created once and stored in the slot; later recompositions
                    // reuse it instead of building a new one each pass.
                    if (rememberedValue == w0.l_2.a) {
                        rememberedValue = new DispatchedFunction0(flagState, feedbackState, selectionState, pendingState);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    int count = ((androidx.compose.runtime.MutableIntState) counterState).getIntValue();
                    int intOrDefault = DayScaffold.getIntOrDefault(jsonObject, "tests", 0);
                    ClassFeedback feedback = (ClassFeedback) feedbackState.getValue();
                    boolean booleanValue = (Boolean) toggleState.getValue();
                    boolean flagValue = (Boolean) flagState.getValue();
                    List results = DayScaffold.getChildren(jsonObject, "results");
                    JsonObject nextObject = (JsonObject) nextState.getValue();
                    // With no next item, its test count is taken as zero rather than reading a
                    // null object.
                    int nextTests = nextObject != null ? DayScaffold.getIntOrDefault(nextObject, "tests", 0) : 0;
                    DayScaffold.levelPathBar(level, function0, list, count, intOrDefault, feedback, booleanValue, flagValue, this._onAnswer, this._context, results, nextTests, null, composerImpl, 48);
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            // Kind 1, from the second constructor: every field is recast to the home-content
            // argument types.
            default:
                String str = (String) this._item;
                CardData cardData = (CardData) this._position;
                ContentSource onAnswer = (ContentSource) this._entries;
                String onDwell = (String) this._flag;
                ImageBitmap onExpand = (ImageBitmap) this._feedback;
                Tier onRetry = (Tier) this._tier;
                Function0 onRatingSubmit = (Function0) this._handler;
                Function0 onDue = (Function0) this._toggle;
                Function0 onBack = (Function0) this._next;
                Function0 onClose = (Function0) this._counter;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                // Passes K(1) so the callee always recomposes, since this wrapper tracks no
                // changed flags of its own.
                HomeSections.HomeContent(str, cardData, onAnswer, this._context, onDwell, onExpand, onRetry, this._onAnswer, onRatingSubmit, onDue, onBack, onClose, composer2, w0.r_2.K(1));
                return kotlin.Unit.INSTANCE;
        }
    }

    public ContentLambda2(JsonObject jsonObject, Integer num, List list, kotlin.jvm.functions.Function1 callback, Function0 function0, androidx.compose.runtime.MutableState flagState, androidx.compose.runtime.MutableState feedbackState, androidx.compose.runtime.MutableState selectionState, androidx.compose.runtime.MutableState pendingState, androidx.compose.runtime.MutableIntState counterState, androidx.compose.runtime.MutableState toggleState, androidx.compose.runtime.MutableState nextState) {
        this._kind = 0;
        this._item = jsonObject;
        this._position = num;
        this._entries = list;
        this._onAnswer = callback;
        this._context = function0;
        this._flag = flagState;
        this._feedback = feedbackState;
        this._tier = selectionState;
        this._handler = pendingState;
        this._counter = counterState;
        this._toggle = toggleState;
        this._next = nextState;
    }

    public ContentLambda2(String title, CardData cardData, ContentSource contentSource, Function0 action, String label, ImageBitmap colors, Tier tier, kotlin.jvm.functions.Function1 callback, Function0 onRatingSubmit, Function0 onDue, Function0 onBack, Function0 onClose, int flags) {
        this._kind = 1;
        this._item = title;
        this._position = cardData;
        this._entries = contentSource;
        this._context = action;
        this._flag = label;
        this._feedback = colors;
        this._tier = tier;
        this._onAnswer = callback;
        this._handler = onRatingSubmit;
        this._toggle = onDue;
        this._next = onBack;
        this._counter = onClose;
    }
}
