/*
 * Base for styled widgets that copies a style spec's sound, placements, padding, spacing, text
 * measurer and drawables into its own fields once, when built. It starts enabled. Each painter
 * call makes a new text painter, and each getState call makes a new viewport controller.
 */
package unnamed;

public abstract class InteractiveWidget extends BaseStyledWidget implements StateSource {
   public BoxSize sideTable;
   /**
    * Background drawables by state: 0 normal, 1 hovered, 2 pressed, 3 disabled.
    */
   public final Drawable[] renderables = new Drawable[4];
   /**
    * Icon drawables by state: 0 normal, 1 hover, 2 pressed, 3 disabled, 4 selected. Each slot
    * holds whatever the spec held, null included.
    */
   public final Drawable[] stateRenderables = new Drawable[5];
   public final SoundPlayer sound;
   public final CellPlacement primaryCallback;
   public final CellPlacement secondaryCallback;
   public final CellPlacement tertiaryCallback;
   public final int offset;
   public final TextMeasurer font;
   public final int spacing;
   public final CellPlacement extraCallback;
   public boolean enabled;

   public InteractiveWidget(AbstractStyleSpec config) {
      super(config);
      this.sound = config.sound;
      this.primaryCallback = config.placement;
      this.renderables[0] = config.normal;
      this.renderables[1] = config.hovered;
      this.renderables[2] = config.pressed;
      this.renderables[3] = config.disabled;
      this.secondaryCallback = config.left;
      this.tertiaryCallback = config.right;
      this.offset = config.padding;
      this.font = config.measurer;
      this.spacing = config.spacing;
      this.extraCallback = config.trailing;
      this.stateRenderables[0] = config.icon;
      this.stateRenderables[1] = config.iconHover;
      this.stateRenderables[2] = config.iconPressed;
      this.stateRenderables[3] = config.iconDisabled;
      this.stateRenderables[4] = config.iconSelected;
      this.enabled = true;
   }

   public TextBlockPainter painter() {
      // Each call returns a new painter of kind 0 bound to this widget.
      return new TextBlockPainter(this, (byte)0);
   }

   @Override
   public final SourceState getState() {
      // Each call returns a new viewport layout bound to this widget.
      return new ViewportController(this);
   }
}
