package unnamed;

/**
 * Container that fills its whole rectangle with one ARGB colour behind its content (0x20000000
 * gives a faint dark shade), optionally padding the content inside that fill.
 */
public class BackgroundBox extends DecoratedContainer {
   public final int fillColor;

   public BackgroundBox(int fillColor, Content content) {
      this(fillColor, 0, 0, content);
   }

   /** The content is inset by padX on the left and right and by padY on the top and bottom. */
   public BackgroundBox(int fillColor, int padX, int padY, Content content) {
      super(new ExtendedFsView(new ViewSpec(Insets2.of(padX, padY, padX, padY), BoxSize.of(0, 0), NoOpListener3.INSTANCE)), content, (byte)1);
      this.fillColor = fillColor;
   }

   @Override
   public final void paint(DrawSurface canvas) {
      // The fill is drawn first, so the children paint on top of it.
      canvas.fillRect(0.0F, 0.0F, this.width, this.height, this.fillColor);
      super.paint(canvas);
   }
}
