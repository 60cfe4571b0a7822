/*
 * Holds a tooltip's look: font, text color, width, horizontal offsets, four paddings and four
 * corner drawables. fromConfig reads each one by key from a config store and builds corner views
 * from a theme texture. If the color string fails to parse, the text falls back to opaque white.
 * The object is also an ActionSupplier whose get hands back OverlayRenderer.KEY.
 */
package unnamed;

public final class TooltipStyle implements ActionSupplier {
   public final TextMeasurer font;
   public final int color;
   public final int width;
   public final int offsetLeft;
   public final int offsetRight;
   public final int padLeft;
   public final int padRight;
   public final int padTop;
   public final int padBottom;
   public final Drawable topLeftView;
   public final Drawable topRightView;
   public final Drawable bottomLeftView;
   public final Drawable bottomRightView;
   /** The font colour and the long vertical pad, under the names that the tooltip renderer reads. */
   public final int textX;
   public final int scale;

   public TooltipStyle(TextMeasurer font, int color, int width, int offsetLeft, int offsetRight, int padLeft, int padRight, int padTop, int padBottom, Drawable topLeftView, Drawable topRightView, Drawable bottomLeftView, Drawable bottomRightView) {
      this.font = font;
      this.color = color;
      this.width = width;
      this.offsetLeft = offsetLeft;
      this.offsetRight = offsetRight;
      this.padLeft = padLeft;
      this.padRight = padRight;
      this.padTop = padTop;
      this.padBottom = padBottom;
      this.topLeftView = topLeftView;
      this.topRightView = topRightView;
      this.bottomLeftView = bottomLeftView;
      this.bottomRightView = bottomRightView;
      this.textX = color;
      this.scale = padBottom;
   }

   public static TooltipStyle fromConfig(UiSkin context, ConfigStore config, Texture theme) {
      // Font name and style are read under separate keys and combined by the skin, with null
      // passed as the lookup default for both.
      TextMeasurer font = context.parseFontWithStyle(config.getString("tooltip_font", null), config.getString("tooltip_font_style", null));
      String fontColor = config.getString("tooltip_font_color", null);
      int color = 0xFFFFFFFF;
      // Any exception thrown while parsing leaves color at 0xFFFFFFFF.
      try {
         color = ColorParser.parse(fontColor);
      } catch (Exception e) {
      }

      // Arguments follow the constructor order. The ys pad goes to padTop and the yl pad to
      // padBottom, which the constructor also copies into scale. Each integer lookup is passed 0.
      return new TooltipStyle(
         font,
         color,
         config.getInt(0, "tooltip_width"),
         config.getInt(0, "tooltip_offset_l"),
         config.getInt(0, "tooltip_offset_r"),
         config.getInt(0, "tooltip_pad_l"),
         config.getInt(0, "tooltip_pad_r"),
         config.getInt(0, "tooltip_pad_ys"),
         config.getInt(0, "tooltip_pad_yl"),
         Colors.buildView(theme, config.getString("tooltip_view_tl", null)),
         Colors.buildView(theme, config.getString("tooltip_view_tr", null)),
         Colors.buildView(theme, config.getString("tooltip_view_bl", null)),
         Colors.buildView(theme, config.getString("tooltip_view_br", null))
      );
   }

   @Override
   public final ModeDispatcher2 get() {
      // Returns the value of OverlayRenderer.KEY each time get is called.
      return OverlayRenderer.KEY;
   }
}
