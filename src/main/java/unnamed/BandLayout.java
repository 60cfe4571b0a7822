package unnamed;

/**
 * A sprite sheet that GameScene hands to the providers that cut their own images from it (the
 * file chooser of ViewFactory2, kind 0 on the ladder sheet; the item panel of TwoSourceFactory,
 * kind 1 on the sound-button sheet), with the kind of sheet it is.
 */
public final class BandLayout {
    public final Texture texture;
    public final byte kind;

    public BandLayout(Texture texture, byte kind) {
        this.texture = texture;
        this.kind = kind;
    }
}
