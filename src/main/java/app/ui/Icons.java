/*
 * Builds the app's named vector icons and holds them in static final fields, all set once when the
 * class is first initialized. Java runs static initializers in textual order, so the field
 * initializers that take ready shapes from AppIcons run before the static block. The static block
 * handles each remaining field in one of three ways. It may check a static cache field on another
 * class and, if that field is null, build the vector from path nodes with VectorBuilder, write it
 * back into that cache, and assign it. It may copy whatever a getter on another class returns. For
 * the five fields at the end, it builds from path-data strings with no cache check.
 */
package app.ui;

import kotlin.collections.EmptyList;
import core.CoreIcons;
import fontstyle.FontStyleUtils;
import graphics.ArgbColor;
import graphics.Colors;
import graphics.SolidColor;
import layout.LayoutMath;
import lines.LineSegments;
import misc.MiscIcons;
import nav.NavIcons;
import outline.House;
import outline.OutlineIcons;
import parsing.PathParser;
import paths.PathBuilder;
import solid.SolidIcons;
import kotlin.Pair;
import util.CollectionUtil;
import androidx.compose.ui.graphics.vector.PathNode.ArcTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo;
import androidx.compose.ui.graphics.vector.PathNode.Close;
import androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo;
import androidx.compose.ui.graphics.vector.PathNode.LineTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo;
import androidx.compose.ui.graphics.vector.PathNode.MoveTo;
import androidx.compose.ui.graphics.vector.ImageVector;
import vector.VectorBuilder;
import vector.VectorDefaults;
import androidx.compose.ui.graphics.vector.PathNode.VerticalTo;
import androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static and the class is abstract, so it is never instantiated; callers read the
 * constants or the three getters at the end.
 */
public abstract class Icons {

    /**
     * Each field from here to the end of this group is a blank final. Java requires the static
     * block to assign each of them exactly once on every path, so adding a field here without an
     * assignment there fails to compile.
     */
    public static final ImageVector LANGUAGES;
    public static final ImageVector GRADUATION_CAP;
    public static final ImageVector BOOK_OPEN;
    public static final ImageVector CASE_UPPER;
    public static final ImageVector QUOTE;
    public static final ImageVector MESSAGE_SQUARE_TEXT;
    public static final ImageVector PAGE_ACTION;
    public static final ImageVector CODE_BLOCK;
    public static final ImageVector SETTINGS;
    public static final ImageVector MENU;
    public static final ImageVector CHEVRON_LEFT;
    public static final ImageVector USER_PROFILE;
    public static final ImageVector BOOKMARK;
    public static final ImageVector LOGOUT;
    public static final ImageVector HOME_ALT;
    public static final ImageVector CHEVRON_RIGHT;
    public static final ImageVector SEARCH_ITEM;
    public static final ImageVector ALERT_CIRCLE;
    public static final ImageVector CALENDAR;
    public static final ImageVector HELP_CIRCLE;
    public static final ImageVector FOLDER_OPEN;
    public static final ImageVector LAYERS;
    public static final ImageVector MAIL;
    public static final ImageVector PHONE_CALL;
    public static final ImageVector TERMINAL;
    public static final ImageVector ZAP;
    public static final ImageVector STAR;
    public static final ImageVector GLOBE;
    public static final ImageVector HEART;
    public static final ImageVector IMAGE_ICON;
    public static final ImageVector TRASH;
    public static final ImageVector SHARE;
    public static final ImageVector DOWNLOAD;
    public static final ImageVector UPLOAD;
    public static final ImageVector EDIT_PEN;
    public static final ImageVector CLIPBOARD;
    public static final ImageVector ARROW_BACK;
    public static final ImageVector ARROW_FORWARD;
    public static final ImageVector REFRESH;
    public static final ImageVector CHECK_MARK;
    public static final ImageVector CLOSE_X;
    public static final ImageVector INFO_ICON;
    public static final ImageVector WARNING_ICON;
    public static final ImageVector PLAY_ICON;
    public static final ImageVector PAUSE_ICON;
    public static final ImageVector VOLUME_ICON;
    public static final ImageVector LOCK_ICON;
    public static final ImageVector UNLOCK_ICON;
    public static final ImageVector EYE_ICON;
    public static final ImageVector FILTER_ICON;
    public static final ImageVector SORT_ICON;
    public static final ImageVector GRID_ICON;
    public static final ImageVector LIST_ICON;
    public static final ImageVector WIFI_ICON;
    public static final ImageVector BATTERY_ICON;
    public static final ImageVector CPU_ICON;
    public static final ImageVector DATABASE_ICON;
    /**
     * These five are the fields the static block builds last, from raw path-data strings, without
     * checking any cache field first.
     */
    public static final ImageVector GOOGLE;
    public static final ImageVector OPENAI;
    public static final ImageVector CLAUDE;
    public static final ImageVector GEMINI;
    public static final ImageVector GROK;
    // Shapes that callers name here and the rest of this class does not build; see AppIcons.
    public static final ImageVector CHECK = AppIcons.check;
    /**
     * The path traces a square: M4 4, then h16 to (20,4), v16 to (20,20), H4 to (4,20), and z back
     * to (4,4).
     */
    public static final ImageVector checked = AppIcons.icon("checked", "M4 4h16v16H4z");
    /**
     * After the first z the current point returns to (4,4), so m2 2 starts an inner square at
     * (6,6) running to (18,18). That inner square winds opposite to the outer one, so when filled
     * under either fill rule it is left empty.
     */
    public static final ImageVector unchecked = AppIcons.icon("unchecked", "M4 4h16v16H4zm2 2v12h12V6z");
    /**
     * Both fields hold the same AppIcons.moreIcon instance, so an identity comparison between them
     * is true.
     */
    public static final ImageVector chevronDown = AppIcons.moreIcon;
    public static final ImageVector expand = AppIcons.moreIcon;
    /**
     * The arrow starts at (20,11), runs left to x 7.8, and then uses two diagonal pairs to reach
     * the tip at (4,12) before returning to (20,13).
     */
    public static final ImageVector back = AppIcons.icon("back", "M20 11H7.8l5.6-5.6L12 4l-8 8 8 8 1.4-1.4L7.8 13H20z");
    public static final ImageVector DELETE = AppIcons.icon("delete", "M6 7h12l-1 14H7zM9 3h6v2h5v2H4V5h5z");
    /**
     * Three 4-by-4 squares start at x 5, 10 and 15, so each gap between them is 1 unit wide, on
     * the row from y 10 to 14.
     */
    public static final ImageVector MORE = AppIcons.icon("more", "M5 10h4v4H5zM10 10h4v4h-4zM15 10h4v4h-4z");
    /**
     * The first subpath draws an arc of radius 8 centered near (10,10) plus a diagonal handle.
     * After z the point returns to (10,2), so m0 3 starts a radius-5 circle at (10,5), leaving a
     * ring 3 units thick.
     */
    public static final ImageVector SEARCH = AppIcons.icon("search", "M10 2a8 8 0 1 0 4.9 14.3l5.4 5.4 1.4-1.4-5.4-5.4A8 8 0 0 0 10 2zm0 3a5 5 0 1 1 0 10a5 5 0 1 1 0-10z");
    public static final ImageVector TEXT = AppIcons.icon("text", "M5 4h14v3h-5.5v13h-3V7H5z");
    /**
     * The full circle is drawn as two radius-10 half arcs, (12,2) to (12,22) and back, because a
     * single arc whose end equals its start draws nothing.
     */
    public static final ImageVector PALETTE = AppIcons.icon("palette", "M12 2a10 10 0 1 0 0 20a10 10 0 1 0 0-20z");
    public static final ImageVector VOICE = AppIcons.icon("voice", "M9 3h6v10H9zM5 11h2a5 5 0 0 0 10 0h2a7 7 0 0 1-6 6.9V21h-2v-3.1A7 7 0 0 1 5 11z");
    public static final ImageVector speaker = AppIcons.speaker;
    public static final ImageVector assistant = AppIcons.icon("assistant", "M12 2l2.5 7.5L22 12l-7.5 2.5L12 22l-2.5-7.5L2 12l7.5-2.5z");
    /**
     * After the circle's z the point is back at (12,2). So m-1 14 starts the small 2-by-2 block at
     * (11,16), and after that block's z, m0-10 starts the 2-by-8 bar at (11,6).
     */
    public static final ImageVector help = AppIcons.icon("help", "M12 2a10 10 0 1 0 0 20a10 10 0 1 0 0-20zm-1 14h2v2h-2zm0-10h2v8h-2z");
    /**
     * The three level icons share a bottom edge at y 20. Low has one bar 4 tall, mid adds a bar 9
     * tall at x 10, and high adds a third bar 14 tall at x 16.
     */
    public static final ImageVector levelLow = AppIcons.icon("levelLow", "M4 16h4v4H4z");
    public static final ImageVector levelMid = AppIcons.icon("levelMid", "M4 16h4v4H4zM10 11h4v9h-4z");
    public static final ImageVector levelHigh = AppIcons.icon("levelHigh", "M4 16h4v4H4zM10 11h4v9h-4zM16 6h4v14h-4z");
    public static final ImageVector study = AppIcons.icon("study", "M4 4h7v16H4zM13 4h7v16h-7z");
    public static final ImageVector work = AppIcons.icon("work", "M9 3h6v3h5v14H4V6h5zm2 2v1h2V5z");
    public static final ImageVector selfGrowth = AppIcons.icon("selfGrowth", "M12 3l7 8h-5v10h-4V11H5z");
    public static final ImageVector upgrade = AppIcons.icon("upgrade", "M12 4l8 8h-5v8H9v-8H4z");
    public static final ImageVector photo = AppIcons.icon("photo", "M4 7h4l2-3h4l2 3h4v13H4z");
    public static final ImageVector profile = AppIcons.Person;
    public static final ImageVector share = AppIcons.Share;
    public static final ImageVector streak = AppIcons.streak;
    /**
     * A single 16-by-2 bar from (4,11) to (20,13).
     */
    public static final ImageVector separator = AppIcons.icon("separator", "M4 11h16v2H4z");

