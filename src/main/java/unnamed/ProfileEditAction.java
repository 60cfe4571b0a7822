package unnamed;

/**
 * Chain element that adds no behaviour beyond its base.
 */
public final class ProfileEditAction extends RenderSessionBase implements ChainElement {
	public ProfileEditAction(ChainedSource source, SecretKey key, ChainElement next) {
		super(source, key, next);
	}
}
