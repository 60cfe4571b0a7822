/*
 * Factory registered with type code 7 that builds a ContentHolder from the resolver and the stored
 * NetworkComponentsProvider.
 */
package unnamed;

public final class TabFactory extends ByteCodedType {
  public final NetworkComponentsProvider source;

  public TabFactory(NetworkComponentsProvider source) {
    super((byte) 7);
    this.source = source;
  }

  @Override
  public final DelegatingWrapper create(Context4 resolver) {
    return new ContentHolder(resolver, this.source);
  }
}
