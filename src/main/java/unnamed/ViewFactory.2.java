package unnamed;

/**
 * Factory of type code 19 that builds a MapTexture over the given layer.
 */
public final class ViewFactory extends TypeProvider {

	public ViewFactory(PlayTimeLayer p) {
		super((byte) 19);
		this.viewFactory = p;
	}


	@Override
	public final DelegatingWrapper create(Context4 AssetLoader) {
		return new MapTexture(AssetLoader, viewFactory);
	}

	public final PlayTimeLayer viewFactory;
}
