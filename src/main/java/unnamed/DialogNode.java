package unnamed;

public final class DialogNode extends AbstractBuilderNode {
   public static final ModeDispatcher2 LAYOUT_TYPE = new ModeDispatcher2((byte) 16);

   public Dialog view;

   /**
    * The buttons' label style (Dialog.setTexts): the padding of a button's label and its least size,
    * and the fonts of its label when normal and when focused. The panel's own padding, colour,
    * sizes, message font and icons are the base node's fields (font, insets, textStyle, minSize,
    * maxSize, measurer, icons), which the painter and the button row read through this class.
    */
   public final Insets2 buttonPadding;
   public final BoxSize buttonSize;
   public final TextMeasurer buttonFont;
   public final TextMeasurer padding;

   /**
    * A button's seven states, as its label layout takes them: a colour per state, and per state an
    * offset and a view. States 0, 2 and 4 take styles and effects, 1, 3 and 5 the alternates, 6 the
    * last ones.
    */
   public final int[] stateValues = new int[7];
   public final BoxSize[] styles = new BoxSize[3];
   public final Drawable[] effects = new Drawable[3];
   public final BoxSize[] altStyles = new BoxSize[3];
   public final Drawable[] altEffects = new Drawable[3];
   public final BoxSize lastStyle;
   public final Drawable lastEffect;

   /** The gap between the buttons and where the content sits. */
   public final IntOption spacing;
   public final CellPlacement contentPlacement;

   /** Where the dialog's buttons sit (GroupLayoutItem): the node's own copy, so one dialog may change it. */
   public final CellPlacement buttonPlacement = new CellPlacement();

   public DialogNode(ThemeFactory colors) {
      // The provider registered under KEY must be a TableRowLayout, or the cast throws. The layout
      // is both the super argument and the source of every field.
      super((TableRowLayout)colors.lookupProvider(LAYOUT_TYPE));
      TableRowLayout layout = (TableRowLayout)colors.lookupProvider(LAYOUT_TYPE);
      this.buttonPadding = layout.owner;
      this.buttonSize = layout.bounds;
      this.buttonFont = layout.primaryFont;
      this.padding = layout.secondaryFont;
      this.stateValues[0] = layout.slotAIndex;
      this.styles[0] = layout.slotASize;
      this.effects[0] = layout.slotAPool;
      this.stateValues[1] = layout.slotBIndex;
      this.altStyles[0] = layout.slotBSize;
      this.altEffects[0] = layout.slotBPool;
      this.stateValues[2] = layout.slotCIndex;
      this.styles[1] = layout.slotCSize;
      this.effects[1] = layout.slotCPool;
      this.stateValues[3] = layout.slotDIndex;
      this.altStyles[1] = layout.slotDSize;
      this.altEffects[1] = layout.slotDPool;
      this.stateValues[4] = layout.slotEIndex;
      this.styles[2] = layout.slotESize;
      this.effects[2] = layout.slotEPool;
      this.stateValues[5] = layout.slotFIndex;
      this.altStyles[2] = layout.slotFSize;
      this.altEffects[2] = layout.slotFPool;
      this.stateValues[6] = layout.slotGIndex;
      this.lastStyle = layout.slotGSize;
      this.lastEffect = layout.slotGPool;
      this.spacing = layout.tableStyle;
      this.contentPlacement = layout.labelStyle;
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
