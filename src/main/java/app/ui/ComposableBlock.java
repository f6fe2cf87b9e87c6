/*
 * Renders one of three chat composables for a ChatViewModel when invoked with a Composer and the
 * changed bits. Types 0 and 1 check those bits and may skip to the group end instead of calling
 * SearchBar or SearchResults. Any other type always calls ChatScreen with flags from w0.r_2.K(1).
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableBlock implements Function2 {
    public final ChatViewModel chat;
    public final int type_0;

    @Override
    public final Object invoke(Object p1, Object rendered) {
        int type = this.type_0;
        Composer composer = (Composer) p1;
        Integer changed = (Integer) rendered;
        switch (type) {
            case 0: {
                int value = changed;
                // When the low two bits equal 2, mayChange is false; a value of 2 gives false, and
                // 3 or 0 gives true. The composer then decides through shouldExecute whether the
                // body runs.
                boolean mayChange = (value & 3) != 2;
                int flags = value & 1;
                androidx.compose.runtime.Composer impl = (androidx.compose.runtime.Composer) composer;
                if (impl.shouldExecute(mayChange, flags)) {
                    ThirdPartyKt.SearchBar(this.chat, impl, 0);
                } else {
                    // Skipping keeps the composer's group structure in step without calling
                    // SearchBar.
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int value = changed;
                boolean mayChange = (value & 3) != 2;
                int flags = value & 1;
                androidx.compose.runtime.Composer impl = (androidx.compose.runtime.Composer) composer;
                if (impl.shouldExecute(mayChange, flags)) {
                    ThirdPartyKt.SearchResults(this.chat, impl, 0);
                } else {
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                changed.intValue();
                int flags = w0.r_2.K(1);
                ChatScreenKt.ChatScreen(this.chat, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The index becomes the type directly, so 0 or 1 selects the search bar or the search results
     * and any other value falls to ChatScreen; lang is not stored.
     */
    public ComposableBlock(ChatViewModel vm, int index, byte lang) {
        this.type_0 = index;
        this.chat = vm;
    }

    /**
     * Always type 2, the ChatScreen case.
     */
    public ComposableBlock(ChatViewModel vm, int idx) {
        this.type_0 = 2;
        this.chat = vm;
    }
}
