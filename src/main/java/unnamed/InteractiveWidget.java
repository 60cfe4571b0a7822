package unnamed;

/**
 * Widget built from config. It starts enabled and keeps slots for four renderables and five state
 * renderables.
 */
public abstract class InteractiveWidget extends BaseWidget implements StateSource {
   public SideTable sideTable;
   public final Renderable[] renderables = new Renderable[4];
   public final Renderable[] stateRenderables = new Renderable[5];
   public final SoundPlayer sound;
   public final Callback primaryCallback;
   public final Callback secondaryCallback;
   public final Callback tertiaryCallback;
   public final int offset;
   public final TextMeasurer font;
   public final int spacing;
   public final Callback extraCallback;
   public boolean enabled;

   public InteractiveWidget(WidgetConfig config) {
      super(config);
      this.sound = config.sound;
      this.primaryCallback = config.primaryCallback;
      // The four renderables map in order to slots 0 to 3 of renderables. Adding more needs a
      // larger array.
      this.renderables[0] = config.renderable1;
      this.renderables[1] = config.renderable2;
      this.renderables[2] = config.renderable3;
      this.renderables[3] = config.renderable4;
      this.secondaryCallback = config.secondaryCallback;
      this.tertiaryCallback = config.tertiaryCallback;
      this.offset = config.offset;
      this.font = config.font;
      this.spacing = config.spacing;
      this.extraCallback = config.extraCallback;
      // The five state renderables map in order to slots 0 to 4. The array size must match.
      this.stateRenderables[0] = config.stateRenderable1;
      this.stateRenderables[1] = config.stateRenderable2;
      this.stateRenderables[2] = config.stateRenderable3;
      this.stateRenderables[3] = config.stateRenderable4;
      this.stateRenderables[4] = config.stateRenderable5;
      this.enabled = true;
   }

   public TextBlockPainter painter() {
      // Each call creates a new painter, built with kind 0.
      return new TextBlockPainter(this, (byte)0);
   }

   @Override
   public final ChildWidget childWidget() {
      // Each call returns a new registry bound to this widget.
      return new WidgetRegistry(this);
   }
}
