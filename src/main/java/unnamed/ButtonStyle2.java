/*
 * Holds the complete look of a two-state button: shared padding, size, gap, sound, font and
 * alignment, then a text color, a text offset and a background drawable for each of fourteen
 * states. fromConfig builds it from skin config keys and one strip image cut into fourteen equal
 * cells, and get hands out the style id shared with TextButtonLayout. The states are normal,
 * rollover and pressed, each with and without focus, for the untoggled and the toggled side, plus
 * disabled and toggled-disabled.
 */
package unnamed;

public final class ButtonStyle2 implements ActionSupplier {
   /**
    * Looked up in the skin by the font and font_style keys.
    */
   public final TextMeasurer fontStyle;
   public final BoxSize minimum;
   public final Dimension normalFocusOffset;
   public final Dimension pressedFocusOffset;
   public final Dimension toggledRolloverFocusOffset;
   public final Dimension rolloverFocusOffset;
   public final IntOption gapping;
   /**
    * Every color field holds -1 when its config key was missing or would not parse.
    */
   public final int disabledColor;
   public final int toggledDisabledColor;
   public final Drawable pressedFocusView;
   public final Dimension normalOffset;
   public final Drawable toggledDisabledView;
   public final int toggledPressedFocusColor;
   public final int rolloverFocusColor;
   public final Drawable toggledNormalFocusView;
   /**
    * Taken from the skin's sound player, not from config.
    */
   public final SoundPlayer paint;
   public final Dimension disabledOffset;
   public final Drawable pressedView;
   public final int toggledRolloverColor;
   public final Drawable normalFocusView;
   public final int normalFocusColor;
   public final Dimension toggledNormalFocusOffset;
   public final Dimension rolloverOffset;
   public final Dimension pressedOffset;
   public final Drawable rolloverView;
   public final Drawable normalView;
   public final Drawable toggledRolloverView;
   public final Dimension toggledRolloverOffset;
   public final Drawable toggledPressedView;
   public final int normalColor;
   public final int toggledNormalFocusColor;
   public final Dimension toggledNormalOffset;
   public final int toggledPressedColor;
   public final int toggledRolloverFocusColor;
   public final Drawable toggledRolloverFocusView;
   public final Drawable rolloverFocusView;
   public final Drawable disabledView;
   public final int toggledNormalColor;
   public final Drawable toggledNormalView;
   /**
    * Parsed from the padding key.
    */
   public final Insets2 padding;
   public final int pressedFocusColor;
   public final int rolloverColor;
   public final int pressedColor;
   /**
    * Parsed from the align key by Colors.parseTextAlign.
    */
   public final LabelPosition align;
   public final Dimension toggledPressedFocusOffset;
   public final Dimension toggledPressedOffset;
   public final Drawable toggledPressedFocusView;
   public final Dimension toggledDisabledOffset;

