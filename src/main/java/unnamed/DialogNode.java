package unnamed;

public final class DialogNode extends AbstractBuilderNode {
   public static final ModeDispatcher2 LAYOUT_TYPE = new ModeDispatcher2((byte) 16);

   public Dialog view;

   public final int[] sizes = new int[7];

   public final Dimension[] leftSlots = new Dimension[3];

   public final Dimension[] rightSlots = new Dimension[3];

   public final Drawable[] borders = new Drawable[3];

   public final Drawable[] corners = new Drawable[3];

   public final Insets2 tokens;

   public final BoxSize hint;

   public final CellPlacement outline;

   public final IntOption brush;

   public final TextMeasurer leftPen;

   public final TextMeasurer rightPen;

   public final Drawable frame;

   public final Dimension labelStyle;

   /** Where the dialog's buttons sit (GroupLayoutItem): the node's own copy, so one dialog may change it. */
   public final CellPlacement buttonPlacement = new CellPlacement();

   public DialogNode(ThemeFactory colors) {
      // The provider registered under KEY must be a TableRowLayout, or the cast throws. The layout
      // is both the super argument and the source of every field.
      super((TableRowLayout)colors.lookupProvider(LAYOUT_TYPE));
      TableRowLayout layout = (TableRowLayout)colors.lookupProvider(LAYOUT_TYPE);
      this.tokens = layout.owner;
      this.hint = layout.bounds;
      this.outline = layout.labelStyle;
      this.brush = layout.tableStyle;
      this.leftPen = layout.leftPen;
      this.rightPen = layout.rightPen;
      // The three slot, border and corner arrays use the same indexes 0 to 2. Left and right slots
      // with the same index come from the same pair of layout fields.
      this.sizes[0] = layout.size0;
      this.sizes[1] = layout.size1;
      this.sizes[2] = layout.size2;
      this.sizes[3] = layout.size3;
      this.sizes[4] = layout.size4;
      this.sizes[5] = layout.size5;
      this.sizes[6] = layout.size6;
      this.borders[0] = layout.border0;
      this.borders[1] = layout.border1;
      this.borders[2] = layout.border2;
      this.corners[0] = layout.corner0;
      this.corners[1] = layout.corner1;
      this.corners[2] = layout.corner2;
      this.frame = layout.frame;
      this.leftSlots[0] = layout.leftSlot0;
      this.rightSlots[0] = layout.rightSlot0;
      this.leftSlots[1] = layout.leftSlot1;
      this.rightSlots[1] = layout.rightSlot1;
      this.leftSlots[2] = layout.leftSlot2;
      this.rightSlots[2] = layout.rightSlot2;
      this.labelStyle = layout.captionStyle;
      this.buttonPlacement.horizontal = layout.placement.horizontal;
      this.buttonPlacement.vertical = layout.placement.vertical;
      this.buttonPlacement.gapX = layout.placement.gapX;
      this.buttonPlacement.gapY = layout.placement.gapY;
   }

   /** The layout of the button row: its fill is the row's horizontal alignment (FILL_X stretches the buttons). */
   public final CellPlacement getLayout() {
      return this.buttonPlacement;
   }

   @Override
   public final void attach(UiHost host) {
      // The host must be a Dialog, or the cast throws. The same dialog becomes the host, the
      // parent and the view.
      Dialog dialog = (Dialog)host;
      this.host = dialog;
      this.parent = dialog;
      this.view = dialog;
   }
}
