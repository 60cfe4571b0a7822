/*
 * Factory registered with type code 16 that builds a ColorPaletteEditor from the resolver and the
 * stored GridSegments.
 */
package unnamed;

public final class ObjectFactory2 extends TypeProvider2 {
  public final GridSegments source;

  public ObjectFactory2(GridSegments source) {
    super((byte) 16);
    this.source = source;
  }

  @Override
  public final DelegatingWrapper create(Context4 resolver) {
    return new ColorPaletteEditor(resolver, this.source);
  }
}
