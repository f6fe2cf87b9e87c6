/*
 * Saves state into a Bundle in one of several ways, chosen by kind. Kinds 0 and 3 hand off to the
 * source's own save method. Kind 1 turns a SaveableStateRegistry's saved lists into parcelable
 * array lists. Kind 2 runs a SignInHubActivity stop step and returns an empty Bundle. Any other
 * kind first writes a MetaBuilder's live flow values and nested providers into its entries, then
 * turns them into a Bundle.
 */
package app.backnav;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import reflect.support.KeyNormalizer;

import collections.MapUtils;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import fragment.FragmentHost;
import fragment.FragmentRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import meta.MetaBuilder;

import androidx.compose.runtime.saveable.SaveableStateRegistry;

import androidx.savedstate.SavedStateRegistry.SavedStateProvider;

public final class BundleProvider implements SavedStateProvider {

    /**
     * Fixes both the branch saveState runs and the type source must have: 0 ComponentActivity, 1
     * SaveableStateRegistry, 2 SignInHubActivity, 3 FragmentRegistry, anything else MetaBuilder.
     */
    public final int kind;
    public final Object source;

    public BundleProvider(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Bundle saveState() {
        final int kind = this.kind;
        final Object source = this.source;
        switch (kind) {
            case 0:
                return ComponentActivity.createBundle(((ComponentActivity) source));
            case 1:
                Map map = ((SaveableStateRegistry) source).performSave();
                Bundle bundle = new Bundle();
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    String str = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    // Bundle stores only ArrayList, so a list already of that class is put as is
                    // and any other List is first copied into a new ArrayList.
                    bundle.putParcelableArrayList(str, list instanceof ArrayList ? (ArrayList) (list) : new ArrayList(list));
                }
                return bundle;
            case 2:
                final SignInHubActivity activity = (SignInHubActivity) source;
                FragmentRegistry fragmentManager;
                // Reads the fragment manager again on every pass and repeats while
                // SignInHubActivity.d returns true for it, so only that call ends the loop.
                do {
                    fragmentManager = ((FragmentHost) activity.h.i).fragmentManager;
                    Lifecycle.State state = Lifecycle.State.DESTROYED;
                } while (SignInHubActivity.d(fragmentManager));
                // ON_STOP is sent to activity.i only after the loop ends; this case writes no
                // values of its own into the Bundle.
                activity.i.e(Lifecycle.Event.ON_STOP);
                return new Bundle();
            case 3:
                return ((FragmentRegistry) source).saveState();
            default:
                final MetaBuilder metaBuilder = (MetaBuilder) source;
                // Walks the entries returned by MapUtils.copyEntries rather than the map itself,
                // storing each flow's current value under its key.
                Iterator it2 = MapUtils.copyEntries((LinkedHashMap) metaBuilder.stringValues).entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) it2.next();
                    String str2 = (String) entry2.getKey();
                    metaBuilder.put(str2, ((StateFlow) ((MutableStateFlow) (entry2.getValue()))).getValue());
                }
                // Each bound SavedStateProvider is asked for its own Bundle, which is stored under
                // its key as a nested value.
                Iterator it3 = MapUtils.copyEntries((LinkedHashMap) metaBuilder.bindings).entrySet().iterator();
                while (it3.hasNext()) {
                    Map.Entry entry3 = (Map.Entry) it3.next();
                    metaBuilder.put((String) entry3.getKey(), ((SavedStateProvider) (entry3.getValue())).saveState());
                }
                // Entries now hold both plain values and nested bundles; they become key-value
                // Pairs in LinkedHashMap insertion order for KeyNormalizer.toBundle.
                LinkedHashMap linkedHashMap = (LinkedHashMap) metaBuilder.entries;
                Pair[] pairs;
                // An empty map gives a zero-length array, so toBundle gets no pairs.
                if (linkedHashMap.isEmpty()) {
                    pairs = new Pair[0];
                } else {
                    ArrayList pairList = new ArrayList(linkedHashMap.size());
                    for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                        pairList.add(new Pair((String) entry.getKey(), entry.getValue()));
                    }
                    pairs = (Pair[]) pairList.toArray(new Pair[0]);
                }
                return KeyNormalizer.toBundle(Arrays.copyOf(pairs, pairs.length));
        }
    }
}
