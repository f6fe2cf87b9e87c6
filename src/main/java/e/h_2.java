/*
 * Launches a request for one key. It looks up the key's request code in the registry's b map, adds
 * the key to the registry's d list and forwards the code, contract and input to registry.b. b()
 * hands the key to registry.e. In both methods every switch branch runs the same code, so the kind
 * stored in a does not change behaviour.
 */
package e;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class h_2 extends c_2 {
    public final int a;
    public final i_2 b;
    public final String c;
    public final f.a_2 d;

    public h_2(final i_2 registry,
               final String key, final f.a_2 contract,
               final int kind) {
        this.a = kind;
        this.b = registry;
        this.c = key;
        this.d = contract;
    }

    @Override
    public final void a(Object input) {
        switch (this.a) {
            default: {
                final i_2 registry = this.b;
                final ArrayList launchedKeys = registry.d;
                final LinkedHashMap keyToRequestCode = registry.b;
                final String key = this.c;
                // A null lookup means no request code is stored under the key. The launch then
                // fails with an IllegalStateException that names the contract and the input,
                // before the list is touched.
                final Object requestCode = keyToRequestCode.get(key);
                final f.a_2 contract = this.d;
                if (requestCode == null) {
                    final StringBuilder append =
                            new StringBuilder("Attempting to launch an unregistered ActivityResultLauncher with contract ").append(contract).append(" and input ").append(input)
                                      .append(". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    final String message = append.toString();
                    throw new IllegalStateException(message);
                }
                // Stored codes are boxed numbers, so a stored Integer 42 becomes request code 42.
                final int intValue = ((Number) requestCode).intValue();
                // the key counts as launched until dispatching fails
                launchedKeys.add(key);
                // If registry.b throws, the key is taken back out of the list and the exception is
                // rethrown. Launching the same key twice adds it twice, and a failed dispatch
                // removes only the first occurrence.
                try {
                    registry.b(intValue, contract, input);
                    return;
                } catch (final Exception e) {
                    launchedKeys.remove(key);
                    throw e;
                }
            }

            // This branch repeats the default branch line for line, so a change to one must be
            // copied to the other to keep every kind behaving alike.
            case 0: {
                final i_2 registry = this.b;
                final ArrayList launchedKeys = registry.d;
                final LinkedHashMap keyToRequestCode = registry.b;
                final String key = this.c;
                final Object requestCode = keyToRequestCode.get(key);
                final f.a_2 contract = this.d;
                if (requestCode == null) {
                    final StringBuilder append =
                            new StringBuilder("Attempting to launch an unregistered ActivityResultLauncher with contract ").append(contract).append(" and input ").append(input)
                                      .append(". You must ensure the ActivityResultLauncher is registered before calling launch().");
                    final String message = append.toString();
                    throw new IllegalStateException(message);
                }
                final int intValue = ((Number) requestCode).intValue();
                launchedKeys.add(key);
                try {
                    registry.b(intValue, contract, input);
                    return;
                } catch (final Exception e) {
                    launchedKeys.remove(key);
                    throw e;
                }
            }
        }
    }

    @Override
    public final void b() {
        // Every kind releases the key through the registry's e.
        switch (this.a) {
            default: {
                this.b.e(this.c);
                return;
            }

            case 0: {
                this.b.e(this.c);
                return;
            }
        }
    }
}
