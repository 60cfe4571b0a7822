/*
 * A final RenderSessionBase that is also a Drawable2, passing source, key and next to its base.
 */
package unnamed;

public final class SimpleEntry extends RenderSessionBase implements Drawable2 {
   public SimpleEntry(ChainedSource source, SecretKey key, Drawable2 next) {
      super(source, key, next);
   }
}
