/*
 * Builds one display in the constructor: a DualModeLayer holding an ImageWidget with the no-op
 * listener, one fed by state, and a BoardWidget, centred inside the SliderPanel that getContent
 * returns.
 */
package unnamed;

public final class EditorPanel extends BaseAction {
   public static final WidgetFactory3 DEFAULT_SPEC = new WidgetFactory3((byte)19);
   /**
    * TYPE is the same instance as DEFAULT_SPEC.
    */
   public static final WidgetFactory3 TYPE = DEFAULT_SPEC;
   public MapHost model;
   public final TimedFilterSink state = new TimedFilterSink();
   public final SliderPanel panel;

   public EditorPanel(IconLinkResolver activity) {
      super(activity, (byte)9);
      BoardWidget cb = new BoardWidget(this, (byte)4);
      NoOpListener3 cx = NoOpListener3.INSTANCE;
      ImageWidget swatch = new ImageWidget(cx);
      ImageWidget swatch2 = new ImageWidget(this.state);
      DualModeLayer dual = new DualModeLayer(this, new Content[]{swatch, swatch2, cb}, (byte)2);
      AlignedLayout center = AppHelpers.createCenterMiddleBox(dual);
      this.panel = new SliderPanel(-15724528, center);
   }

   @Override
   public Content getContent() {
      return this.panel;
   }
}
