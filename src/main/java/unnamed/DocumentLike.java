package unnamed;

/**
 * A document that can be copied as a whole, for example as the working copy of an undo history,
 * and that tells its frame size at a given width or height and its running time.
 */
public interface DocumentLike {
   Object copyValue();

   /** The width that keeps the document's proportions at the given height. */
   int getFrameWidth(int height);

   /** The height that keeps the document's proportions at the given width. */
   int getFrameHeight(int width);

   /** The running time in milliseconds; 0 for a document without a movie. */
   int getDuration();
}
