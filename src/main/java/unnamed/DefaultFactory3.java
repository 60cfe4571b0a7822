package unnamed;

/**
 * Factory that always builds a WareRoomScreen, whatever size it was given.
 */
public final class DefaultFactory3 extends TypeProvider2 {

	public DefaultFactory3(byte size) {
		super(size);
	}

	@Override
	public final DelegatingWrapper create(Context4 AssetLoader) {
		return new WareRoomScreen(MarkupText.dictionary, null);
	}
}
