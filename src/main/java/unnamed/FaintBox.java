/*
 * Wraps the given content in a background box with fixed constructor arguments.
 */
package unnamed;

public final class FaintBox extends BackgroundBox {
  public FaintBox(Content content) {
    super(150994943, 5, 5, content);
  }
}
