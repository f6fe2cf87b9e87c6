/*
 * Recomposition callback that redraws AnswerViews.DayChart with the area, tint, highlight flag,
 * point, chart point and start/end range captured when it was built.
 */
package app;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.ui.AnswerViews;
import app.ui.Day;
import app.ui.Point2;

public final class ChartRecompose implements Function2 {
    public final Day area;
    public final Tint tint;
    public final boolean highlighted;
    public final Point2 point;
    public final ChartPoint chartPoint;
    public final float start;
    public final float end;
    /**
     * These are the change bits of the original call, kept so they can be replayed on
     * recomposition.
     */
    public final int changedFlags;

    public ChartRecompose(Day area, Tint tint, boolean highlighted, Point2 point, ChartPoint chartPoint, float start, float end, int changedFlags) {
        this.area = area;
        this.tint = tint;
        this.highlighted = highlighted;
        this.point = point;
        this.chartPoint = chartPoint;
        this.start = start;
        this.end = end;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // Only the captured flags reach DayChart, with bit 1 set before w0.r_2.K; for example,
        // captured 6 becomes 7.
        int updatedFlags = w0.r_2.K(this.changedFlags | 1);
        AnswerViews.DayChart(this.area, this.tint, this.highlighted, this.point, this.chartPoint, this.start, this.end, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
