/*
 * Factory registered with type code 26 that builds an OverlayPanel for the given resolver; variant
 * 0 and every other variant give the same panel.
 */
package unnamed;

public final class EntityFactory extends TypeProvider2 {
  public final byte variant;

  public EntityFactory(byte variant) {
    super((byte) 26);
    this.variant = variant;
  }

  @Override
  public final DelegatingWrapper create(Context4 resolver) {
    switch (variant) {
      case 0:
        return new OverlayPanel(resolver);
      default:
        return new OverlayPanel(resolver);
    }
  }
}
