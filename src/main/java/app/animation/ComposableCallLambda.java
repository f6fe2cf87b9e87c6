package app.animation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui.AnswerViews;
import app.ui.AppTheme;
import app.ui.BoardKt;
import app.ui.CardUtils;
import app.ui.ComponentsKt;
import app.ui.CosmosScreen;
import app.ui.DayArea;
import app.ui.DayState;
import app.ui.Dimensions;
import app.ui.DispatchLambda;
import app.ui.ItemRow;
import app.ui.PracticeSettings;
import app.ui.QuizViewKt;
import app.ui.Scene;
import app.ui.SetupScreensKt;
import app.ui.Shapes;
import app.ui.TextSizes;
import app.ui.WordScreens;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Deferred call to a composable function. kind selects the target and how first, second, third and
 * number are cast.
 */
public final class ComposableCallLambda implements p8.m_2 {
    public final int kind;
    public final int number;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Constructors differ in parameter order. Callers must use the order of the one they call.
     */
    public ComposableCallLambda(int number, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = number;
    }

    /**
     * Always gives kind 0, and the last int is not stored.
     */
    public ComposableCallLambda(b0.k_2 first, Object second, int number, Object third, int ignored) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.number = number;
        this.third = third;
    }

    /**
     * The fourth argument is not stored.
     */
    public ComposableCallLambda(Object first, Object second, Object third, int ignored, int number, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.number = number;
    }

    /**
     * Kind 5: first holds the words, second the optional labels, number the highlighted index and
     * third the map passed to WordText.
     */
    public ComposableCallLambda(List first, List second, int number, Map third) {
        this.kind = 5;
        this.first = first;
        this.second = second;
        this.number = number;
        this.third = third;
    }

    /**
     * The first list is stored in second and the second in first, and case 7 passes them back in
     * call order.
     */
    public ComposableCallLambda(List second, List first, e1.h_2 third, int number) {
        this.kind = 7;
        this.second = second;
        this.first = first;
        this.third = third;
        this.number = number;
    }

    /**
     * Always gives kind 9, and the last int is not stored.
     */
    public ComposableCallLambda(Scene first, int number, Modifier second, p8.j_2 third, int ignored) {
        this.kind = 9;
        this.first = first;
        this.number = number;
        this.second = second;
        this.third = third;
    }

    @Override // p8.m_2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        int number = this.number;
        Object third = this.third;
        Object second = this.second;
        a8.d0_2 unit = a8.d0_2.a;
        Object first = this.first;
        switch (this.kind) {
            case 0: {
                b0.k_2 items = (b0.k_2) first;
                w0.m_2 composer = (w0.m_2) rawComposer;
                ((Integer) rawChanged).getClass();
                // Cases 0, 9, 11, 12 and 18 use K(1) as their flags, and where number is forwarded
                // it goes as its own argument.
                int changed = w0.r_2.K(1);
                q_2.d(items, second, number, third, composer, changed);
                return unit;
            }
            case 1: {
                FontLoadState fontLoadState = (FontLoadState) first;
                e1.h_2 content = (e1.h_2) third;
                w0.m_2 composer = (w0.m_2) rawComposer;
                ((Integer) rawChanged).getClass();
                fontLoadState.e(second, content, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 2: {
                e1.h_2 lambda = (e1.h_2) first;
                w0.m_2 composer = (w0.m_2) rawComposer;
                ((Integer) rawChanged).intValue();
                lambda.g(second, third, composer, w0.r_2.K(number) | 1);
                return unit;
            }
            case 3: {
                g0.k2_2 sync = (g0.k2_2) first;
                Object[] keys = (Object[]) second;
                p8.j_2 callback = (p8.j_2) third;
                w0.m_2 composer = (w0.m_2) rawComposer;
                ((Integer) rawChanged).intValue();
                sync.b(keys, callback, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 4: {
                h1.f_2 holder = (h1.f_2) first;
                e1.h_2 content = (e1.h_2) third;
                w0.m_2 composer = (w0.m_2) rawComposer;
                ((Integer) rawChanged).getClass();
                holder.e(second, content, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 5: {
                Iterable words = (List) first;
                Map map = (Map) third;
                w0.m_2 composer = (w0.m_2) rawComposer;
                int changed = ((Integer) rawChanged).intValue();
                // Only bits 0-1 of changed are read. Value 2 with bit 0 clear lets T skip the
                // whole list.
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                w0.q_2 composerImpl = (w0.q_2) composer;
                if (composerImpl.T(forceFlag, shouldRun)) {
                    int index = 0;
                    for (Object item : words) {
                        int nextIndex = index + 1;
                        // A negative index can only come from int overflow after more than
                        // 2147483647 items. throw null then stops the loop with a
                        // NullPointerException.
                        if (index < 0) {
                            a.a_2.Q();
                            throw null;
                        }
                        String word = (String) item;
                        z.b_2 arrangement = z.i_2.a;
                        MeasurePolicy measurePolicy = z.t_2.a(z.i_2.g(Dimensions.spacing), k1.d_2.u, composerImpl, 54);
                        int keyHash = Long.hashCode(composerImpl.T);
                        w0.j1_2 locals = composerImpl.l();
                        Modifier.Companion modifierCompanion = k1.n_2.a;
                        Modifier modifier = k1.a_2.c(modifierCompanion, composerImpl);
                        l2.h_2.c.getClass();
                        Function0 factory = l2.g_2.b;
                        composerImpl.f0();
                        if (composerImpl.S) {
                            composerImpl.k(factory);
                        } else {
                            composerImpl.p0();
                        }
                        w0.r_2.H(measurePolicy, l2.g_2.f, composerImpl);
                        w0.r_2.H(locals, l2.g_2.e, composerImpl);
                        w0.r_2.w(composerImpl, keyHash, l2.g_2.g);
                        w0.r_2.D(l2.g_2.h, composerImpl);
                        w0.r_2.H(modifier, l2.g_2.d, composerImpl);
                        String label = (String) b8.p_2.p0(index, (List) second);
                        // Both branches open a group with a different key, and the p(false) after
                        // them closes it. An item with a null label gets no LineLabel.
                        if (label == null) {
                            composerImpl.c0(1823645923);
                        } else {
                            composerImpl.c0(1823645924);
                            QuizViewKt.LineLabel(index + 4, 0, label, null, composerImpl);
                        }
                        composerImpl.p(false);
                        // number is compared with each item's position, so any value outside the
                        // list highlights no word.
                        if (index != number) {
                            composerImpl.c0(-1880833109);
                            long textColor = AppTheme.textColor;
                            QuizViewKt.WordText(word, map, textColor, TextSizes.body, a3.y_2.o, textColor, null, composerImpl, 224640, 64);
                            composerImpl.p(false);
                        } else {
                            // the selected word is drawn highlighted and outlined
                            composerImpl.c0(-1880829469);
                            long accentColor = AppTheme.accentColor;
                            long fontSize = TextSizes.body;
                            FontWeight weight = a3.y_2.o;
                            Object remembered = composerImpl.Q();
                            // The lambda is created once per slot and reused on later
                            // recompositions.
                            if (remembered == w0.l_2.a) {
                                remembered = new DispatchLambda(3);
                                composerImpl.m0(remembered);
                            }
                            QuizViewKt.WordText(word, map, accentColor, fontSize, weight, accentColor,
                                    CardUtils.outlined(o1.i_2.e(modifierCompanion, (p8.j_2) remembered), Dimensions.stroke * 2, 0, Shapes.rounded(), 2),
                                    composerImpl, 224640, 0);
                            composerImpl.p(false);
                        }
                        // Closes the row opened for this item, so each word gets its own row.
                        composerImpl.p(true);
                        index = nextIndex;
                    }
                } else {
                    composerImpl.W();
                }
                return unit;
            }
            case 6: {
                ArrayList list = (ArrayList) first;
                String text = (String) second;
                e1.h_2 content = (e1.h_2) third;
                w0.m_2 composer = (w0.m_2) rawComposer;
                ((Integer) rawChanged).getClass();
                QuizViewKt.WordChips(list, text, content, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 7: {
                List list = (List) first;
                e1.h_2 content = (e1.h_2) third;
                w0.m_2 composer = (w0.m_2) rawComposer;
                ((Integer) rawChanged).getClass();
                QuizViewKt.WordChipRow((List) second, list, content, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 8: {
                String title = (String) first;
                List options = (List) second;
                Function0 onDismiss = (Function0) third;
                w0.m_2 composer = (w0.m_2) rawComposer;
                ((Integer) rawChanged).intValue();
                ComponentsKt.optionsDialog(title, options, onDismiss, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 9: {
                Scene scene = (Scene) first;
                Modifier modifier = (Modifier) second;
                p8.j_2 callback = (p8.j_2) third;
                w0.m_2 composer = (w0.m_2) rawComposer;
                ((Integer) rawChanged).getClass();
                CosmosScreen.renderOwnedItems(scene, number, modifier, callback, composer, w0.r_2.K(1));
                return unit;
            }
            case 10: {
                DayArea dayArea = (DayArea) first;
                DayState dayState = (DayState) second;
                Function0 onClick = (Function0) third;
                w0.m_2 composer = (w0.m_2) rawComposer;
                ((Integer) rawChanged).intValue();
                BoardKt.DayHeader(dayArea, dayState, onClick, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 11: {
                Function0 onPrevious = (Function0) first;
                Function0 onNext = (Function0) second;
                Modifier modifier = (Modifier) third;
                w0.m_2 composer = (w0.m_2) rawComposer;
                ((Integer) rawChanged).getClass();
                AnswerViews.drawNavButtons(onPrevious, onNext, modifier, composer, w0.r_2.K(1), number);
                return unit;
            }
            case 12: {
                ItemRow itemRow = (ItemRow) first;
                Modifier modifier = (Modifier) second;
                Function0 onClick = (Function0) third;
                w0.m_2 composer = (w0.m_2) rawComposer;
                ((Integer) rawChanged).getClass();
                WordScreens.WordRow(itemRow, modifier, onClick, composer, w0.r_2.K(1), number);
                return unit;
            }
            case 13: {
                String title = (String) first;
                Modifier modifier = (Modifier) second;
                e1.h_2 content = (e1.h_2) third;
                w0.m_2 composer = (w0.m_2) rawComposer;
                ((Integer) rawChanged).getClass();
                PracticeSettings.Section(title, modifier, content, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 14: {
                String title = (String) first;
                String text = (String) second;
                Modifier modifier = (Modifier) third;
                w0.m_2 composer = (w0.m_2) rawComposer;
                ((Integer) rawChanged).getClass();
                SetupScreensKt.titledText(title, text, modifier, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 15: {
                j0.g_2 source = (j0.g_2) first;
                n0.d_2 style = (n0.d_2) second;
                Function0 onClick = (Function0) third;
                w0.m_2 composer = (w0.m_2) rawComposer;
                ((Integer) rawChanged).intValue();
                l0.l_2.c(source, style, onClick, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 16: {
                Modifier modifier = (Modifier) first;
                w0.o1_2 state = (w0.o1_2) second;
                e1.h_2 content = (e1.h_2) third;
                w0.m_2 composer = (w0.m_2) rawComposer;
                ((Integer) rawChanged).getClass();
                a.a_2.b(modifier, state, content, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 17: {
                r0.k_2 source = (r0.k_2) first;
                k1.e_2 alignment = (k1.e_2) second;
                e1.h_2 content = (e1.h_2) third;
                w0.m_2 composer = (w0.m_2) rawComposer;
                ((Integer) rawChanged).getClass();
                q7.h_2.b(source, alignment, content, composer, w0.r_2.K(number | 1));
                return unit;
            }
            case 18: {
                Modifier modifier = (Modifier) first;
                u.c_2 state = (u.c_2) second;
                p8.j_2 callback = (p8.j_2) third;
                w0.m_2 composer = (w0.m_2) rawComposer;
                ((Integer) rawChanged).getClass();
                u.f_2.b(modifier, state, callback, composer, w0.r_2.K(1), number);
                return unit;
            }
            default: {
                u.c_2 state = (u.c_2) first;
                Modifier modifier = (Modifier) second;
                e1.h_2 content = (e1.h_2) third;
                w0.m_2 composer = (w0.m_2) rawComposer;
                ((Integer) rawChanged).getClass();
                u.f_2.a(state, modifier, content, composer, w0.r_2.K(number | 1));
                return unit;
            }
        }
    }
}
