/*
 * Holds caption overlay settings parsed from a config section: padding, font and colour, position,
 * fade and show durations, and a view drawn from a texture. get() always answers with
 * SubtitleRenderer.KEY.
 */
package unnamed;

public final class CaptionOverlay implements ActionSupplier {
   public final Insets2 padding;
   public final TextMeasurer font;
   public final int fontColor;
   public final double position;
   public final double fadeDuration;
   public final double showDuration;
   public final Drawable view;

   public CaptionOverlay(Insets2 padding, TextMeasurer font, int fontColor, double position, double fadeDuration, double showDuration, Drawable view) {
      this.padding = padding;
      this.font = font;
      this.fontColor = fontColor;
      this.position = position;
      this.fadeDuration = fadeDuration;
      this.showDuration = showDuration;
      this.view = view;
   }

   /**
    * Reads the keys padding, font, font_style, font_color, position, duration_fade, duration_show
    * and view. Missing float keys become 0, and the strings are passed on as null when absent.
    */
   public static CaptionOverlay fromConfig(UiSkin skin, ConfigStore config, Texture texture) {
      Insets2 padding = Insets2.parse(config.getString("padding", (String)null));
      TextMeasurer font = skin.loadFont(config.getString("font", (String)null), config.getString("font_style", (String)null));
      String colorText = config.getString("font_color", (String)null);
      int fontColor = -1;

      try {
         fontColor = ColorParser.parse(colorText);
      } catch (Exception ignored) {
         // an unparsable color keeps the default white
      }

      // The float is widened to the double field by the constructor call below.
      float position = config.getFloat("position", 0.0F);
      return new CaptionOverlay(padding, font, fontColor, position, (double)config.getFloat("duration_fade", 0.0F), (double)config.getFloat("duration_show", 0.0F), ThemeFactory.buildView(texture, config.getString("view", (String)null)));
   }

   @Override
   public final ModeDispatcher2 get() {
      return SubtitleRenderer.KEY;
   }
}
