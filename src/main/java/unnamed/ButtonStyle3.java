/*
 * Builds a button style spec from theme configuration. fromAttributes reads area rectangles,
 * placements, font, colour and transition strings from a ConfigStore, turns them into drawables
 * and parsed values through the ThemeFactory, and passes them all to the constructor, which hands
 * them unchanged to AbstractStyleSpec. The four button state views are cut as equal frames from
 * the options canvas, and the five icon views as equal columns from the titleIcons canvas.
 * getStyleType reports ChildWidget.LAYOUT_KEY as this spec's key.
 */
package unnamed;

public final class ButtonStyle3 extends AbstractStyleSpec {
   @Override
   public ModeDispatcher2 getStyleType() {
      return ChildWidget.LAYOUT_KEY;
   }

   public static ButtonStyle3 fromAttributes(
      ThemeFactory theme, ConfigStore store, Canvas2 panel, Canvas2 titleIcons, Canvas2 options
   ) {
      PropertyMap m = store.store;
      // Each area coordinate falls back to 0 when its key is absent from the store's property map,
      // while widths and heights fall back to the size of the source canvas.
      int bgX = m.contains("button_area_x") ? store.getInt(0, "button_area_x") : 0;
      int bgY = m.contains("button_area_y") ? store.getInt(0, "button_area_y") : 0;
      int bgW;
      if (m.contains("button_area_w")) {
         bgW = store.getInt(0, "button_area_w");
      } else {
         bgW = options.getWidth();
      }

      int bgH;
      if (m.contains("button_area_h")) {
         bgH = store.getInt(0, "button_area_h");
      } else {
         bgH = options.getHeight();
      }

      // The button sheet holds four states, laid out along its longer side
      boolean horizontalLayout;
      // Only a strictly wider sheet is split into four columns, so a square sheet is split into
      // four rows; the division truncates, e.g. a 400x100 sheet gives 100-wide frames and so does
      // a 402-wide one.
      if (bgW > bgH) {
         bgW = (int)((double)bgW / 4.0);
         horizontalLayout = true;
      } else {
         bgH = (int)((double)bgH / 4.0);
         horizontalLayout = false;
      }

      int itX = m.contains("icon_area_x") ? store.getInt(0, "icon_area_x") : 0;
      int itY = m.contains("icon_area_y") ? store.getInt(0, "icon_area_y") : 0;
      int itW;
      if (m.contains("icon_area_w")) {
         itW = store.getInt(0, "icon_area_w");
      } else {
         itW = titleIcons.getWidth();
      }

      // The icon sheet holds five icons side by side
      itW /= 5;
      // The icon height is not divided, so each icon spans the full configured or canvas height.
      int itH = m.contains("icon_area_h") ? store.getInt(0, "icon_area_h") : titleIcons.getHeight();
      // The entry and exit effects are parsed independently, and a missing key reaches
      // parseTransition as null.
      AbstractEffect in = theme.parseTransition(store.getString("transition", null));
      AbstractEffect out = theme.parseTransition(store.getString("transition_out", null));
      // The panel view is built from the panel canvas and then wrapped by parseInsets with the
      // panel_offsets string.
      Drawable bg = theme.buildView(panel, store.getString("panel", null));
      bg = theme.parseInsets(bg, store.getString("panel_offsets", null));
      Insets2 i = Insets2.parse(store.getString("panel_padding", null));
      BoxSize min = BoxSize.parseMinimum(store.getString("panel_minimum", null));
      BoxSize max = BoxSize.parseMaximum(store.getString("panel_maximum", null));
      Drawable wrapper = theme.defaultDrawable();
      SoundPlayer player = theme.getOuterPadding();
      CellPlacement placement = CellPlacement.parse(store.getString("button_placing", null));
      // vertical is the complement of horizontalLayout, so in each frame offset exactly one of the
      // two multipliers can be non-zero.
      boolean vertical = !horizontalLayout;
      // Frame k starts k frame widths right of bgX in the horizontal layout, or k frame heights
      // below bgY in the vertical one; with bgX 0 and 100-wide frames, t0 to t3 start at x 0, 100,
      // 200 and 300, all built from the same button_view string.
      Drawable t0 = theme.buildViewWithBounds(options, store.getString("button_view", null), bgX, bgY, bgW, bgH);
      Drawable t1 = theme.buildViewWithBounds(
         options, store.getString("button_view", null), bgX + (horizontalLayout ? 1 : 0) * bgW, bgY + (vertical ? 1 : 0) * bgH, bgW, bgH
      );
      Drawable t2 = theme.buildViewWithBounds(
         options, store.getString("button_view", null), bgX + (horizontalLayout ? 2 : 0) * bgW, bgY + (vertical ? 2 : 0) * bgH, bgW, bgH
      );
      Drawable t3 = theme.buildViewWithBounds(
         options, store.getString("button_view", null), bgX + (horizontalLayout ? 3 : 0) * bgW, bgY + (vertical ? 3 : 0) * bgH, bgW, bgH
      );
      CellPlacement labelPos = CellPlacement.parse(store.getString("title_placing", null));
      CellPlacement labelNoIconPos = CellPlacement.parse(store.getString("title_placing_icon", null));
      // Unlike the area keys, this value is read without a contains check.
      int labelPad = store.getInt(0, "title_placing_less");
      TextMeasurer labelFont = theme.parseFontWithStyle(store.getString("title_font", null), store.getString("title_font_style", null));
      int labelColor;
      String tStr = store.getString("title_font_color", null);

      // Any exception thrown while parsing the colour string leaves the title colour at -1.
      try {
         labelColor = ColorParser.parse(tStr);
      } catch (Exception e) {
         labelColor = -1;
      }

      CellPlacement iconPos = CellPlacement.parse(store.getString("icon_placing", null));
      // Icon k starts at itX + k * itW (the shifts stand for *2 and *4); a 250-wide sheet gives
      // 50-wide icons starting at 0, 50, 100, 150 and 200.
      Drawable v0 = theme.buildViewWithBounds(titleIcons, store.getString("icon_view", null), itX, itY, itW, itH);
      Drawable v1 = theme.buildViewWithBounds(titleIcons, store.getString("icon_view", null), itX + itW, itY, itW, itH);
      Drawable v2 = theme.buildViewWithBounds(titleIcons, store.getString("icon_view", null), itX + (itW << 1), itY, itW, itH);
      Drawable v3 = theme.buildViewWithBounds(titleIcons, store.getString("icon_view", null), itX + 3 * itW, itY, itW, itH);
      Drawable v4 = theme.buildViewWithBounds(titleIcons, store.getString("icon_view", null), itX + (itW << 2), itY, itW, itH);
      // Arguments go by position, so theme.defaultDrawable() fills the outerPadding slot and
      // theme.getOuterPadding() fills the indicatorBackground slot.
      return new ButtonStyle3(in, out, bg, i, min, max, wrapper, player, placement, t0, t1, t2, t3, labelPos, labelNoIconPos, labelPad, labelFont, labelColor,
         iconPos, v0, v1, v2, v3, v4);
   }

