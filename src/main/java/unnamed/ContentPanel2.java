/*
 * A RenderSessionBase that is also a Drawable2, built from a source, a key and the next drawable.
 */
package unnamed;

public final class ContentPanel2 extends RenderSessionBase implements Drawable2 {
  public ContentPanel2(ChainedSource source, SecretKey action, Drawable2 next) {
    super(source, action, next);
  }
}
