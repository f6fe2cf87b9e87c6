package app.backnav;

import android.window.BackEvent;

/**
 * Compatibility copy of a {@link BackEvent}.
 */
public final class BackEventSnapshot {

    /**
     * X-axis location of the touch point of the back gesture.
     */
    public final float touchX;

    /**
     * Y-axis location of the touch point of the back gesture.
     */
    public final float touchY;

    /**
     * Progress of the back gesture.
     */
    public final float progress;

    /**
     * Edge from which the gesture originates.
     */
    public final int swipeEdge;

    /**
     * Copies the four gesture values once, through the DayViewModel accessors. Later reads use
     * these final fields and never go back to the event.
     */
    public BackEventSnapshot(BackEvent backEvent) {
        float touchX = DayViewModel.getTouchX(backEvent);
        float touchY = DayViewModel.getTouchY(backEvent);
        float progress = DayViewModel.getProgress(backEvent);
        int swipeEdge = DayViewModel.getSwipeEdge(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    /**
     * The text is labelled BackEventCompat, not the class name. Anything matching log output must
     * use that prefix.
     */
    @Override
    public final String toString() {
        return "BackEventCompat{"
                + "touchX=" + touchX
                + ", touchY=" + touchY
                + ", progress=" + progress
                + ", swipeEdge=" + swipeEdge
                + '}';
    }
}