   /**
    * Stores every argument as given, with no parsing or defaults; the state arguments come as
    * color, offset, view triples in the same order as the cells that fromConfig cuts from the
    * strip image.
    */
   public ButtonStyle2(Insets2 padding, BoxSize minimum, IntOption gapping, SoundPlayer paint, TextMeasurer fontStyle, LabelPosition align,
         int normalColor, Dimension normalOffset, Drawable normalView,
         int normalFocusColor, Dimension normalFocusOffset, Drawable normalFocusView,
         int rolloverColor, Dimension rolloverOffset, Drawable rolloverView,
         int rolloverFocusColor, Dimension rolloverFocusOffset, Drawable rolloverFocusView,
         int pressedColor, Dimension pressedOffset, Drawable pressedView,
         int pressedFocusColor, Dimension pressedFocusOffset, Drawable pressedFocusView,
         int toggledNormalColor, Dimension toggledNormalOffset, Drawable toggledNormalView,
         int toggledNormalFocusColor, Dimension toggledNormalFocusOffset, Drawable toggledNormalFocusView,
         int toggledRolloverColor, Dimension toggledRolloverOffset, Drawable toggledRolloverView,
         int toggledRolloverFocusColor, Dimension toggledRolloverFocusOffset, Drawable toggledRolloverFocusView,
         int toggledPressedColor, Dimension toggledPressedOffset, Drawable toggledPressedView,
         int toggledPressedFocusColor, Dimension toggledPressedFocusOffset, Drawable toggledPressedFocusView,
         int disabledColor, Dimension disabledOffset, Drawable disabledView,
         int toggledDisabledColor, Dimension toggledDisabledOffset, Drawable toggledDisabledView) {
      this.padding = padding;
      this.minimum = minimum;
      this.gapping = gapping;
      this.paint = paint;
      this.fontStyle = fontStyle;
      this.align = align;
      this.normalColor = normalColor;
      this.normalOffset = normalOffset;
      this.normalView = normalView;
      this.normalFocusColor = normalFocusColor;
      this.normalFocusOffset = normalFocusOffset;
      this.normalFocusView = normalFocusView;
      this.rolloverColor = rolloverColor;
      this.rolloverOffset = rolloverOffset;
      this.rolloverView = rolloverView;
      this.rolloverFocusColor = rolloverFocusColor;
      this.rolloverFocusOffset = rolloverFocusOffset;
      this.rolloverFocusView = rolloverFocusView;
      this.pressedColor = pressedColor;
      this.pressedOffset = pressedOffset;
      this.pressedView = pressedView;
      this.pressedFocusColor = pressedFocusColor;
      this.pressedFocusOffset = pressedFocusOffset;
      this.pressedFocusView = pressedFocusView;
      this.toggledNormalColor = toggledNormalColor;
      this.toggledNormalOffset = toggledNormalOffset;
      this.toggledNormalView = toggledNormalView;
      this.toggledNormalFocusColor = toggledNormalFocusColor;
      this.toggledNormalFocusOffset = toggledNormalFocusOffset;
      this.toggledNormalFocusView = toggledNormalFocusView;
      this.toggledRolloverColor = toggledRolloverColor;
      this.toggledRolloverOffset = toggledRolloverOffset;
      this.toggledRolloverView = toggledRolloverView;
      this.toggledRolloverFocusColor = toggledRolloverFocusColor;
      this.toggledRolloverFocusOffset = toggledRolloverFocusOffset;
      this.toggledRolloverFocusView = toggledRolloverFocusView;
      this.toggledPressedColor = toggledPressedColor;
      this.toggledPressedOffset = toggledPressedOffset;
      this.toggledPressedView = toggledPressedView;
      this.toggledPressedFocusColor = toggledPressedFocusColor;
      this.toggledPressedFocusOffset = toggledPressedFocusOffset;
      this.toggledPressedFocusView = toggledPressedFocusView;
      this.disabledColor = disabledColor;
      this.disabledOffset = disabledOffset;
      this.disabledView = disabledView;
      this.toggledDisabledColor = toggledDisabledColor;
      this.toggledDisabledOffset = toggledDisabledOffset;
      this.toggledDisabledView = toggledDisabledView;
   }

