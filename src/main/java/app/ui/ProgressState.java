/*
 * Marker type for progress values; RunningProgress implements it with done and total counts.
 */
package app.ui;

public interface ProgressState
{
}
