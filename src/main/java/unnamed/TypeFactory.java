/*
 * Factory registered with type code 1 that builds a ReactiveCursor for the given resolver; variant
 * 0 and every other variant give the same result.
 */
package unnamed;

public final class TypeFactory extends TypedRecord2 {
  public final byte variant;

  public TypeFactory(byte variant) {
    super((byte) 1);
    this.variant = variant;
  }

  @Override
  public final DelegatingWrapper create(Context4 resolver) {
    switch (variant) {
      case 0:
        return new ReactiveCursor(resolver);
      default:
        return new ReactiveCursor(resolver);
    }
  }
}
