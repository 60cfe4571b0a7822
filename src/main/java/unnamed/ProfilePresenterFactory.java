package unnamed;

public final class ProfilePresenterFactory extends TypedRecord2
{
  @Override
  public final DelegatingWrapper create(Context4 parent)
  {
    // Always builds a ProfileSettingsScreen with no second argument, whatever the kind.
    return new ProfileSettingsScreen(parent, null);
  }

  public ProfilePresenterFactory(byte kind)
  {
    super(kind);
  }
}
