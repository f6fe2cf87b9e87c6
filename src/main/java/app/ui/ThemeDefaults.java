/*
 * Holds shared theme constants: stroke widths, tile-based padding and icon size, text sizes and
 * letter spacing, two colors taken from AppTheme, and boxed Dp, TextUnit and Color values. Every
 * value is computed once when the class initializes, so AppTheme and Dimensions must be ready by
 * then.
 */
package app.ui;

public abstract class ThemeDefaults {
   public static final long titleSize = kb.f_2.r(14);
   public static final long letterSpacing = kb.f_2.C(4294967296L, (float)0.4);
   /**
    * The colors are read once at class load, so later changes in AppTheme do not reach these
    * fields.
    */
   public static final long greenColor = AppTheme.getGreenColor();
   public static final long coralColor = AppTheme.getCoralColor();
   public static final float strokeWidth;
   public static final float mediumStrokeWidth;
   public static final float thickStrokeWidth;
   public static final float cardPadding;
   public static final float iconSize;
   public static final long labelSize;
   public static final long captionSize;
   public static final long hintSize;
   /**
    * Read by Kotlin as Dp, TextUnit and Color: boxed values of those types.
    */
   public static final androidx.compose.ui.unit.Dp dividerThickness;
   public static final androidx.compose.ui.unit.Dp quoteBarWidth;
   public static final androidx.compose.ui.unit.Dp logo;
   public static final androidx.compose.ui.unit.TextUnit quoteTextSize;
   public static final androidx.compose.ui.unit.Dp menuWidth;
   public static final androidx.compose.ui.graphics.Color dividerColor;
   public static final androidx.compose.ui.unit.Dp barWidth;
   public static final androidx.compose.ui.unit.Dp dotSize;

   static {
      // The stroke widths are plain floats, unlike the boxed Dp fields below.
      strokeWidth = 1;
      mediumStrokeWidth = (float)1.5;
      thickStrokeWidth = 3;
      // Example: a tile size of 4 gives cardPadding 20 and an iconSize of 16 plus
      // Dimensions.iconInset.
      float tileSize = AppTheme.getTileSize();
      cardPadding = 5 * tileSize;
      iconSize = tileSize * 4 + Dimensions.iconInset;
      labelSize = kb.f_2.C(4294967296L, (float)14.2);
      captionSize = kb.f_2.C(4294967296L, (float)8.5);
      hintSize = kb.f_2.C(4294967296L, (float)13.2);
      dividerThickness = (androidx.compose.ui.unit.Dp) i3.f_2.f_2(1);
      quoteBarWidth = (androidx.compose.ui.unit.Dp) i3.f_2.f_2(3);
      logo = (androidx.compose.ui.unit.Dp) i3.f_2.f_2(14);
      quoteTextSize = (androidx.compose.ui.unit.TextUnit) i3.o_2.o_2(kb.f_2.C(4294967296L, 13));
      menuWidth = (androidx.compose.ui.unit.Dp) i3.f_2.f_2(200);
      dividerColor = (androidx.compose.ui.graphics.Color) r1.t_2.boxed(0x1F000000L << 32);
      // barWidth and quoteBarWidth both get 3 but are separate fields, so either can change alone.
      barWidth = (androidx.compose.ui.unit.Dp) i3.f_2.f_2(3);
      dotSize = (androidx.compose.ui.unit.Dp) i3.f_2.f_2(2);
   }
}
