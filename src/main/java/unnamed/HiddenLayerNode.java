package unnamed;

/**
 * Toggle button of the palette editor for one layer image of a part: the base layer (the first
 * image of layer 0, whose listener puts that layer back into the part's slot) or, with its image
 * and layer, one image of a layer whose level maps to the part.
 */
public final class HiddenLayerNode extends ToggleButton2 {
   public final ColorPaletteEditor editor;
   public final int part;
   /** The image and the layer it belongs to; null for the base button. */
   public final ImageResource image;
   public final AssemblyPart layer;

   public HiddenLayerNode(ColorPaletteEditor editor, TextButtonLayout layout, int part) {
      this(editor, layout, part, null, null);
   }

   public HiddenLayerNode(ColorPaletteEditor editor, TextButtonLayout layout, int part, ImageResource image, AssemblyPart layer) {
      super(layout, null, null, null);
      this.editor = editor;
      this.part = part;
      this.image = image;
      this.layer = layer;
   }
}