    static {
        // The house icon is only built into its cache here; no field of this class holds it.
        ImageVector cachedHouseIcon = House.houseIcon;
        // Only builds when the cache field is still null; otherwise the instance already stored
        // there is reused unchanged. The same check-build-store pattern repeats for every cached
        // icon below.
        if (cachedHouseIcon == null) {
            VectorBuilder builder = new VectorBuilder("house", 24, 24, 24.0f, 24.0f, 0, 0, false, 224);
            long blackColor = ArgbColor.BLACK;
            SolidColor fill = new SolidColor(blackColor);
            long strokeColor = Colors.argb(0xFF000000L);
            SolidColor stroke = new SolidColor(strokeColor);
            int defaultFillType = VectorDefaults.DEFAULT_FILL_TYPE;
            // Initial capacity 32 covers every node list built in this block, so the lists never
            // need to grow.
            ArrayList nodes = new ArrayList(32);
            // Traces an open door outline: up from (15,21) to (15,13), a corner arc to (14,12),
            // left to (10,12), a corner arc to (9,13), and down to (9,21). There is no close node,
            // so only the stroke draws it.
            nodes.add(new MoveTo(15.0f, 21.0f));
            nodes.add(new RelativeVerticalTo(-8.0f));
            nodes.add(new RelativeArcTo(1.0f, 1.0f, 0.0f, false, false, -1.0f, -1.0f));
            nodes.add(new RelativeHorizontalTo(-4.0f));
            nodes.add(new RelativeArcTo(1.0f, 1.0f, 0.0f, false, false, -1.0f, 1.0f));
            nodes.add(new RelativeVerticalTo(8.0f));
            // Every stroked path in the cached blocks passes this same argument list after the
            // paints, so a change to it has to be repeated at each addPath call to keep the icons
            // consistent.
            VectorBuilder.addPath(builder, nodes, 0, "", fill, 1.0f, stroke, 1.0f, 2.0f, 1, 1, 4.0f, 14336);
            long blackColor2 = ArgbColor.BLACK;
            SolidColor fill2 = new SolidColor(blackColor2);
            SolidColor stroke2 = new SolidColor(Colors.argb(0xFF000000L));
            // PathBuilder collects nodes as its methods are called; its nodes list is read only
            // after the last call, when the path is added.
            PathBuilder pathBuilder = new PathBuilder();
            pathBuilder.moveTo(3.0f, 10.0f);
            pathBuilder.arcToRelative(2.0f, 2.0f, false, true, 0.709f, -1.528f);
            pathBuilder.lineToRelative(7.0f, -6.0f);
            pathBuilder.arcToRelative(2.0f, 2.0f, false, true, 2.582f, 0.0f);
            pathBuilder.lineToRelative(7.0f, 6.0f);
            // Starting from (3,10), the earlier calls reach (20.291,8.472). This arc ends at
            // (21,10), mirroring the first corner around x 12. The sides then run to (21,19),
            // (19,21), (5,21) and (3,19) before close returns to (3,10).
            pathBuilder.arcTo(2.0f, 2.0f, 21.0f, 10.0f, true);
            pathBuilder.verticalToRelative(9.0f);
            pathBuilder.arcToRelative(2.0f, 2.0f, false, true, -2.0f, 2.0f);
            pathBuilder.horizontalTo(5.0f);
            pathBuilder.arcToRelative(2.0f, 2.0f, false, true, -2.0f, -2.0f);
            pathBuilder.close();
            VectorBuilder.addPath(builder, pathBuilder.nodes, 0, "", fill2, 1.0f, stroke2, 1.0f, 2.0f, 1, 1, 4.0f, 14336);
            // The built vector is written into House.houseIcon so the null check above finds it
            // set next time.
            cachedHouseIcon = builder.build();
            House.houseIcon = cachedHouseIcon;
        }
        // Each of the six strokes gets its own pair of paint objects, mixing directly added nodes
        // with nodes appended through LineSegments.addPathSegment.
        ImageVector cachedLanguagesVector3 = MiscIcons.languagesIcon;
        if (cachedLanguagesVector3 == null) {
            VectorBuilder builderVector = new VectorBuilder("languages", 24, 24, 24.0f, 24.0f, 0, 0, false, 224);
            long blackColor = ArgbColor.BLACK;
            SolidColor mainFillPaint = new SolidColor(blackColor);
            long alphaColor = Colors.argb(0xFF000000L);
            SolidColor mainStrokePaint = new SolidColor(alphaColor);
            int defaultFillType = VectorDefaults.DEFAULT_FILL_TYPE;
            ArrayList pathNodes1 = new ArrayList(32);
            // A single diagonal from (5,8) to (11,14).
            pathNodes1.add(new MoveTo(5.0f, 8.0f));
            pathNodes1.add(new RelativeLineTo(6.0f, 6.0f));
            VectorBuilder.addPath(builderVector, pathNodes1, 0, "", mainFillPaint, 1.0f, mainStrokePaint, 1.0f, 2.0f, 1, 1, 4.0f, 14336);
            long blackColor2 = ArgbColor.BLACK;
            SolidColor fillPaint2 = new SolidColor(blackColor2);
            long alphaColor2 = Colors.argb(0xFF000000L);
            SolidColor strokePaint2 = new SolidColor(alphaColor2);
            ArrayList pathNodes2 = new ArrayList(32);
            pathNodes2.add(new MoveTo(4.0f, 14.0f));
            pathNodes2.add(new RelativeLineTo(6.0f, -6.0f));
            LineSegments.addPathSegment(2.0f, -3.0f, pathNodes2);
            VectorBuilder.addPath(builderVector, pathNodes2, 0, "", fillPaint2, 1.0f, strokePaint2, 1.0f, 2.0f, 1, 1, 4.0f, 14336);
            long blackColor3 = ArgbColor.BLACK;
            SolidColor fillPaint3 = new SolidColor(blackColor3);
            long alphaColor3 = Colors.argb(0xFF000000L);
            SolidColor strokePaint3 = new SolidColor(alphaColor3);
            ArrayList pathNodes3 = new ArrayList(32);
            LineSegments.addPathSegment(2.0f, 5.0f, pathNodes3, 12.0f);
            VectorBuilder.addPath(builderVector, pathNodes3, 0, "", fillPaint3, 1.0f, strokePaint3, 1.0f, 2.0f, 1, 1, 4.0f, 14336);
            long blackColor4 = ArgbColor.BLACK;
            SolidColor fillPaint4 = new SolidColor(blackColor4);
            long alphaColor4 = Colors.argb(0xFF000000L);
            SolidColor strokePaint4 = new SolidColor(alphaColor4);
            ArrayList pathNodes4 = new ArrayList(32);
            LineSegments.addPathSegment(7.0f, 2.0f, pathNodes4, 1.0f);
            VectorBuilder.addPath(builderVector, pathNodes4, 0, "", fillPaint4, 1.0f, strokePaint4, 1.0f, 2.0f, 1, 1, 4.0f, 14336);
            long blackColor5 = ArgbColor.BLACK;
            SolidColor fillPaint5 = new SolidColor(blackColor5);
            long alphaColor5 = Colors.argb(0xFF000000L);
            SolidColor strokePaint5 = new SolidColor(alphaColor5);
            ArrayList pathNodes5 = new ArrayList(32);
            // Starts at (22,22) and climbs to (17,12); LineSegments then appends the next part of
            // this stroke.
            pathNodes5.add(new MoveTo(22.0f, 22.0f));
            pathNodes5.add(new RelativeLineTo(-5.0f, -10.0f));
            LineSegments.addPathSegment(-5.0f, 10.0f, pathNodes5);
            VectorBuilder.addPath(builderVector, pathNodes5, 0, "", fillPaint5, 1.0f, strokePaint5, 1.0f, 2.0f, 1, 1, 4.0f, 14336);
            long blackColor6 = ArgbColor.BLACK;
            SolidColor fillPaint6 = new SolidColor(blackColor6);
            long alphaColor6 = Colors.argb(0xFF000000L);
            SolidColor strokePaint6 = new SolidColor(alphaColor6);
            ArrayList pathNodes6 = new ArrayList(32);
            LineSegments.addPathSegment(14.0f, 18.0f, pathNodes6, 6.0f);
            VectorBuilder.addPath(builderVector, pathNodes6, 0, "", fillPaint6, 1.0f, strokePaint6, 1.0f, 2.0f, 1, 1, 4.0f, 14336);
            cachedLanguagesVector3 = builderVector.build();
            MiscIcons.languagesIcon = cachedLanguagesVector3;
        }
        // Assigned on both branches, whether the vector was built just now or found in
        // MiscIcons.languagesIcon.
        LANGUAGES = cachedLanguagesVector3;

        ImageVector cachedShapeHolder = CoreIcons.graduationCapIcon;
        if (cachedShapeHolder == null) {
            VectorBuilder builder = new VectorBuilder("graduation-cap", 24, 24, 24.0f, 24.0f, 0, 0, false, 224);
            long color = ArgbColor.BLACK;
            SolidColor fillColor = new SolidColor(color);
            long strokeColor = Colors.argb(0xFF000000L);
            SolidColor strokeColorPaint = new SolidColor(strokeColor);
            int defaultFillType = VectorDefaults.DEFAULT_FILL_TYPE;
            PathBuilder pathBuilder = new PathBuilder();
            // The first subpath is the closed board outline, with small arcs at the right tip
            // (21.42,10.922), the top (12.83,5.18) and the left tip (2.6,9.08).
            pathBuilder.moveTo(21.42f, 10.922f);
            pathBuilder.arcToRelative(1.0f, 1.0f, false, false, -0.019f, -1.838f);
            pathBuilder.lineTo(12.83f, 5.18f);
            pathBuilder.arcToRelative(2.0f, 2.0f, false, false, -1.66f, 0.0f);
            pathBuilder.lineTo(2.6f, 9.08f);
            pathBuilder.arcToRelative(1.0f, 1.0f, false, false, 0.0f, 1.832f);
            pathBuilder.lineToRelative(8.57f, 3.908f);
            pathBuilder.arcToRelative(2.0f, 2.0f, false, false, 1.66f, 0.0f);
            pathBuilder.close();
            VectorBuilder.addPath(builder, pathBuilder.nodes, 0, "", fillColor, 1.0f, strokeColorPaint, 1.0f, 2.0f, 1, 1, 4.0f, 14336);
            long color2 = ArgbColor.BLACK;
            SolidColor fillColor2 = new SolidColor(color2);
            long strokeColor2 = Colors.argb(0xFF000000L);
            SolidColor strokeColorPaint2 = new SolidColor(strokeColor2);
            ArrayList pathNodes = new ArrayList<>(32);
            // A short vertical from (22,10) to (22,16), hanging from the right side of the board.
            pathNodes.add(new MoveTo(22.0f, 10.0f));
            pathNodes.add(new RelativeVerticalTo(6.0f));
            VectorBuilder.addPath(builder, pathNodes, 0, "", fillColor2, 1.0f, strokeColorPaint2, 1.0f, 2.0f, 1, 1, 4.0f, 14336);
            long color3 = ArgbColor.BLACK;
            SolidColor fillColor3 = new SolidColor(color3);
            long strokeColor3 = Colors.argb(0xFF000000L);
            SolidColor strokeColorPaint3 = new SolidColor(strokeColor3);
            ArrayList pathNodes2 = new ArrayList<>(32);
            // Rises from (6,12.5) to (6,16). The 6-by-3 elliptical arc then spans 12 units to
            // (18,16), and the relative v-3.5 returns to y 12.5, so both ends stop at the same
            // height.
            pathNodes2.add(new MoveTo(6.0f, 12.5f));
            pathNodes2.add(new VerticalTo(16.0f));
            pathNodes2.add(new RelativeArcTo(6.0f, 3.0f, 0.0f, false, false, 12.0f, 0.0f));
            pathNodes2.add(new RelativeVerticalTo(-3.5f));
            VectorBuilder.addPath(builder, pathNodes2, 0, "", fillColor3, 1.0f, strokeColorPaint3, 1.0f, 2.0f, 1, 1, 4.0f, 14336);
            cachedShapeHolder = builder.build();
            CoreIcons.graduationCapIcon = cachedShapeHolder;
        }
        GRADUATION_CAP = cachedShapeHolder;

        ImageVector cachedBookOpenIcon = OutlineIcons.bookOpenIcon;
        if (cachedBookOpenIcon == null) {
            VectorBuilder builder = new VectorBuilder("book-open", 24, 24, 24.0f, 24.0f, 0, 0, false, 224);
            long blackColor = ArgbColor.BLACK;
            SolidColor bookSpine = new SolidColor(blackColor);
            long black = Colors.argb(0xFF000000L);
            SolidColor outerStroke = new SolidColor(black);
            int defaultFillType = VectorDefaults.DEFAULT_FILL_TYPE;
            ArrayList nodes1 = new ArrayList(32);
            // The center line runs from (12,7) to (12,21), which are exactly the points where the
            // page outline below meets in the middle.
            nodes1.add(new MoveTo(12.0f, 7.0f));
            nodes1.add(new RelativeVerticalTo(14.0f));
            VectorBuilder.addPath(builder, nodes1, 0, "", bookSpine, 1.0f, outerStroke, 1.0f, 2.0f, 1, 1, 4.0f, 14336);
            long blackColor2 = ArgbColor.BLACK;
            SolidColor pages = new SolidColor(blackColor2);
            long black2 = Colors.argb(0xFF000000L);
            SolidColor pagesStroke = new SolidColor(black2);
            PathBuilder pathBuilder = new PathBuilder();
            // From (3,18) the outline goes around the left page to (8,3), curves in to (12,7), out
            // to (16,3), around the right page to (15,18), and then dips through (12,21) back to
            // (9,18). Close ends it at (3,18).
            pathBuilder.moveTo(3.0f, 18.0f);
            pathBuilder.arcToRelative(1.0f, 1.0f, false, true, -1.0f, -1.0f);
            pathBuilder.verticalTo(4.0f);
            pathBuilder.arcToRelative(1.0f, 1.0f, false, true, 1.0f, -1.0f);
            pathBuilder.horizontalToRelative(5.0f);
            pathBuilder.arcToRelative(4.0f, 4.0f, false, true, 4.0f, 4.0f);
            pathBuilder.arcToRelative(4.0f, 4.0f, false, true, 4.0f, -4.0f);
            pathBuilder.horizontalToRelative(5.0f);
            pathBuilder.arcToRelative(1.0f, 1.0f, false, true, 1.0f, 1.0f);
            pathBuilder.verticalToRelative(13.0f);
            pathBuilder.arcToRelative(1.0f, 1.0f, false, true, -1.0f, 1.0f);
            pathBuilder.horizontalToRelative(-6.0f);
            pathBuilder.arcToRelative(3.0f, 3.0f, false, false, -3.0f, 3.0f);
            pathBuilder.arcToRelative(3.0f, 3.0f, false, false, -3.0f, -3.0f);
            pathBuilder.close();
            VectorBuilder.addPath(builder, pathBuilder.nodes, 0, "", pages, 1.0f, pagesStroke, 1.0f, 2.0f, 1, 1, 4.0f, 14336);
            cachedBookOpenIcon = builder.build();
            OutlineIcons.bookOpenIcon = cachedBookOpenIcon;
        }
        BOOK_OPEN = cachedBookOpenIcon;

        ImageVector cachedCaseUpperIcon = SolidIcons.caseUpperIcon;
        if (cachedCaseUpperIcon == null) {
            VectorBuilder builder = new VectorBuilder("case-upper", 24, 24, 24.0f, 24.0f, 0, 0, false, 224);
            long color = ArgbColor.BLACK;
            SolidColor fill = new SolidColor(color);
            long color2 = Colors.argb(0xFF000000L);
            SolidColor stroke = new SolidColor(color2);
            int defaultFillType = VectorDefaults.DEFAULT_FILL_TYPE;
            PathBuilder pathBuilder = new PathBuilder();
            // Two stacked rounded bowls: from (15,11) out to (19.5,11) and round to (19.5,16),
            // back along the left edge up to (15.5,6), then round from (18.5,6) to (18.5,11). No
            // close node is added.
            pathBuilder.moveTo(15.0f, 11.0f);
            pathBuilder.horizontalToRelative(4.5f);
            pathBuilder.arcToRelative(1.0f, 1.0f, false, true, 0.0f, 5.0f);
            pathBuilder.horizontalToRelative(-4.0f);
            pathBuilder.arcToRelative(0.5f, 0.5f, false, true, -0.5f, -0.5f);
            pathBuilder.verticalToRelative(-9.0f);
            pathBuilder.arcToRelative(0.5f, 0.5f, false, true, 0.5f, -0.5f);
            pathBuilder.horizontalToRelative(3.0f);
            pathBuilder.arcToRelative(1.0f, 1.0f, false, true, 0.0f, 5.0f);
            VectorBuilder.addPath(builder, pathBuilder.nodes, 0, "", fill, 1.0f, stroke, 1.0f, 2.0f, 1, 1, 4.0f, 14336);
            long color3 = ArgbColor.BLACK;
            SolidColor fill2 = new SolidColor(color3);
            long color4 = Colors.argb(0xFF000000L);
            SolidColor stroke2 = new SolidColor(color4);
            ArrayList pathNodes = new ArrayList(32);
            // Two sides of a peak: up from (2,16) to (6.039,6.31), a small arc over to
            // (6.962,6.31), then down to (11,16). LineSegments adds a crossbar at y 13 in the next
            // path.
            pathNodes.add(new MoveTo(2.0f, 16.0f));
            pathNodes.add(new RelativeLineTo(4.039f, -9.69f));
            pathNodes.add(new RelativeArcTo(0.5f, 0.5f, 0.0f, false, true, 0.923f, 0.0f));
            pathNodes.add(new LineTo(11.0f, 16.0f));
            VectorBuilder.addPath(builder, pathNodes, 0, "", fill2, 1.0f, stroke2, 1.0f, 2.0f, 1, 1, 4.0f, 14336);
            long color5 = ArgbColor.BLACK;
            SolidColor fill3 = new SolidColor(color5);
            long color6 = Colors.argb(0xFF000000L);
            SolidColor stroke3 = new SolidColor(color6);
            ArrayList pathNodes2 = new ArrayList(32);
            LineSegments.addPathSegment(3.304f, 13.0f, pathNodes2, 6.392f);
            VectorBuilder.addPath(builder, pathNodes2, 0, "", fill3, 1.0f, stroke3, 1.0f, 2.0f, 1, 1, 4.0f, 14336);
            cachedCaseUpperIcon = builder.build();
            SolidIcons.caseUpperIcon = cachedCaseUpperIcon;
        }
        CASE_UPPER = cachedCaseUpperIcon;

        ImageVector cachedQuoteIcon = OutlineIcons.quoteIcon;
        if (cachedQuoteIcon == null) {
            VectorBuilder builder = new VectorBuilder("quote", 24, 24, 24.0f, 24.0f, 0, 0, false, 224);
            long color = ArgbColor.BLACK;
            SolidColor fill1 = new SolidColor(color);
            long fillAlpha = Colors.argb(0xFF000000L);
            SolidColor stroke1 = new SolidColor(fillAlpha);
            int defaultFillType = VectorDefaults.DEFAULT_FILL_TYPE;
            PathBuilder pathBuilder1 = new PathBuilder();
            // Both quote marks use the same sequence of calls, and the second starts 11 units
            // further left, at (5,3) instead of (16,3). The absolute verticalTo(5) keeps y only,
            // so the shapes match as long as both sequences are edited together.
            pathBuilder1.moveTo(16.0f, 3.0f);
            pathBuilder1.arcToRelative(2.0f, 2.0f, false, false, -2.0f, 2.0f);
            pathBuilder1.verticalToRelative(6.0f);
            pathBuilder1.arcToRelative(2.0f, 2.0f, false, false, 2.0f, 2.0f);
            pathBuilder1.arcToRelative(1.0f, 1.0f, false, true, 1.0f, 1.0f);
            pathBuilder1.verticalToRelative(1.0f);
            pathBuilder1.arcToRelative(2.0f, 2.0f, false, true, -2.0f, 2.0f);
            pathBuilder1.arcToRelative(1.0f, 1.0f, false, false, -1.0f, 1.0f);
            pathBuilder1.verticalToRelative(2.0f);
            pathBuilder1.arcToRelative(1.0f, 1.0f, false, false, 1.0f, 1.0f);
            pathBuilder1.arcToRelative(6.0f, 6.0f, false, false, 6.0f, -6.0f);
            pathBuilder1.verticalTo(5.0f);
            pathBuilder1.arcToRelative(2.0f, 2.0f, false, false, -2.0f, -2.0f);
            pathBuilder1.close();
            VectorBuilder.addPath(builder, pathBuilder1.nodes, 0, "", fill1, 1.0f, stroke1, 1.0f, 2.0f, 1, 1, 4.0f, 14336);
            long color2 = ArgbColor.BLACK;
            SolidColor fill2 = new SolidColor(color2);
            long fillAlpha2 = Colors.argb(0xFF000000L);
            SolidColor stroke2 = new SolidColor(fillAlpha2);
            PathBuilder pathBuilder2 = new PathBuilder();
            pathBuilder2.moveTo(5.0f, 3.0f);
            pathBuilder2.arcToRelative(2.0f, 2.0f, false, false, -2.0f, 2.0f);
            pathBuilder2.verticalToRelative(6.0f);
            pathBuilder2.arcToRelative(2.0f, 2.0f, false, false, 2.0f, 2.0f);
            pathBuilder2.arcToRelative(1.0f, 1.0f, false, true, 1.0f, 1.0f);
            pathBuilder2.verticalToRelative(1.0f);
            pathBuilder2.arcToRelative(2.0f, 2.0f, false, true, -2.0f, 2.0f);
            pathBuilder2.arcToRelative(1.0f, 1.0f, false, false, -1.0f, 1.0f);
            pathBuilder2.verticalToRelative(2.0f);
            pathBuilder2.arcToRelative(1.0f, 1.0f, false, false, 1.0f, 1.0f);
            pathBuilder2.arcToRelative(6.0f, 6.0f, false, false, 6.0f, -6.0f);
            pathBuilder2.verticalTo(5.0f);
            pathBuilder2.arcToRelative(2.0f, 2.0f, false, false, -2.0f, -2.0f);
            pathBuilder2.close();
            VectorBuilder.addPath(builder, pathBuilder2.nodes, 0, "", fill2, 1.0f, stroke2, 1.0f, 2.0f, 1, 1, 4.0f, 14336);
            cachedQuoteIcon = builder.build();
            OutlineIcons.quoteIcon = cachedQuoteIcon;
        }
        QUOTE = cachedQuoteIcon;

        ImageVector cachedMessageSquareTextIcon = MiscIcons.messageSquareTextIcon;
        if (cachedMessageSquareTextIcon == null) {
            VectorBuilder builder = new VectorBuilder("message-square-text", 24, 24, 24f, 24f, 0, 0, false, 224);
            // Path 1
            SolidColor fill = new SolidColor(ArgbColor.BLACK);
            SolidColor stroke = new SolidColor(Colors.argb(0xFF000000L));
            int defaultFillType = VectorDefaults.DEFAULT_FILL_TYPE;
            PathBuilder pathBuilder1 = new PathBuilder();
            // The outline goes from (22,17) down-left to (20,19), left to (6.828,19), and then
            // diagonally to about (3.212,21.788) to form the tail. The absolute arc ends at
            // (2,21.286), the left edge rises to (2,5), and close returns to (22,17).
            pathBuilder1.moveTo(22f, 17f);
            pathBuilder1.arcToRelative(2f, 2f, false, true, -2f, 2f);
            pathBuilder1.horizontalTo(6.828f);
            pathBuilder1.arcToRelative(2f, 2f, false, false, -1.414f, 0.586f);
            pathBuilder1.lineToRelative(-2.202f, 2.202f);
            pathBuilder1.arcTo(0.71f, 0.71f, 2f, 21.286f, true);
            pathBuilder1.verticalTo(5f);
            pathBuilder1.arcToRelative(2f, 2f, false, true, 2f, -2f);
            pathBuilder1.horizontalToRelative(16f);
            pathBuilder1.arcToRelative(2f, 2f, false, true, 2f, 2f);
            pathBuilder1.close();
            VectorBuilder.addPath(
                builder,
                pathBuilder1.nodes,
                0,
                "",
                fill,
                1f,
                stroke,
                1f,
                2f,
                1,
                1,
                4f,
                14336
            );
            // Path 2
            SolidColor fill2 = new SolidColor(ArgbColor.BLACK);
            SolidColor stroke2 = new SolidColor(Colors.argb(0xFF000000L));
            ArrayList nodes2 = new ArrayList(32);
            // The three text lines are appended at y 11, 15 and 7 through LineSegments, each with
            // a different final argument.
            LineSegments.addPathSegment(7f, 11f, nodes2, 10f);
            VectorBuilder.addPath(
                builder,
                nodes2,
                0,
                "",
                fill2,
                1f,
                stroke2,
                1f,
                2f,
                1,
                1,
                4f,
                14336
            );
            // Path 3
            SolidColor fill3 = new SolidColor(ArgbColor.BLACK);
            SolidColor stroke3 = new SolidColor(Colors.argb(0xFF000000L));
            ArrayList nodes3 = new ArrayList(32);
            LineSegments.addPathSegment(7f, 15f, nodes3, 6f);
            VectorBuilder.addPath(
                builder,
                nodes3,
                0,
                "",
                fill3,
                1f,
                stroke3,
                1f,
                2f,
                1,
                1,
                4f,
                14336
            );
            // Path 4
            SolidColor fill4 = new SolidColor(ArgbColor.BLACK);
            SolidColor stroke4 = new SolidColor(Colors.argb(0xFF000000L));
            ArrayList nodes4 = new ArrayList(32);
            LineSegments.addPathSegment(7f, 7f, nodes4, 8f);
            VectorBuilder.addPath(
                builder,
                nodes4,
                0,
                "",
                fill4,
                1f,
                stroke4,
                1f,
                2f,
                1,
                1,
                4f,
                14336
            );
            cachedMessageSquareTextIcon = builder.build();
            MiscIcons.messageSquareTextIcon = cachedMessageSquareTextIcon;
        }
        MESSAGE_SQUARE_TEXT = cachedMessageSquareTextIcon;
        // These two are copied from getters on other classes. This block stores what they return
        // and does no cache check of its own.
        PAGE_ACTION = MiscIcons.getPageAction();
        CODE_BLOCK = House.getCodeBlock();
        ImageVector cachedSettingsIcon = LayoutMath.settingsIcon;
        if (cachedSettingsIcon == null) {
            VectorBuilder builder = new VectorBuilder("settings", 24, 24, 24f, 24f, 0, 0, false, 224);
            SolidColor fill1 = new SolidColor(ArgbColor.BLACK);
            SolidColor stroke1 = new SolidColor(Colors.argb(0xFF000000L));
            int defaultFillType = VectorDefaults.DEFAULT_FILL_TYPE;
            PathBuilder pathBuilder1 = new PathBuilder();
            // Twelve arcs of radius 2.34 alternate sweep direction to form the gear teeth, and the
            // shape is symmetric about x 12: 6.351 mirrors 17.649, and 4.021 mirrors 19.979. The
            // final relative arc lands at (9.669,4.136), next to the start (9.671,4.136), and no
            // close node is added.
            pathBuilder1.moveTo(9.671f, 4.136f);
            pathBuilder1.arcToRelative(2.34f, 2.34f, false, true, 4.659f, 0f);
            pathBuilder1.arcToRelative(2.34f, 2.34f, false, false, 3.319f, 1.915f);
            pathBuilder1.arcToRelative(2.34f, 2.34f, false, true, 2.33f, 4.033f);
            pathBuilder1.arcToRelative(2.34f, 2.34f, false, false, 0f, 3.831f);
            pathBuilder1.arcToRelative(2.34f, 2.34f, false, true, -2.33f, 4.033f);
            pathBuilder1.arcToRelative(2.34f, 2.34f, false, false, -3.319f, 1.915f);
            pathBuilder1.arcToRelative(2.34f, 2.34f, false, true, -4.659f, 0f);
            pathBuilder1.arcToRelative(2.34f, 2.34f, false, false, -3.32f, -1.915f);
            pathBuilder1.arcToRelative(2.34f, 2.34f, false, true, -2.33f, -4.033f);
            pathBuilder1.arcToRelative(2.34f, 2.34f, false, false, 0f, -3.831f);
            pathBuilder1.arcTo(2.34f, 2.34f, 6.35f, 6.051f, true);
            pathBuilder1.arcToRelative(2.34f, 2.34f, false, false, 3.319f, -1.915f);
            VectorBuilder.addPath(
                builder,
                pathBuilder1.nodes,
                0,
                "",
                fill1,
                1f,
                stroke1,
                1f,
                2f,
                1,
                1,
                4f,
                14336
            );
            SolidColor fill2 = new SolidColor(ArgbColor.BLACK);
            SolidColor stroke2 = new SolidColor(Colors.argb(0xFF000000L));
            ArrayList nodes2 = new ArrayList(32);
            // A radius-3 circle around (12,12) is drawn as two quarter arcs and a half arc,
            // (15,12) to (12,15) to (9,12) and back to (15,12), because one arc returning to its
            // own start would draw nothing.
            nodes2.add(new MoveTo(15f, 12f));
            nodes2.add(new ArcTo(3f, 3f, 0f, false, true, 12f, 15f));
            nodes2.add(new ArcTo(3f, 3f, 0f, false, true, 9f, 12f));
            nodes2.add(new ArcTo(3f, 3f, 0f, false, true, 15f, 12f));
            nodes2.add(Close.INSTANCE);
            VectorBuilder.addPath(
                builder,
                nodes2,
                0,
                "",
                fill2,
                1f,
                stroke2,
                1f,
                2f,
                1,
                1,
                4f,
                14336
            );
            cachedSettingsIcon = builder.build();
            LayoutMath.settingsIcon = cachedSettingsIcon;
        }
        SETTINGS = cachedSettingsIcon;
        MENU = NavIcons.getMenu();
        ImageVector cachedChevronLeftIcon = NavIcons.chevronLeftIcon;
        if (cachedChevronLeftIcon == null) {
            VectorBuilder builder = new VectorBuilder("chevron-left", 24, 24, 24f, 24f, 0, 0, false, 224);
            SolidColor fill = new SolidColor(ArgbColor.BLACK);
            SolidColor stroke = new SolidColor(Colors.argb(0xFF000000L));
            int defaultFillType = VectorDefaults.DEFAULT_FILL_TYPE;
            ArrayList nodes = new ArrayList(32);
            // The tip is at (9,12), reached from (15,18); LineSegments appends the return stroke.
            // The right chevron below mirrors this about x 12.
            nodes.add(new MoveTo(15f, 18f));
            nodes.add(new RelativeLineTo(-6f, -6f));
            LineSegments.addPathSegment(6f, -6f, nodes);
            VectorBuilder.addPath(
                builder,
                nodes,
                0,
                "",
                fill,
                1f,
                stroke,
                1f,
                2f,
                1,
                1,
                4f,
                14336
            );
            cachedChevronLeftIcon = builder.build();
            NavIcons.chevronLeftIcon = cachedChevronLeftIcon;
        }
        CHEVRON_LEFT = cachedChevronLeftIcon;
        // Each field keeps the reference its getter returned during class initialization; because
        // the field is final, it does not follow any later change inside the class that supplied
        // it.
        USER_PROFILE = LayoutMath.getUserProfile();
        BOOKMARK = OutlineIcons.getBookmark();
        LOGOUT = LayoutMath.getLogout();
        HOME_ALT = CollectionUtil.getHomeAlt();
        ImageVector cachedChevronRightIcon = House.chevronRightIcon;
        if (cachedChevronRightIcon == null) {
            VectorBuilder builder = new VectorBuilder("chevron-right", 24, 24, 24f, 24f, 0, 0, false, 224);
            SolidColor color = new SolidColor(ArgbColor.BLACK);
            // Despite its name, fillColor goes into the argument slot that holds the stroke paint
            // in the other blocks, and color goes into the fill slot.
            SolidColor fillColor = new SolidColor(Colors.argb(0xFF000000L));
            int defaultFillType = VectorDefaults.DEFAULT_FILL_TYPE;
            ArrayList nodes = new ArrayList(32);
            // Starts at (9,18) and runs to the tip at (15,12), the mirror of the left chevron's
            // (15,18) to (9,12).
            nodes.add(new MoveTo(9f, 18f));
            nodes.add(new RelativeLineTo(6f, -6f));
            LineSegments.addPathSegment(-6f, -6f, nodes);
            VectorBuilder.addPath(
                builder,
                nodes,
                0,
                "",
                color,
                1f,
                fillColor,
                1f,
                2f,
                1,
                1,
                4f,
                14336
            );
            cachedChevronRightIcon = builder.build();
            House.chevronRightIcon = cachedChevronRightIcon;
        }
        CHEVRON_RIGHT = cachedChevronRightIcon;
        // The remaining assignments are getter copies only; any building or caching for these
        // icons lives in the classes that provide them.
        SEARCH_ITEM = CoreIcons.getSearchItem();
        ALERT_CIRCLE = OutlineIcons.getAlertCircle();
        CALENDAR = MiscIcons.getCalendar();
        HELP_CIRCLE = LayoutMath.getHelpCircle();
        FOLDER_OPEN = NavIcons.getFolderOpen();
        LAYERS = MiscIcons.getLayers();
        MAIL = FontStyleUtils.getMail();
        PHONE_CALL = NavIcons.getPhoneCall();
        TERMINAL = NavIcons.getTerminal();
        ZAP = LayoutMath.getZap();
        STAR = LayoutMath.getStar();
        GLOBE = CollectionUtil.getGlobe();
        HEART = SolidIcons.getHeart();
        IMAGE_ICON = CollectionUtil.getImageIcon();
        TRASH = CoreIcons.getTrash();
        SHARE = SolidIcons.getShare();
        DOWNLOAD = LayoutMath.getDownload();
        UPLOAD = SolidIcons.getUpload();
        EDIT_PEN = House.getEditPen();
        CLIPBOARD = OutlineIcons.getClipboard();
        ARROW_BACK = NavIcons.getArrowBack();
        DayScaffold.withStrokeWidth(NavIcons.getArrowBack(), 3.0f);
        ARROW_FORWARD = NavIcons.getArrowForward();
        REFRESH = OutlineIcons.getRefresh();
        CHECK_MARK = FontStyleUtils.getCheckMark();
        CLOSE_X = House.getCloseX();
        INFO_ICON = CollectionUtil.getInfoIcon();
        WARNING_ICON = MiscIcons.getWarningIcon();
        OutlineIcons.getExtraIcon();
        PLAY_ICON = SolidIcons.getPlayIcon();
        PAUSE_ICON = MiscIcons.getPauseIcon();
        VOLUME_ICON = SolidIcons.getVolumeIcon();
        LOCK_ICON = CollectionUtil.getLockIcon();
        UNLOCK_ICON = FontStyleUtils.getUnlockIcon();
        FontStyleUtils.getExtraIcon();
        EYE_ICON = CoreIcons.getEyeIcon();
        FILTER_ICON = FontStyleUtils.getFilterIcon();
        SORT_ICON = OutlineIcons.getSortIcon();
        GRID_ICON = CoreIcons.getGridIcon();
        LIST_ICON = LayoutMath.getListIcon();
        WIFI_ICON = FontStyleUtils.getWifiIcon();
        BATTERY_ICON = NavIcons.getBatteryIcon();
        CPU_ICON = SolidIcons.getCpuIcon();
        DATABASE_ICON = CoreIcons.getDatabaseIcon();

        // The float pair matches the coordinate range of the four paths below, which run from 0 to
        // 48. No cache field is checked, so a new vector is built on every class initialization.
        VectorBuilder builderVector2 = new VectorBuilder("google", 20, 20, 48f, 48f, 0, 0, false, 224);
        // Each Pair holds a color as its first value and path-data text as its second; the loop
        // below unpacks them in this order.
        Pair[] pathDataList = new Pair[4];
        pathDataList[0] = new Pair(4293542709L, "M24,9.5c3.54,0 6.71,1.22 9.21,3.6l6.85,-6.85C35.9,2.38 30.47,0 24,0 14.62,0 6.51,5.38 2.56,13.22l7.98,6.19C12.43,13.72 17.74,9.5 24,9.5z");
        pathDataList[1] = new Pair(4282549748L, "M46.98,24.55c0,-1.57 -0.15,-3.09 -0.38,-4.55H24v9.02h12.94c-0.58,2.96 -2.26,5.48 -4.78,7.18l7.73,6c4.51,-4.18 7.09,-10.36 7.09,-17.65z");
        pathDataList[2] = new Pair(4294687749L, "M10.53,28.59c-0.48,-1.45 -0.76,-2.99 -0.76,-4.59s0.27,-3.14 0.76,-4.59l-7.98,-6.19C0.92,16.46 0,20.12 0,24c0,3.88 0.92,7.54 2.56,10.78l7.97,-6.19z");
        pathDataList[3] = new Pair(4281641043L, "M24,48c6.48,0 11.93,-2.13 15.89,-5.81l-7.73,-6c-2.15,1.45 -4.92,2.3 -8.16,2.3 -6.26,0 -11.57,-4.22 -13.47,-9.91l-7.98,6.19C6.51,42.62 14.62,48 24,48z");
        // The Pair is used raw, so the first value is read as a Number and converted with
        // longValue, which accepts the boxed long literal.
        for (Object item : CollectionUtil.asList(pathDataList)) {
            Pair pair = (Pair) item;
            long color = ((Number) pair.getFirst()).longValue();
            String pathData = (String) pair.getSecond();
            // A new parser is made for each path string so that nodes from one string never mix
            // with the next.
            PathParser parser = new PathParser(27);
            parser.parse(pathData);
            List pathDataList2 = (ArrayList) parser.nodes;
            // If the parser leaves nodes null, the empty list is used instead, so addPath gets an
            // empty path rather than null.
            if (pathDataList2 == null) {
                pathDataList2 = EmptyList.INSTANCE;
            }
            SolidColor fill = new SolidColor(Colors.argb(color));
            // These paths are filled only: the stroke paint is null and the stroke values are
            // zero, and the trailing argument differs from the one used for the stroked icons.
            VectorBuilder.addPath(builderVector2, pathDataList2, 0, null, fill, 0.0f, null, 0.0f, 0.0f, 0, 0, 0.0f, 16374);
        }
        GOOGLE = builderVector2.build();
        // These three are made by DayScaffold.createVectorIcon from a name and a single path-data
        // string each; this class does no parsing or caching for them.
        OPENAI = DayScaffold.createVectorIcon("openai", "M22.2819 9.8211a5.9847 5.9847 0 0 0-.5157-4.9108 6.0462 6.0462 0 0 0-6.5098-2.9A6.0651 6.0651 0 0 0 4.9807 4.1818a5.9847 5.9847 0 0 0-3.9977 2.9 6.0462 6.0462 0 0 0 .7427 7.0966 5.98 5.98 0 0 0 .511 4.9107 6.051 6.051 0 0 0 6.5146 2.9001A5.9847 5.9847 0 0 0 13.2599 24a6.0557 6.0557 0 0 0 5.7718-4.2058 5.9894 5.9894 0 0 0 3.9977-2.9001 6.0557 6.0557 0 0 0-.7475-7.0729zm-9.022 12.6081a4.4755 4.4755 0 0 1-2.8764-1.0408l.1419-.0804 4.7783-2.7582a.7948.7948 0 0 0 .3927-.6813v-6.7369l2.02 1.1686a.071.071 0 0 1 .038.052v5.5826a4.504 4.504 0 0 1-4.4945 4.4944zm-9.6607-4.1254a4.4708 4.4708 0 0 1-.5346-3.0137l.142.0852 4.783 2.7582a.7712.7712 0 0 0 .7806 0l5.8428-3.3685v2.3324a.0804.0804 0 0 1-.0332.0615L9.74 19.9502a4.4992 4.4992 0 0 1-6.1408-1.6464zM2.3408 7.8956a4.485 4.485 0 0 1 2.3655-1.9728V11.6a.7664.7664 0 0 0 .3879.6765l5.8144 3.3543-2.0201 1.1685a.0757.0757 0 0 1-.071 0l-4.8303-2.7865A4.504 4.504 0 0 1 2.3408 7.872zm16.5963 3.8558L13.1038 8.364 15.1192 7.2a.0757.0757 0 0 1 .071 0l4.8303 2.7913a4.4944 4.4944 0 0 1-.6765 8.1042v-5.6772a.79.79 0 0 0-.407-.667zm2.0107-3.0231l-.142-.0852-4.7735-2.7818a.7759.7759 0 0 0-.7854 0L9.409 9.2297V6.8974a.0662.0662 0 0 1 .0284-.0615l4.8303-2.7866a4.4992 4.4992 0 0 1 6.6802 4.66zM8.3065 12.863l-2.02-1.1638a.0804.0804 0 0 1-.038-.0567V6.0742a4.4992 4.4992 0 0 1 7.3757-3.4537l-.142.0805L8.704 5.459a.7948.7948 0 0 0-.3927.6813zm1.0976-2.3654l2.602-1.4998 2.6069 1.4998v2.9994l-2.5974 1.4997-2.6067-1.4997Z");
        CLAUDE = DayScaffold.createVectorIcon("claude", "m4.7144 15.9555 4.7174-2.6471.079-.2307-.079-.1275h-.2307l-.7893-.0486-2.6956-.0729-2.3375-.0971-2.2646-.1214-.5707-.1215-.5343-.7042.0546-.3522.4797-.3218.686.0608 1.5179.1032 2.2767.1578 1.6514.0972 2.4468.255h.3886l.0546-.1579-.1336-.0971-.1032-.0972L6.973 9.8356l-2.55-1.6879-1.3356-.9714-.7225-.4918-.3643-.4614-.1578-1.0078.6557-.7225.8803.0607.2246.0607.8925.686 1.9064 1.4754 2.4893 1.8336.3643.3035.1457-.1032.0182-.0728-.164-.2733-1.3539-2.4467-1.445-2.4893-.6435-1.032-.17-.6194c-.0607-.255-.1032-.4674-.1032-.7285L6.287.1335 6.6997 0l.9957.1336.419.3642.6192 1.4147 1.0018 2.2282 1.5543 3.0296.4553.8985.2429.8318.091.255h.1579v-.1457l.1275-1.706.2368-2.0947.2307-2.6957.0789-.7589.3764-.9107.7468-.4918.5828.2793.4797.686-.0668.4433-.2853 1.8517-.5586 2.9021-.3643 1.9429h.2125l.2429-.2429.9835-1.3053 1.6514-2.0643.7286-.8196.85-.9046.5464-.4311h1.0321l.759 1.1293-.34 1.1657-1.0625 1.3478-.8804 1.1414-1.2628 1.7-.7893 1.36.0729.1093.1882-.0183 2.8535-.607 1.5421-.2794 1.8396-.3157.8318.3886.091.3946-.3278.8075-1.967.4857-2.3072.4614-3.4364.8136-.0425.0304.0486.0607 1.5482.1457.6618.0364h1.621l3.0175.2247.7892.522.4736.6376-.079.4857-1.2142.6193-1.6393-.3886-3.825-.9107-1.3113-.3279h-.1822v.1093l1.0929 1.0686 2.0035 1.8092 2.5075 2.3314.1275.5768-.3218.4554-.34-.0486-2.2039-1.6575-.85-.7468-1.9246-1.621h-.1275v.17l.4432.6496 2.3436 3.5214.1214 1.0807-.17.3521-.6071.2125-.6679-.1214-1.3721-1.9246L14.38 17.959l-1.1414-1.9428-.1397.079-.674 7.2552-.3156.3703-.7286.2793-.6071-.4614-.3218-.7468.3218-1.4753.3886-1.9246.3157-1.53.2853-1.9004.17-.6314-.0121-.0425-.1397.0182-1.4328 1.9672-2.1796 2.9446-1.7243 1.8456-.4128.164-.7164-.3704.0667-.6618.4008-.5889 2.386-3.0357 1.4389-1.882.929-1.0868-.0062-.1579h-.0546l-6.3385 4.1164-1.1293.1457-.4857-.4554.0608-.7467.2307-.2429 1.9064-1.3114Z");
        GEMINI = DayScaffold.createVectorIcon("gemini", "M11.04 19.32Q12 21.51 12 24q0-2.49.93-4.68.96-2.19 2.58-3.81t3.81-2.55Q21.51 12 24 12q-2.49 0-4.68-.93a12.3 12.3 0 0 1-3.81-2.58 12.3 12.3 0 0 1-2.58-3.81Q12 2.49 12 0q0 2.49-.96 4.68-.93 2.19-2.55 3.81a12.3 12.3 0 0 1-3.81 2.58Q2.49 12 0 12q2.49 0 4.68.96 2.19.93 3.81 2.55t2.55 3.81");
        // The float pair matches this path's extent, since x reaches 256 and y reaches 245.764.
        VectorBuilder ve = new VectorBuilder("grok", 24, 24, 256f, 246f, 0, 0, false, 224);
        PathParser parser = new PathParser(27);
        parser.parse("M63.83 56.843c27.469-27.48 67.635-34.865 101.712-21.87l2.314.917c7.645 2.844 14.309 6.89 19.507 10.651l-28.857 13.342c-26.869-11.286-57.649-3.609-76.435 15.2c-25.405 25.414-30.539 69.484-.764 97.96L0 245.764c4.296-5.923 9.457-11.573 14.75-17.178l5.815-6.13l2.608-2.774c15.53-16.655 28.81-33.770 20.496-56.709l-.766-1.98c-14.592-35.497-6.094-77.096 20.928-104.15m156.956-21.587L256 0l-10.128 14.069c-21.094 29.716-30.456 48.424-21.110 88.659l-.065-.065c7.230 30.728-.503 64.803-25.472 89.802c-31.478 31.538-81.852 38.558-123.336 10.170l28.923-13.407c26.476 10.410 55.442 5.839 76.260-15.003c20.818-20.844 25.493-51.200 15.030-76.462c-1.989-4.790-7.952-5.992-12.125-2.909L98.870 157.755L220.786 35.147z");
        // The same null-to-empty fallback as the loop above keeps addPath from receiving a null
        // node list.
        List grokNodes = (ArrayList) parser.nodes;
        if (grokNodes == null) {
            grokNodes = EmptyList.INSTANCE;
        }
        // This is the only icon in the class filled with ArgbColor.WHITE; the others here use
        // black paints or per-path colors.
        SolidColor fillPaint = new SolidColor(ArgbColor.WHITE);
        VectorBuilder.addPath(ve, grokNodes, 0, null, fillPaint, 0.0f, null, 0.0f, 0.0f, 0, 0, 0.0f, 16374);
        GROK = ve.build();
    }

    /**
     * Returns the field set during class initialization, so every call gives the same instance.
     */
    public static ImageVector getBookOpen() {
        return BOOK_OPEN;
    }

    /**
     * Returns the value copied from NavIcons.getArrowBack during initialization.
     */
    public static ImageVector getArrowBack() {
        return ARROW_BACK;
    }

    /**
     * Returns the SHARE field copied from SolidIcons.getShare, which is a separate field from the
     * lowercase share field taken from AppIcons.Share.
     */
    public static ImageVector getShare() {
        return SHARE;
    }
}
