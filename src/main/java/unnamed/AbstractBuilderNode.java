package unnamed;

/**
 * The host of a dialog or option panel (ParentPanel), built from the theme's style for it: it
 * gives the panel's fade effects, its button's sound and state pictures, the size range and
 * placement of its viewport (ViewportController) and the painter of its message.
 * InteractiveWidget (on BaseStyledWidget) takes the style apart; the fields here are its values
 * under the names that the panel, the viewport and the message painter read them by.
 */
public abstract class AbstractBuilderNode extends InteractiveWidget {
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
      super(spec);
      this.context = this.sound;
      this.primaryChildren = this.renderables;
      this.minSize = this.size;
      this.maxSize = this.iconFont;
      this.renderer = this.bounds;
      this.insets = ((BaseStyledWidget) this).font;
      this.font = ((BaseStyledWidget) this).font;
      this.contentPlacement = this.primaryCallback;
      this.textPlacement = this.secondaryCallback;
      this.iconTextPlacement = this.tertiaryCallback;
      this.textMargin = this.offset;
      this.measurer = super.font;
      this.textStyle = this.spacing;
      this.iconPlacement = this.extraCallback;
      this.icons = this.stateRenderables;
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
