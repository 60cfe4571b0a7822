/*
 * Drawable2 that adds nothing to RenderSessionBase and passes source, key and next link straight
 * through.
 */
package unnamed;

public final class ProfileEditAction extends RenderSessionBase implements Drawable2 {
	public ProfileEditAction(ChainedSource source, SecretKey key, Drawable2 next) {
		super(source, key, next);
	}
}
