/*
 * Builds a static pattern list from the CanvasDocument categories when the class first loads.
 */
package unnamed;

public abstract class ComicBookMimeTypes implements Lifecycle2, Refreshable3 {
   public static final PatternList mimeType;

   static {
      SignaturePattern.fromAscii(9, "comic", "book", "comic-book");
      mimeType = PatternList.of(CanvasDocument.CATEGORIES);
   }
}
