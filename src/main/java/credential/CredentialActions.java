package credential;

import feature.ActionInfo;

/**
 * Every action here is created with the same second argument, 1L.
 */
public abstract class CredentialActions {
    public static final ActionInfo getCredential = new ActionInfo("GET_CREDENTIAL", 1L);
    /**
     * getCredential is shared with this list rather than duplicated.
     */
    public static final ActionInfo[] actions = {
            getCredential,
            new ActionInfo("CREDENTIAL_REGISTRY", 1L),
            new ActionInfo("CLEAR_REGISTRY", 1L)
    };

}
