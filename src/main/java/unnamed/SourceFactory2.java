package unnamed;

/**
 * Factory for a ProfileSettingsScreen drawn with the given profile icons.
 */
public final class SourceFactory2 extends TypedRecord2 {
  public final ProfileIcons source;

  public SourceFactory2(ProfileIcons source) {
    super((byte) 24);
    this.source = source;
  }

  @Override
  public final DelegatingWrapper create(Context4 resolver) {
    return new ProfileSettingsScreen(resolver, this.source);
  }
}
