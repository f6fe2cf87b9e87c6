/*
 * Adds no members of its own; any implementer is also a ScreenMarker.
 */
package app.ui;

public interface BannerContent extends ScreenMarker {}
