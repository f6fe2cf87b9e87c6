/*
 * Two-argument function that replays one PickRow composition from values captured at construction.
 * invoke takes a Composer and a numeric second argument that it reads but does not use, then
 * passes every stored value to QuizViewKt.PickRow in constructor order.
 */
package app.ui;

import java.util.List;
import java.util.Map;

public final class ComposableBinding implements kotlin.jvm.functions.Function2 {
        /**
         * optional and pieceBudget are typed Object, but the constructor only accepts a List and a
         * Map, so the casts in invoke hold.
         */
        public final Object optional;
        public final List kinds;
        public final boolean hasNext;
        public final Map starts;
        public final kotlin.jvm.functions.Function2 onPick;
        public final kotlin.jvm.functions.Function1 onMissedTap;
        public final Object pieceBudget;
        public final Integer destination;
        public final String contextHint;
        public final boolean matchedBefore;
        public final int begin;

        public ComposableBinding(List optional, List kinds, boolean hasNext, Map starts, kotlin.jvm.functions.Function2 onPick,
                          kotlin.jvm.functions.Function1 onMissedTap, Map pieceBudget, Integer destination,
                          String contextHint, boolean matchedBefore, int begin) {
            this.optional = optional;
            this.kinds = kinds;
            this.hasNext = hasNext;
            this.starts = starts;
            this.onPick = onPick;
            this.onMissedTap = onMissedTap;
            this.pieceBudget = pieceBudget;
            this.destination = destination;
            this.contextHint = contextHint;
            this.matchedBefore = matchedBefore;
            this.begin = begin;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
            ((Number) obj2).intValue();
            QuizViewKt.PickRow(
                    (List) optional, kinds, hasNext, starts, onPick, onMissedTap, (Map) pieceBudget,
                    destination, contextHint, matchedBefore, composer,
                    w0.r_2.K(begin | 1));
            return kotlin.Unit.INSTANCE;
        }

    }
