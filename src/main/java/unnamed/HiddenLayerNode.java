package unnamed;

/**
 * Toggle button of the palette editor for a part's base layer, the first image of layer 0; its
 * listener puts that layer back into the part's slot.
 */
public final class HiddenLayerNode extends ToggleButton2 {
   public final ColorPaletteEditor editor;
   public final int part;

   public HiddenLayerNode(ColorPaletteEditor editor, TextButtonLayout layout, int part) {
      super(layout, null, null, null);
      this.editor = editor;
      this.part = part;
   }
}
