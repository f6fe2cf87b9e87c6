/*
 * Context listener that branches on kind. Kind 0 passes the owner and the supplied activity to
 * ComponentActivity.dispatch. Any other kind treats the owner as a SignInHubActivity and attaches
 * its fragment manager to the host, which fills both host arguments, with a null third argument.
 */
package app.backnav;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import contextaware.ContextListener;

import fragment.FragmentHost;
import fragment.FragmentRegistry;

public final class PressedCallbackAdapter implements ContextListener {

    public final int kind;
    public final ComponentActivity owner;

    public PressedCallbackAdapter(ComponentActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(ComponentActivity activity) {
        switch (this.kind) {
            case 0: {
                ComponentActivity.dispatch(owner, activity);
                return;
            }
            default: {
                FragmentHost host = (FragmentHost) ((SignInHubActivity) owner).h.i;
                FragmentRegistry manager = host.fragmentManager;
                manager.attach(host, host, null);
            }
        }
    }
}
