package unnamed;

/**
 * Factory of type code 19 that builds a ProfileScreen2 over the given pair.
 */
public final class ViewFactoryHolder extends TypeProvider {

	public ViewFactoryHolder(SplitPair p) {
		super((byte) 19);
		this.viewFactory = p;
	}


	@Override
	public final DelegatingWrapper create(Context4 AssetLoader) {
		return new ProfileScreen2(AssetLoader, viewFactory);
	}

	public final SplitPair viewFactory;
}
