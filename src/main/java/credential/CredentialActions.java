/*
 * Three Feature descriptors, each at version 1, grouped in one array whose first element is the
 * separately exposed getCredential.
 */
package credential;

import com.google.android.gms.common.Feature;

public abstract class CredentialActions {
    public static final Feature getCredential = new Feature("GET_CREDENTIAL", 1L);
    public static final Feature[] actions = {
            getCredential,
            new Feature("CREDENTIAL_REGISTRY", 1L),
            new Feature("CLEAR_REGISTRY", 1L)
    };

}
