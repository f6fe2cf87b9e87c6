/*
 * Holds six static lists of path-data strings, built once when the class loads and then shared by
 * every reader. arrowsHorizontal and splitHorizontal each wrap two separately built single-path
 * lists, while the other four wrap one list of one to three path strings.
 */
package app.ui;

import java.util.List;

public abstract class IconPaths {
    public static final List arrowsHorizontal = a.a_2.G(new List[]{a.a_2.F("M4 8H12"), a.a_2.F("M12 8H4")});
    public static final List splitHorizontal = a.a_2.G(new List[]{a.a_2.F("M4 8H8V4V12V8H12"), a.a_2.F("M12 8H8V12V4V8H4")});
    public static final List fullscreenExit = a.a_2.F(a.a_2.G(new String[]{"M3 21L10 14V20L10 14H4", "M21 3L14 10V4L14 10H20"}));
    public static final List fullscreenEnter = a.a_2.F(a.a_2.G(new String[]{"M10 14L3 21H9L3 21V15", "M14 10L21 3H15L21 3V9"}));
    public static final List pinOff = a.a_2.F(a.a_2.G(new String[]{"M7.89 2H16a2 2 0 0 1 0 4a1 1 0 0 0-1 1V9.34", "M9 9v1.76a2 2 0 0 1-1.11 1.79l-1.78.9A2 2 0 0 0 5 15.24V16a1 1 0 0 0 1 1H17L12 17V22", "M2 2L22 22"}));
    public static final List pin = a.a_2.F(a.a_2.F("M12 22V17H18a1 1 0 0 0 1-1v-.76a2 2 0 0 0-1.11-1.79l-1.78-.9A2 2 0 0 1 15 10.76V7a1 1 0 0 1 1-1a2 2 0 0 0 0-4H8a2 2 0 0 0 0 4a1 1 0 0 1 1 1V10.76a2 2 0 0 1-1.11 1.79l-1.78.9A2 2 0 0 0 5 15.24V16a1 1 0 0 0 1 1H12"));
}
