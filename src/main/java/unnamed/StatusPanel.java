/*
 * Builds a one-row status bar and hands that row out through getContent. At the left sits a size
 * label, and at the right a count label on a coloured box. Next comes a game options panel built
 * from the shared panel settings. Last is an "· inf ·" text whose events route back to this panel
 * with action 2.
 */
package unnamed;

public final class StatusPanel extends CoinsScreenBase {
   public static final StageFactory2 SIZE_FORMAT = new StageFactory2((byte)28);
   public static final StageFactory2 TYPE = SIZE_FORMAT;
   public static final StageFactory2 typeToken = SIZE_FORMAT;
   public final BoxLayoutPanel layout;
   public final TextWidget2 sizeBox;
   public final TextWidget2 countBox;
   public final GameOptionsPanel slider;
   public SmallInt locale;
   public EventRouter listener;
   public MapTexture session;

   public StatusPanel() {
      super(MarkupText.dictionary, (byte)9);
      Context4 registry = MarkupText.dictionary;
      this.layout = UiFactory.createHorizontalBoxSpaced(4);
      registry.getClass();
      this.sizeBox = new TextWidget2(AppContext.INSTANCE.newStyle());
      this.layout.addChild(UiFactory.createLeftMiddleBox(UiFactory.createMarginBox(this.sizeBox.getCount(), this.sizeBox)), true);
      this.countBox = new TextWidget2(AppContext.INSTANCE.newStyle());
      this.layout.addChild(UiFactory.createRightMiddleBox(UiFactory.createColorBox(-2130706433, this.countBox)), false);
      // The settings come from the shared registry. The options panel is built from them first,
      // and only then are they deactivated and their view set to INVISIBLE_GONE.
      PanelSettings settings = (PanelSettings)registry.lookup(PanelSettings.TYPE);
      this.slider = new GameOptionsPanel(settings);
      settings.active = false;
      settings.view.setVisibility(Visibility.INVISIBLE_GONE);
      this.layout.addChild(UiFactory.createPaddingBox(UiFactory.createRightMiddleBox(this.slider), 60, 0), false);
      ExpandableText text = new ExpandableText(AppContext.INSTANCE.getDefaultStyle(), "· inf ·", null);
      text.listener = new EventRouter(this, (byte)2);
      this.layout.addChild(UiFactory.createLeftMiddleBox(UiFactory.createLeftPaddingBox(8, text)), false);
   }

   @Override
   public Content getContent() {
      return this.layout;
   }
}
