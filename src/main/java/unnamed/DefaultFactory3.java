package unnamed;

/**
 * Factory that always builds a WareInfoPanel, whatever size it was given.
 */
public final class DefaultFactory3 extends TypeProvider2 {

	public DefaultFactory3(byte size) {
		super(size);
	}

	@Override
	public final DelegatingWrapper create(Context4 AssetLoader) {
		return new WareInfoPanel(MarkupText.dictionary, null);
	}
}
