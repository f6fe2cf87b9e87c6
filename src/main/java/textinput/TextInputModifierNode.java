/*
 * A modifier node that registers itself as its ModifierOwner's input node while attached and hands
 * itself to the owner's release on detach. It also publishes its latest layout coordinates through
 * a state flow. Attach and detach must alternate, because attaching while the owner already holds
 * an input node reports an illegal state.
 */
package textinput;

import errors.Errors;

import app.chat.ui.ToggleState;

import modifier.ModifierNode;

import node.AttachableNode;
import node.NodeCoordinates;
import node.ObservingNode;
import node.PositionedNode;

import selection.SelectionManager;

import state.ComposerKt;
import state.MutableStateFlow;

public final class TextInputModifierNode extends ModifierNode
        implements AttachableNode, PositionedNode, ObservingNode {

    public final MutableStateFlow layoutCoordinates;
    public ModifierOwner modifierOwner;
    public SelectionManager textState;
    public ToggleState layoutState;

    public TextInputModifierNode(ModifierOwner modifierOwner, ToggleState layoutState, SelectionManager textState) {
        this.modifierOwner = modifierOwner;
        this.layoutState = layoutState;
        this.textState = textState;
        // Holds null until the first setLayoutCoordinates call, so readers must handle a missing
        // position.
        this.layoutCoordinates = ComposerKt.createState(null);
    }

    @Override
    public final void onAttach() {
        ModifierOwner modifierOwner = this.modifierOwner;
        // Allows at most one input node per owner. A second node attaching before the first is
        // released hits the illegal-state report, and the assignment after it replaces the earlier
        // registration.
        if (modifierOwner.inputNode != null) {
            Errors.throwIllegalState("Expected textInputModifierNode to be null");
        }
        modifierOwner.inputNode = this;
    }

    @Override
    public final void onDetach() {
        this.modifierOwner.release(this);
    }

    @Override
    public final void setLayoutCoordinates(NodeCoordinates coordinates) {
        // Each call replaces the previously stored coordinates with the newest ones.
        this.layoutCoordinates.setValue(coordinates);
    }

}
