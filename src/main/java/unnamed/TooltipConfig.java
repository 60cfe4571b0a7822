/*
 * Holds a theme's tooltip style: four knob views, the tooltip font and its colour, width, offset
 * and padding integers, and the four tooltip views tl, tr, bl and br. fromConfig builds it from a
 * ConfigStore and two textures, cutting the knob texture into four equal frames side by side and
 * reading each integer with 0 passed alongside its key. create only forwards to fromConfig. As an
 * ActionSupplier, get always returns ScrollingLabel.KEY.
 */
package unnamed;

public final class TooltipConfig implements ActionSupplier {
   public final Drawable knobView0;
   public final Drawable knobView1;
   public final Drawable knobView2;
   public final Drawable knobView3;
   public final TextMeasurer tooltipFont;
   public final int tooltipFontColor;
   public final int tooltipWidth;
   public final int tooltipOffsetL;
   public final int tooltipOffsetR;
   public final int tooltipPadL;
   public final int tooltipPadR;
   public final int tooltipPadYs;
   public final int tooltipPadYl;
   public final Drawable tooltipViewTl;
   public final Drawable tooltipViewTr;
   public final Drawable tooltipViewBl;
   public final Drawable tooltipViewBr;

   public TooltipConfig(Drawable knobView0, Drawable knobView1, Drawable knobView2, Drawable knobView3, TextMeasurer tooltipFont, int tooltipFontColor, int tooltipWidth, int tooltipOffsetL, int tooltipOffsetR, int tooltipPadL, int tooltipPadR, int tooltipPadYs, int tooltipPadYl, Drawable tooltipViewTl, Drawable tooltipViewTr, Drawable tooltipViewBl, Drawable tooltipViewBr) {
      this.knobView0 = knobView0;
      this.knobView1 = knobView1;
      this.knobView2 = knobView2;
      this.knobView3 = knobView3;
      this.tooltipFont = tooltipFont;
      this.tooltipFontColor = tooltipFontColor;
      this.tooltipWidth = tooltipWidth;
      this.tooltipOffsetL = tooltipOffsetL;
      this.tooltipOffsetR = tooltipOffsetR;
      this.tooltipPadL = tooltipPadL;
      this.tooltipPadR = tooltipPadR;
      this.tooltipPadYs = tooltipPadYs;
      this.tooltipPadYl = tooltipPadYl;
      this.tooltipViewTl = tooltipViewTl;
      this.tooltipViewTr = tooltipViewTr;
      this.tooltipViewBl = tooltipViewBl;
      this.tooltipViewBr = tooltipViewBr;
   }

   /** fromConfig, under the name that the theme loader builds the tooltip style by once its two images are in. */
   public static TooltipConfig create(ThemeFactory factory, ConfigStore config, Texture tooltipTexture, Texture knobTexture) {
      return fromConfig(factory, config, tooltipTexture, knobTexture);
   }

   public static TooltipConfig fromConfig(ThemeFactory factory, ConfigStore config, Texture tooltipTexture, Texture knobTexture) {
      // the knob texture holds four frames side by side
      int knobWidth = ((RefCountedBitmap)knobTexture).width / 4;
      int knobHeight = ((RefCountedBitmap)knobTexture).height;
      // The same knob_view string is read again before each frame and passed with that frame's
      // bounds.
      String knobView = config.getString("knob_view", (String)null);
      Drawable knob0 = ThemeFactory.buildViewWithBounds(knobTexture, knobView, 0, 0, knobWidth, knobHeight);
      knobView = config.getString("knob_view", (String)null);
      Drawable knob1 = ThemeFactory.buildViewWithBounds(knobTexture, knobView, knobWidth, 0, knobWidth, knobHeight);
      knobView = config.getString("knob_view", (String)null);
      Drawable knob2 = ThemeFactory.buildViewWithBounds(knobTexture, knobView, knobWidth << 1, 0, knobWidth, knobHeight);
      knobView = config.getString("knob_view", (String)null);
      Drawable knob3 = ThemeFactory.buildViewWithBounds(knobTexture, knobView, knobWidth * 3, 0, knobWidth, knobHeight);
      String fontName = config.getString("tooltip_font", (String)null);
      String fontStyle = config.getString("tooltip_font_style", (String)null);
      TextMeasurer font = factory.parseFontWithStyle(fontName, fontStyle);
      String colorText = config.getString("tooltip_font_color", (String)null);
      // The colour stays -1 whenever ColorParser.parse throws; the exception is discarded.
      int color = -1;
      try {
         color = ColorParser.parse(colorText);
      } catch (Exception ignored) {
      }

      int width = config.getInt(0, "tooltip_width");
      int offsetL = config.getInt(0, "tooltip_offset_l");
      int offsetR = config.getInt(0, "tooltip_offset_r");
      int padL = config.getInt(0, "tooltip_pad_l");
      int padR = config.getInt(0, "tooltip_pad_r");
      int padYs = config.getInt(0, "tooltip_pad_ys");
      int padYl = config.getInt(0, "tooltip_pad_yl");
      // Tooltip views are cut from the tooltip texture by the strings under tooltip_view_tl, _tr,
      // _bl and _br; the last is built inside the constructor call.
      Drawable viewTl = ThemeFactory.buildView(tooltipTexture, config.getString("tooltip_view_tl", (String)null));
      Drawable viewTr = ThemeFactory.buildView(tooltipTexture, config.getString("tooltip_view_tr", (String)null));
      Drawable viewBl = ThemeFactory.buildView(tooltipTexture, config.getString("tooltip_view_bl", (String)null));
      return new TooltipConfig(knob0, knob1, knob2, knob3, font, color, width, offsetL, offsetR, padL, padR, padYs, padYl, viewTl, viewTr, viewBl, ThemeFactory.buildView(tooltipTexture, config.getString("tooltip_view_br", (String)null)));
   }

   @Override
   public final ModeDispatcher2 get() {
      // The key is fixed and does not depend on any field of this style.
      return ScrollingLabel.KEY;
   }
}
