package unnamed;

/**
 * Builds a SettingsPanel6 around the settings given at construction.
 */
public final class SettingsPanel6Factory extends TypeProvider {

	public final GridLayoutBuilder settings;

	public SettingsPanel6Factory(GridLayoutBuilder settings)
	{
		// The byte passed to the superclass selects this factory's variant.
		super((byte) 14);
		this.settings = settings;
	}

	@Override
	public final DelegatingWrapper create(Context4 context) {
		return new SettingsPanel6(context, this.settings);
	}
}
