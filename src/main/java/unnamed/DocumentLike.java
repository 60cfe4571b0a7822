package unnamed;

/**
 * A document that can be copied as a whole, for example as the working copy of an undo history.
 */
public interface DocumentLike {
   Object copyValue();
}