   /**
    * Reads each state from keys named by a suffix: font_color_ and offset_ followed by n, nf, r,
    * rf, p or pf, the same six with toggled_ in front, then d and toggled_d. Every view is cut
    * from the same image with the same view key, so only the bounds differ from state to state.
    */
   public static ButtonStyle2 fromConfig(UiSkin resources, ConfigStore config, Texture image) {
      // the view image holds the 14 button states side by side
      int cellWidth = ((RefCountedBitmap)image).width / 14;
      int cellHeight = ((RefCountedBitmap)image).height;
      // Each key is read with a null default, so the parse methods get null when a key is absent.
      Insets2 padding = Insets2.parse(config.getString("padding", (String)null));
      Dimension minimum = Dimension.parseSize(config.getString("minimum", (String)null));
      IntOption gapping = IntOption.parse(config.getString("gapping", (String)null));
      SoundPlayer reader = resources.soundPlayer;
      TextMeasurer font = resources.getFont(config.getString("font", (String)null), config.getString("font_style", (String)null));
      LabelPosition align = Colors.parseTextAlign(config.getString("align", (String)null));
      String normalColorText = config.getString("font_color_n", (String)null);
      // Declared early but parsed only at the end, just before the constructor call; it keeps -1
      // if that parse throws.
      int toggledDisabledColor = -1;
      int normalColor = -1;
      try {
         // Any exception from the parser is swallowed, so one bad color never stops the style from
         // being built.
         normalColor = ColorParser.parse(normalColorText);
      } catch (Exception e) {
         // a missing or invalid color stays -1
      }
      Dimension normalOffset = Dimension.parseOffset(config.getString("offset_n", (String)null));
      // Cell 0, from x = 0 to cellWidth; every view spans the full image height from y = 0.
      Drawable normalView = Colors.buildViewWithBounds(image, config.getString("view", (String)null), 0, 0, cellWidth, cellHeight);

      String normalFocusColorText = config.getString("font_color_nf", (String)null);
      int normalFocusColor = -1;
      try {
         normalFocusColor = ColorParser.parse(normalFocusColorText);
      } catch (Exception e) {
      }
      Dimension normalFocusOffset = Dimension.parseOffset(config.getString("offset_nf", (String)null));
      // Cell 1 starts at x = cellWidth.
      Drawable normalFocusView = Colors.buildViewWithBounds(image, config.getString("view", (String)null), cellWidth, 0, cellWidth, cellHeight);

      String rolloverColorText = config.getString("font_color_r", (String)null);
      int rolloverColor = -1;
      try {
         rolloverColor = ColorParser.parse(rolloverColorText);
      } catch (Exception e) {
      }
      Dimension rolloverOffset = Dimension.parseOffset(config.getString("offset_r", (String)null));
      // Cell 2: cellWidth << 1 equals cellWidth * 2, so x = 100 for 50-pixel cells.
      Drawable rolloverView = Colors.buildViewWithBounds(image, config.getString("view", (String)null), cellWidth << 1, 0, cellWidth, cellHeight);

      String rolloverFocusColorText = config.getString("font_color_rf", (String)null);
      int rolloverFocusColor = -1;
      try {
         rolloverFocusColor = ColorParser.parse(rolloverFocusColorText);
      } catch (Exception e) {
      }
      Dimension rolloverFocusOffset = Dimension.parseOffset(config.getString("offset_rf", (String)null));
      // Cell 3, x = 150 for 50-pixel cells.
      Drawable rolloverFocusView = Colors.buildViewWithBounds(image, config.getString("view", (String)null), cellWidth * 3, 0, cellWidth, cellHeight);

      String pressedColorText = config.getString("font_color_p", (String)null);
      int pressedColor = -1;
      try {
         pressedColor = ColorParser.parse(pressedColorText);
      } catch (Exception e) {
      }
      Dimension pressedOffset = Dimension.parseOffset(config.getString("offset_p", (String)null));
      // Cell 4: the shift by 2 multiplies by 4, x = 200 for 50-pixel cells.
      Drawable pressedView = Colors.buildViewWithBounds(image, config.getString("view", (String)null), cellWidth << 2, 0, cellWidth, cellHeight);

      String pressedFocusColorText = config.getString("font_color_pf", (String)null);
      int pressedFocusColor = -1;
      try {
         pressedFocusColor = ColorParser.parse(pressedFocusColorText);
      } catch (Exception e) {
      }
      Dimension pressedFocusOffset = Dimension.parseOffset(config.getString("offset_pf", (String)null));
      // Cell 5 is the last of the untoggled states.
      Drawable pressedFocusView = Colors.buildViewWithBounds(image, config.getString("view", (String)null), cellWidth * 5, 0, cellWidth, cellHeight);

      // Toggled keys put toggled_ before the state suffix, as font_color_toggled_n.
      String toggledNormalColorText = config.getString("font_color_toggled_n", (String)null);
      int toggledNormalColor = -1;
      try {
         toggledNormalColor = ColorParser.parse(toggledNormalColorText);
      } catch (Exception e) {
      }
      Dimension toggledNormalOffset = Dimension.parseOffset(config.getString("offset_toggled_n", (String)null));
      // Cell 6 opens the toggled half of the strip, in the same state order as cells 0 to 5.
      Drawable toggledNormalView = Colors.buildViewWithBounds(image, config.getString("view", (String)null), cellWidth * 6, 0, cellWidth, cellHeight);

      String toggledNormalFocusColorText = config.getString("font_color_toggled_nf", (String)null);
      int toggledNormalFocusColor = -1;
      try {
         toggledNormalFocusColor = ColorParser.parse(toggledNormalFocusColorText);
      } catch (Exception e) {
      }
      Dimension toggledNormalFocusOffset = Dimension.parseOffset(config.getString("offset_toggled_nf", (String)null));
      // Cell 7, toggled normal with focus.
      Drawable toggledNormalFocusView = Colors.buildViewWithBounds(image, config.getString("view", (String)null), cellWidth * 7, 0, cellWidth, cellHeight);

      String toggledRolloverColorText = config.getString("font_color_toggled_r", (String)null);
      int toggledRolloverColor = -1;
      try {
         toggledRolloverColor = ColorParser.parse(toggledRolloverColorText);
      } catch (Exception e) {
      }
      Dimension toggledRolloverOffset = Dimension.parseOffset(config.getString("offset_toggled_r", (String)null));
      // Cell 8: cellWidth << 3 equals cellWidth * 8, so x = 400 for 50-pixel cells.
      Drawable toggledRolloverView = Colors.buildViewWithBounds(image, config.getString("view", (String)null), cellWidth << 3, 0, cellWidth, cellHeight);

      String toggledRolloverFocusColorText = config.getString("font_color_toggled_rf", (String)null);
      int toggledRolloverFocusColor = -1;
      try {
         toggledRolloverFocusColor = ColorParser.parse(toggledRolloverFocusColorText);
      } catch (Exception e) {
      }
      Dimension toggledRolloverFocusOffset = Dimension.parseOffset(config.getString("offset_toggled_rf", (String)null));
      // Cell 9, toggled rollover with focus.
      Drawable toggledRolloverFocusView = Colors.buildViewWithBounds(image, config.getString("view", (String)null), cellWidth * 9, 0, cellWidth, cellHeight);

      String toggledPressedColorText = config.getString("font_color_toggled_p", (String)null);
      int toggledPressedColor = -1;
      try {
         toggledPressedColor = ColorParser.parse(toggledPressedColorText);
      } catch (Exception e) {
      }
      Dimension toggledPressedOffset = Dimension.parseOffset(config.getString("offset_toggled_p", (String)null));
      // Cell 10, toggled pressed.
      Drawable toggledPressedView = Colors.buildViewWithBounds(image, config.getString("view", (String)null), cellWidth * 10, 0, cellWidth, cellHeight);

      String toggledPressedFocusColorText = config.getString("font_color_toggled_pf", (String)null);
      int toggledPressedFocusColor = -1;
      try {
         toggledPressedFocusColor = ColorParser.parse(toggledPressedFocusColorText);
      } catch (Exception e) {
      }
      Dimension toggledPressedFocusOffset = Dimension.parseOffset(config.getString("offset_toggled_pf", (String)null));
      // Cell 11, toggled pressed with focus.
      Drawable toggledPressedFocusView = Colors.buildViewWithBounds(image, config.getString("view", (String)null), cellWidth * 11, 0, cellWidth, cellHeight);

      // The disabled keys use the suffix d; neither disabled state has a focus variant.
      String disabledColorText = config.getString("font_color_d", (String)null);
      int disabledColor = -1;
      try {
         disabledColor = ColorParser.parse(disabledColorText);
      } catch (Exception e) {
      }
      Dimension disabledOffset = Dimension.parseOffset(config.getString("offset_d", (String)null));
      // Cell 12, the disabled look of an untoggled button.
      Drawable disabledView = Colors.buildViewWithBounds(image, config.getString("view", (String)null), cellWidth * 12, 0, cellWidth, cellHeight);

      String toggledDisabledColorText = config.getString("font_color_toggled_d", (String)null);
      try {
         toggledDisabledColor = ColorParser.parse(toggledDisabledColorText);
      } catch (Exception e) {
      }
      // The toggled-disabled offset and view, cell 13 at x = cellWidth * 13, are parsed inline in
      // this call; that cell ends at 14 * cellWidth, the strip width rounded down to a multiple of
      // 14.
      return new ButtonStyle2(padding, minimum, gapping, reader, font, align,
            normalColor, normalOffset, normalView,
            normalFocusColor, normalFocusOffset, normalFocusView,
            rolloverColor, rolloverOffset, rolloverView,
            rolloverFocusColor, rolloverFocusOffset, rolloverFocusView,
            pressedColor, pressedOffset, pressedView,
            pressedFocusColor, pressedFocusOffset, pressedFocusView,
            toggledNormalColor, toggledNormalOffset, toggledNormalView,
            toggledNormalFocusColor, toggledNormalFocusOffset, toggledNormalFocusView,
            toggledRolloverColor, toggledRolloverOffset, toggledRolloverView,
            toggledRolloverFocusColor, toggledRolloverFocusOffset, toggledRolloverFocusView,
            toggledPressedColor, toggledPressedOffset, toggledPressedView,
            toggledPressedFocusColor, toggledPressedFocusOffset, toggledPressedFocusView,
            disabledColor, disabledOffset, disabledView,
            toggledDisabledColor, Dimension.parseOffset(config.getString("offset_toggled_d", (String)null)), Colors.buildViewWithBounds(image, config.getString("view", (String)null), cellWidth * 13, 0, cellWidth, cellHeight));
   }

   @Override
   public ModeDispatcher2 get() {
      // A static id, so every instance reports the same value whatever its colors and views.
      return TextButtonLayout.STYLE_ID;
   }
}
