/*
 * A semantics node for an editable text field, plus a static helper that commits text into a
 * field. applyProperties reads the current textStyle, density, imeOptions and singleLine values
 * and sets text, selection, autofill and action entries on the scope. Several of these actions are
 * DispatchAction instances that call back into this session's inputConnection, focusRequester and
 * textFieldValue when invoked. reportInvalidInput either routes text through the active input
 * session's edit processor or, with no session, builds a new value directly, and in both cases
 * passes the result to onValueChange.
 */
package textinput;

import android.view.autofill.AutofillValue;

import autofill.AutofillData;
import autofill.ContentTypeValue;
import autofill.ContentTypes;
import autofill.DataTypes;

import kotlin.Unit;

import app.chat.ui.MutableRange;
import field.NodeCallback;
import app.chat.ui.TextFieldHandlers;
import app.chat.ui.ToggleState;

import androidx.compose.ui.focus.FocusRequester;

import input.CommitTextCommand;
import input.Density;
import input.EditCommand;
import input.FinishComposingCommand;
import input.ImeActionValue;
import input.ImeOptions;
import input.InputSessionHandle;
import app.text.input.Item;

import java.util.List;

import node.DelegatingNode;
import node.SemanticsNode;

import reflection.PropertyRef;

import selection.SelectionManager;

import semantics.LabeledAction;
import semantics.SemanticsActions;
import semantics.SemanticsProperties;
import semantics.SemanticsScope;
import semantics.SemanticsUtil;

import text.FontSelection;
import text.TextRange;
import text.TextRanges;

import util.Lists;

public final class TextInputSession extends DelegatingNode implements SemanticsNode {

    public MutableRange imeState;
    public SelectionManager inputConnection;
    public ImeOptions imeOptions;
    public Density density;
    public FocusRequester focusRequester;
    public Item textStyle;
    public boolean singleLine;
    public ToggleState textFieldValue;

