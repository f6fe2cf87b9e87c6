/*
 * Modifier node that links itself into its f_2 requester while attached and registers a rectangle
 * callback for its layout node with the AndroidComposeView rect manager. onAttach sets the
 * requester's back reference and asks for an update when the requester's b field is set. onDetach
 * clears that reference only if it still points here, then releases the registered handle.
 */
package app.animation;

public final class ParsedEntry extends androidx.compose.ui.Modifier.Node {
    public final f_2 requester;
    public u2.d_2 handle;

    public ParsedEntry(f_2 requester) {
        this.requester = requester;
    }

    @Override // k1.p_2
    public final void onAttach() {
        f_2 state = this.requester;
        state.a = this;
        if (state.b != null) {
            requestRectUpdate();
        }
    }

    @Override // k1.p_2
    public final void onDetach() {
        f_2 state = this.requester;
        // The link is cleared only if no other node has taken it since, so detaching an older node
        // leaves a newer one linked.
        if (state.a == this) {
            state.a = null;
        }
        // The handle is released through b() and then cleared, so a later detach does nothing
        // more.
        u2.d_2 current = this.handle;
        if (current != null) {
            current.b();
        }
        this.handle = null;
    }

    public final void requestRectUpdate() {
        a3.l_2 callback = new a3.l_2(2, this, this.requester);
        androidx.compose.ui.node.LayoutNode layoutNode = l2.l_2.v(this);
        int id = layoutNode.getSemanticsId();
        u2.b_2 rectManager = ((androidx.compose.ui.platform.AndroidComposeView) l2.j0_2.a(layoutNode)).getRectManager();
        u2.e_2 registry = rectManager.b;
        registry.getClass();
        androidx.collection.MutableIntObjectMap handles = registry.a;
        u2.d_2 created = new u2.d_2(registry, id, this, callback);
        // Handles are kept per semantics id: the first one for an id becomes the map entry, and
        // later ones are appended to the end of its chain.
        Object existing = handles.get(id);
        if (existing == null) {
            handles.set(id, created);
            existing = created;
        }
        u2.d_2 last = (u2.d_2) existing;
        if (last != created) {
            // append to the end of the chain already registered for this id
            while (true) {
                u2.d_2 next = last.d;
                if (next == null) {
                    break;
                }
                last = next;
            }
            last.d = created;
        }
        // The id is marked in rectManager.a only while the layout node is attached; d is set and
        // i() is called in either case.
        if (l2.l_2.v(getNode()).isAttached()) {
            rectManager.a.g(id, true);
        }
        rectManager.d = true;
        rectManager.i();
        // Each call stores the newest handle; an earlier one is not released here.
        this.handle = created;
    }
}
