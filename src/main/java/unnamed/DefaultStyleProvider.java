/*
 * Supplies the shared BaseCodec.codec as this peer's default style.
 */
package unnamed;

public final class DefaultStyleProvider extends AbstractPeer {
    @Override
    public final ModeDispatcher2 getDefaultStyle() {
        return BaseCodec.codec;
    }
}
