package app.ui;

/**
 * Shared theme sizes and colours, computed once when the class loads.
 */
public abstract class ThemeDefaults {
   public static final long titleSize = kb.f_2.r(14);
   /**
    * 4294967296L marks these text-unit values as sp.
    */
   public static final long letterSpacing = kb.f_2.C(4294967296L, (float)0.4);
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

   static {
      strokeWidth = 1;
      mediumStrokeWidth = (float)1.5;
      thickStrokeWidth = 3;
      float tileSize = AppTheme.getTileSize();
      // Derived from the tile size. For example, a tile size of 2 gives a card padding of 10.
      cardPadding = 5 * tileSize;
      // Four tiles plus the fixed icon inset.
      iconSize = tileSize * 4 + Dimensions.iconInset;
      labelSize = kb.f_2.C(4294967296L, (float)14.2);
      captionSize = kb.f_2.C(4294967296L, (float)8.5);
      hintSize = kb.f_2.C(4294967296L, (float)13.2);
   }
}
