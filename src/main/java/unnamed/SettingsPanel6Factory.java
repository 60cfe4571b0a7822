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

	/**
	 * The provider that the SettingsPanel6 key (ElementFactory5 5) gives when none is registered;
	 * like the other kind-only providers it passes no settings, so the panel needs the one that
	 * GameScene registers with the loaded texture.
	 */
	public SettingsPanel6Factory(byte kind)
	{
		super(kind);
		this.settings = null;
	}

	@Override
	public final DelegatingWrapper create(Context4 context) {
		return new SettingsPanel6(context, this.settings);
	}
}
