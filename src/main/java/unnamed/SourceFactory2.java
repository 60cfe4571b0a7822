package unnamed;

/**
 * Factory for a ProfileView bound to the given data source.
 */
public final class SourceFactory2 extends TypedRecord2 {
  public final DataSource source;

  public SourceFactory2(DataSource source) {
    super((byte) 24);
    this.source = source;
  }

  @Override
  public final DelegatingWrapper create(Context4 resolver) {
    return new ProfileView(resolver, this.source);
  }
}
