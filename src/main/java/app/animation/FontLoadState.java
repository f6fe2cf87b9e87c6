/*
 * Combines a SaveableStateRegistry and a delegated SaveableStateHolder. The registry is built from
 * restored values with a save check that wraps the parent, and the registry calls are forwarded to
 * it, while removeState goes to the holder. SaveableStateProvider wraps the holder's provider and,
 * on first composition or a key change, rebuilds a callback tied to key; ChainedAction kind 0
 * removes a key from composedKeys when its effect is disposed. Before each save, every key still
 * in composedKeys has its state removed from the holder, and then the registry's map is returned.
 */
package app.animation;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class FontLoadState implements androidx.compose.runtime.saveable.SaveableStateRegistry, androidx.compose.runtime.saveable.SaveableStateHolder {
    public final androidx.compose.runtime.saveable.SaveableStateHolder holder;
    /**
     * Keys whose state performSave removes from holder; ChainedAction kind 0 removes entries from
     * this set.
     */
    public final androidx.collection.MutableScatterSet composedKeys;
    public final androidx.compose.runtime.saveable.SaveableStateRegistry registry;

    public FontLoadState(androidx.compose.runtime.saveable.SaveableStateRegistry parent, Map restored, androidx.compose.runtime.saveable.SaveableStateHolder holder) {
        // The a3.k_2 built from parent is given to the registry as its canBeSaved check, which
        // canBeSaved below delegates to.
        a3.k_2 canSave = new a3.k_2(7, parent);
        androidx.compose.runtime.ProvidableCompositionLocal registryLocal = androidx.compose.runtime.saveable.SaveableStateRegistryKt.getLocalSaveableStateRegistry();
        this.registry = androidx.compose.runtime.saveable.SaveableStateRegistryKt.SaveableStateRegistry(restored, canSave);
        this.holder = holder;
        androidx.collection.MutableScatterSet emptyKeys = (androidx.collection.MutableScatterSet) androidx.collection.ScatterSetKt.emptyScatterSet();
        // Starts empty, so a save before any key is added only forwards to the registry.
        this.composedKeys = new androidx.collection.MutableScatterSet();
    }

    @Override // h1.h_2
    public final boolean canBeSaved(Object value) {
        return this.registry.canBeSaved(value);
    }

    @Override // h1.h_2
    public final Map performSave() {
        Object[] current;
        androidx.collection.MutableScatterSet keySet = this.composedKeys;
        Object[] keys = keySet.elements;
        long[] metadata = keySet.metadata;
        int lastGroup = metadata.length - 2;
        // lastGroup is negative only when metadata holds fewer than two words, and then no keys
        // are visited.
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // This mask test skips a whole group in which no slot holds a key.
                if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                    // Every group scans 8 slots except the last one. There, group - lastGroup is 0
                    // and the shift yields 1, giving 7; for any earlier group the difference is
                    // negative and the shift yields 0.
                    int slots = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slots; slot++) {
                        // The low byte of word describes the current slot; a value below 128 marks
                        // a slot holding a key, found at index group * 8 + slot.
                        if ((word & 255) < 128) {
                            Object key = keys[(group << 3) + slot];
                            androidx.compose.runtime.saveable.SaveableStateHolder stateHolder = this.holder;
                            // A composed key is dropped from the holder's saved state before the
                            // registry is saved.
                            stateHolder.removeState(key);
                        }
                        word >>= 8;
                    }
                    current = keys;
                    // Only the last group has fewer than 8 slots, so this ends the walk after it.
                    if (slots != 8) {
                        break;
                    }
                } else {
                    current = keys;
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
                keys = current;
            }
        }
        // Keys are only removed from the holder here; they stay in composedKeys.
        return this.registry.performSave();
    }

    @Override // h1.h_2
    public final Object consumeRestored(String key) {
        return this.registry.consumeRestored(key);
    }

    @Override // h1.h_2
    public final androidx.compose.runtime.saveable.SaveableStateRegistry.Entry registerProvider(String key, Function0 valueProvider) {
        return this.registry.registerProvider(key, valueProvider);
    }

    @Override
    public final void removeState(Object key) {
        this.holder.removeState(key);
    }

    @Override // h1.d_2
    public final void SaveableStateProvider(Object key, kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        composerImpl.startRestartGroup(-858296452);
        int flags;
        // For each parameter whose bits the caller left unset, the composer decides: key gets 4
        // when changed and 2 when the same, content 32 or 16, and this 256 or 128.
        if ((changed & 6) == 0) {
            flags = changed | (composerImpl.changedInstance(key) ? 4 : 2);
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composerImpl.changedInstance(content) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= composerImpl.changedInstance(this) ? 256 : 128;
        }
        // 147 selects bit 0 and the three same-bits. The body is skipped only when all three
        // parameters are the same and bit 0 is clear: 2|16|128 = 146 skips, while a changed key
        // gives 4|16|128, which masks to 144 and runs.
        if (composerImpl.shouldExecute((flags & 147) != 146, flags & 1)) {
            // flags & 126 passes on only the bits for key and content, dropping bit 0 and the bits
            // for this.
            this.holder.SaveableStateProvider(key, content, composerImpl, flags & 126);
            boolean invalid = composerImpl.changedInstance(this) | composerImpl.changedInstance(key);
            Object remembered = composerImpl.rememberedValue();
            // The callback is rebuilt when this or key changed or on first composition, and is
            // then passed to w0.r_2.d together with key.
            if (invalid || remembered == w0.l_2.a) {
                remembered = new a3.l_2(3, this, key);
                composerImpl.updateRememberedValue(remembered);
            }
            w0.r_2.d(key, (kotlin.jvm.functions.Function1) remembered, composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart lambda keeps the original changed value, not the computed flags, and
            // re-enters this method as kind 1.
            scope.updateScope(new ComposableCallLambda(changed, 1, this, key, content));
        }
    }
}
