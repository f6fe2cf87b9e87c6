/*
 * Zero-argument callback that acts on the MapController given at construction and returns Unit.
 * Kinds 0 and 2 pass the owner's scope and freshly computed bounds to owner.view.fitBounds; kind 1
 * and any other value call focusDefault.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CallbackRunner implements Function0 {
    public final int kind;
    public final MapController owner;

    public CallbackRunner(MapController owner, int kind) { this.kind = kind; this.owner = owner; }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                owner.view.fitBounds(owner.scope, owner.computeBounds());
                break;
            case 1:
                owner.focusDefault();
                break;
            case 2:
                owner.view.fitBounds(owner.scope, owner.computeBounds());
                break;
            default:
                owner.focusDefault();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