    @Override
    public final void applyProperties(SemanticsScope scope) {
        // Editable text comes from textStyle and transformed text from density. Both are read on
        // every call, so the semantics reflect the state at the latest apply.
        FontSelection fontSelection = TextInputSession.this.textStyle.text;
        PropertyRef[] properties = SemanticsUtil.PROPERTIES;
        PropertyRef editableTextRef = properties['\u0012'];
        scope.set(SemanticsProperties.EDITABLE_TEXT, fontSelection);
        FontSelection transformedText = TextInputSession.this.density.text;
        PropertyRef transformedTextRef = properties['\u0013'];
        scope.set(SemanticsProperties.TRANSFORMED_TEXT, transformedText);
        // The same packed selection value also decides below whether the copy and cut actions are
        // offered.
        long selection = textStyle.selection;
        PropertyRef selectionRef = properties['\u0014'];
        scope.set(SemanticsProperties.TEXT_SELECTION, new TextRange(selection));

        PropertyRef dataTypeRef = properties['\t'];
        scope.set(SemanticsProperties.CONTENT_DATA_TYPE, DataTypes.TEXT);

        // The autofill value is built from the same textStyle text published as the editable text.
        AutofillData autofillData = new AutofillData(AutofillValue.forText(this.textStyle.text));

        PropertyRef dataValueRef = properties['\n'];

        scope.set(SemanticsProperties.CONTENT_DATA_VALUE, autofillData);

        SemanticsCallback layoutCallback = new SemanticsCallback(this, 0);

        scope.set(SemanticsActions.GET_TEXT_LAYOUT, new LabeledAction(null, layoutCallback));

        // Keyboard type picks at most one autofill content type: 6 gives EMAIL_ADDRESS, 7 or 8
        // gives PASSWORD, 4 gives PHONE_NUMBER, and any other type sets none. Example: type 8
        // fails the first test, then matches the second, so PASSWORD is set.
        int keyboardType = this.imeOptions.keyboardType;
        if (keyboardType == 6) {
            ContentTypeValue emailType = ContentTypes.EMAIL_ADDRESS;
            PropertyRef contentTypeRef = properties['\b'];
            scope.set(SemanticsProperties.CONTENT_TYPE, emailType);
        } else {
            int passwordKeyboardType = this.imeOptions.keyboardType;
            if (passwordKeyboardType == 7 || passwordKeyboardType == 8) {
                ContentTypeValue passwordType = ContentTypes.PASSWORD;
                PropertyRef contentTypeRef = properties['\b'];
                scope.set(SemanticsProperties.CONTENT_TYPE, passwordType);
            } else {
                int phoneKeyboardType = this.imeOptions.keyboardType;
                if (phoneKeyboardType == 4) {
                    ContentTypeValue phoneType = ContentTypes.PHONE_NUMBER;
                    PropertyRef contentTypeRef = properties['\b'];
                    scope.set(SemanticsProperties.CONTENT_TYPE, phoneType);
                }
            }
        }

        // When singleLine is false, the node is marked DISABLED and EDITABLE is set to false. The
        // set-text, insert-text, cut and paste actions below are then never registered.
        if (!this.singleLine) {
            scope.set(SemanticsProperties.DISABLED, Unit.INSTANCE);
        }
        boolean isSingleLine = this.singleLine;
        PropertyRef editableRef = properties['\u001a'];

        scope.set(SemanticsProperties.EDITABLE, isSingleLine);

        SemanticsUtil.addAction(scope, new SemanticsCallback(this, 1));

        if (isSingleLine) {

            SemanticsCallback setTextCallback = new SemanticsCallback(this, 2);
            scope.set(SemanticsActions.SET_TEXT, new LabeledAction(null, setTextCallback));

            // Unlike the other callbacks, insert text is built with the scope itself rather than
            // an int selector.
            SemanticsCallback insertTextCallback = new SemanticsCallback(this, scope);
            scope.set(SemanticsActions.INSERT_TEXT, new LabeledAction(null, insertTextCallback));
        }

        NodeCallback selectionCallback = new NodeCallback(12, this);

        scope.set(SemanticsActions.SET_SELECTION, new LabeledAction(null, selectionCallback));

        // IME_ACTION publishes the action read now, while the handler with id 6 rereads imeOptions
        // when invoked, so the two can differ if the options change between apply and invocation.
        int imeAction = this.imeOptions.imeAction;
        DispatchAction imeActionHandler = new DispatchAction(this, 6);
        scope.set(SemanticsProperties.IME_ACTION, new ImeActionValue(imeAction));
        scope.set(SemanticsActions.ON_IME_ACTION, new LabeledAction(null, imeActionHandler));

        // A click uses id 7 and falls into DispatchAction's default branch, which requests focus
        // when unfocused and otherwise shows the keyboard. A long click uses id 1 and enters
        // selection mode.
        DispatchAction clickHandler = new DispatchAction(this, 7);
        scope.set(SemanticsActions.ON_CLICK, new LabeledAction(null, clickHandler));

        DispatchAction longClickHandler = new DispatchAction(this, 1);
        scope.set(SemanticsActions.ON_LONG_CLICK, new LabeledAction(null, longClickHandler));

        // Copy needs a selection that is not collapsed, and cut also needs singleLine. Example: a
        // selection from 2 to 5 offers copy, and offers cut only when singleLine is true. A cursor
        // at 3 to 3 offers neither.
        if (!TextRange.isCollapsed(this.textStyle.selection)) {

            DispatchAction copyHandler = new DispatchAction(this, 2);
            scope.set(SemanticsActions.COPY_TEXT, new LabeledAction(null, copyHandler));

            if (this.singleLine) {

                DispatchAction cutHandler = new DispatchAction(this, 3);

                scope.set(SemanticsActions.CUT_TEXT, new LabeledAction(null, cutHandler));
            }
        }

        // Paste depends only on singleLine, not on the selection, so it is offered even when the
        // cursor is collapsed.
        if (this.singleLine) {
            DispatchAction pasteHandler = new DispatchAction(this, 5);
            scope.set(SemanticsActions.PASTE_TEXT, new LabeledAction(null, pasteHandler));
        }

    }

    @Override
    public final boolean getUsesSemantics() {
        return true;
    }

    /**
     * Does nothing when shouldApply is false. Otherwise textState must be non-null, and its
     * onValueChange handler is invoked on both paths, so it must be set.
     */
    public static void reportInvalidInput(ToggleState textState, String text, boolean shouldApply) {
        TextFieldHandlers onValueChange;
        if (!shouldApply) {
            return;
        }

        InputSessionHandle session = textState.inputSession;

        onValueChange = textState.onValueChange;

        // With an active session, the composing region is finished before the text is committed.
        // The processed value is pushed to the session first and reported to onValueChange after.
        if (session != null) {
            List commands = Lists.of(new EditCommand[]{new FinishComposingCommand(), new CommitTextCommand(text, 1)});
            Item newValue = textState.processor.apply(commands);

            session.update(null, newValue);

            onValueChange.invoke(newValue);
        } else {
            // Without a session, the value is replaced wholesale by text with the cursor collapsed
            // at its end. Example: text "abc" gives the range (3, 3).
            int length = text.length();

            Item textFieldValue = new Item(TextRanges.of(length, length), text, 4);

            onValueChange.invoke(textFieldValue);
        }
    }
}
