/*
 * Adds only a constructor that passes upstream, key and listener to RenderSessionBase.
 */
package unnamed;

public final class ListWidget extends RenderSessionBase implements Drawable2 {

	public ListWidget(ChainedSource upstream, SecretKey key, Drawable2 listener) {
		super(upstream, key, listener);
	}

}
