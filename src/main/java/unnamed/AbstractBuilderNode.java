package unnamed;

/**
 * The host of a dialog or option panel (ParentPanel), built from the theme's style for it: it
 * gives the panel's fade effects, its button's sound and state pictures, the size range and
 * placement of its viewport (ViewportController) and the painter of its message.
 */
public abstract class AbstractBuilderNode implements ScreenContext {
   public final AbstractEffect primaryStyle;
   public final AbstractEffect secondaryStyle;
   /** The sound of the panel's button. */
   public final SoundPlayer context;
   /** The button's pictures: normal, hovered, pressed and disabled. */
   public final Drawable[] primaryChildren;
   /** The range that the viewport's size is kept in. */
   public final BoxSize minSize;
   public final BoxSize maxSize;
   /** What the viewport draws behind the panel. */
   public final Drawable renderer;
   /** The padding that the panel's content keeps from its edges, under both names it is read by. */
   public final Insets2 insets;
   public final Insets2 font;
   /** Where the panel's button sits (GroupLayoutItem). */
   public final CellPlacement contentPlacement;
   /**
    * The message (TextBlockPainter): where its text sits with no icon and beside an icon, how much
    * narrower than the panel it wraps, its font and colour; where its icon sits, one per MessageType.
    */
   public final CellPlacement textPlacement;
   public final CellPlacement iconTextPlacement;
   public final int textMargin;
   public final TextMeasurer measurer;
   public final int textStyle;
   public final CellPlacement iconPlacement;
   public final Drawable[] icons;
   /** The point the viewport opens at when it is not centred. */
   public BoxSize anchor;
   public boolean centered = true;
   /** The panel this node is the host of, under the names that subclasses keep it by. */
   public AbstractRenderPanel host;
   public AbstractRenderPanel parent;
   public AbstractRenderPanel styledHost;

   public AbstractBuilderNode(AbstractStyleSpec spec) {
      this.primaryStyle = spec.enabledEffect;
      this.secondaryStyle = spec.disabledEffect;
      this.context = spec.sound;
      this.primaryChildren = new Drawable[] {spec.normal, spec.hovered, spec.pressed, spec.disabled};
      this.minSize = spec.actualSize;
      this.maxSize = spec.preferredSize;
      this.renderer = spec.background;
      this.insets = ((BaseStyleSpec) spec).padding;
      this.font = ((BaseStyleSpec) spec).padding;
      this.contentPlacement = spec.placement;
      this.textPlacement = spec.left;
      this.iconTextPlacement = spec.right;
      this.textMargin = spec.padding;
      this.measurer = spec.measurer;
      this.textStyle = spec.spacing;
      this.iconPlacement = spec.trailing;
      this.icons = new Drawable[] {spec.icon, spec.iconHover, spec.iconPressed, spec.iconDisabled, spec.iconSelected};
   }

   @Override
   public AbstractEffect getPrimaryStyle() {
      return this.primaryStyle;
   }

   @Override
   public AbstractEffect getSecondaryStyle() {
      return this.secondaryStyle;
   }

   /** Paints nothing under the panel: the viewport draws the renderer behind it. */
   @Override
   public void paint(DrawSurface surface) {
   }

   /** The panel that takes this node (CompositeWidget's constructor), or null when it lets go. */
   @Override
   public void layout(TextLayout2 area) {
      this.attach((UiHost) area);
   }

   public void attach(UiHost host) {
      this.bind(host);
   }

   public void bind(UiHost host) {
      this.host = (AbstractRenderPanel) host;
      this.parent = this.host;
      this.styledHost = this.host;
   }

   /** The painter of the panel's message; a dialog's node paints it as a dialog's (mode 0). */
   public TextBlockPainter createPeer() {
      return new TextBlockPainter(this, (byte) 0);
   }

   public TextBlockPainter createIterator() {
      return this.createPeer();
   }
}
