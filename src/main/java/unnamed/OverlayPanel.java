/*
 * Shows a DynamicLabel inside a horizontal box panel, which getContent returns; the label's style
 * sheet comes from the constructor's font and colour.
 */
package unnamed;

public final class OverlayPanel extends BaseAction {
   public static final ElementFactory5 TYPE = new ElementFactory5((byte) 29);

   public DownloadQueue mode;

   public int zoom;

   public final BoxLayoutPanel panel = UiFactory.createHorizontalBoxSpaced(2);

   public OverlayPanel(Context4 context,TextMeasurer font,int color) {
      super(context, (byte)9);
      StyleSheet styleSheet;
      // With a font, the style has zero insets and POPULAR for both justifications; without one,
      // ActionHandler.INSTANCE supplies the sheet and the colour plays no part.
      if(font != null) {
         Insets2 insets = Insets2.of(0, 0, 0, 0);
         FitMode justification = FitMode.POPULAR;
         styleSheet = new StyleSheet(new TextStyleLoader(insets, font, color, justification, justification, false));
      } else {
         ThemeFactory handler = ActionHandler.INSTANCE;
         styleSheet = handler.createStyleSheet();
      }

      this.panel.addChild(new DynamicLabel(this, styleSheet, (byte)6), false);
   }

   @Override
   public final Content getContent() {
      return panel;
   }

   public OverlayPanel(Context4 context) {
      this(context, (TextMeasurer)null, -65536);
   }
}
