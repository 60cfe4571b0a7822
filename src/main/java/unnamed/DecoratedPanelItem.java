/*
 * Adds nothing to RenderSessionBase; the constructor passes all three arguments straight up.
 */
package unnamed;

public final class DecoratedPanelItem extends RenderSessionBase implements Drawable2, GroupClient {

    public DecoratedPanelItem(ChainedSource source, SecretKey key, Drawable2 drawable) {
        super(source, key, drawable);
    }
}
