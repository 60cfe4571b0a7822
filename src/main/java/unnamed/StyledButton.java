/*
 * Text widget whose background is a BorderLayerProvider built from fixed regions of
 * ModMusicAssets.toolbarView with the small font. The constructor forwards label and content to
 * TextWidget, and setLabel only calls setText.
 */
package unnamed;

public final class StyledButton extends TextWidget {
   public StyledButton(Content panel, String label) {
      // The nine ImageDrawables form a three-by-three grid of toolbarView regions, listed row by
      // row, with columns starting at x 0, 20 and 27 and rows at y 0, 20 and 27.
      super(
         new TextBoxPanel(
            new BorderLayerProvider(
               Insets2.of(8, 7, 19, 7),
               BoxSize.of(0, 0),
               new ImageDrawable(0, 0, 20, 20, ModMusicAssets.toolbarView),
               new ImageDrawable(20, 0, 9, 20, ModMusicAssets.toolbarView),
               new ImageDrawable(27, 0, 20, 20, ModMusicAssets.toolbarView),
               new ImageDrawable(0, 20, 20, 9, ModMusicAssets.toolbarView),
               new ImageDrawable(20, 20, 7, 7, ModMusicAssets.toolbarView),
               new ImageDrawable(27, 20, 20, 9, ModMusicAssets.toolbarView),
               new ImageDrawable(0, 27, 20, 20, ModMusicAssets.toolbarView),
               new ImageDrawable(20, 27, 9, 20, ModMusicAssets.toolbarView),
               new ImageDrawable(27, 27, 20, 20, ModMusicAssets.toolbarView),
               ModMusicAssets.fontSmall,
               -3092272,
               FitMode.POPULAR,
               Insets2.of(22, 22, 0, 0),
               IntOption.of(3)
            )
         ),
         label,
         panel
      );
   }

   /** Changes the label on the frame, as setText. */
   public final void setLabel(String label) {
      setText(label);
   }
}
