package unnamed;

public final class FaintBox extends TintedBox {
  public FaintBox(BoxContent content) {
    // The box uses a fixed tint and 5-pixel insets on each side.
    super(150994943, 5, 5, content);
  }
}