   /**
    * Forwards all 24 arguments to AbstractStyleSpec in the same order, with no checks of its own.
    */
   public ButtonStyle3(
      AbstractEffect in,
      AbstractEffect out,
      Drawable panel,
      Insets2 insets,
      BoxSize minBox,
      BoxSize maxBox,
      Drawable outerPadding,
      SoundPlayer indicatorBackground,
      CellPlacement titlePlacement,
      Drawable buttonA,
      Drawable buttonB,
      Drawable buttonC,
      Drawable buttonD,
      CellPlacement titleAltPlacement,
      CellPlacement titleFallbackPlacement,
      int fallbackPad,
      TextMeasurer titleFont,
      int titleColor,
      CellPlacement iconPlacement,
      Drawable icon1,
      Drawable icon2,
      Drawable icon3,
      Drawable icon4,
      Drawable icon5
   ) {
      super(
         in,
         out,
         panel,
         insets,
         minBox,
         maxBox,
         outerPadding,
         indicatorBackground,
         titlePlacement,
         buttonA,
         buttonB,
         buttonC,
         buttonD,
         titleAltPlacement,
         titleFallbackPlacement,
         fallbackPad,
         titleFont,
         titleColor,
         iconPlacement,
         icon1,
         icon2,
         icon3,
         icon4,
         icon5
      );
   }
}
