package unnamed;

/**
 * The state a drawable is drawn in, under the name the effect settings preview passes it by
 * (EffectSettingsPanel): DEFAULT is the plain state, neither under the pointer nor pressed, that
 * MoveMode3 calls NORM.
 */
public final class DrawMode {
    public static final MoveMode3 DEFAULT = MoveMode3.NORM;

    private DrawMode() {
    }
}
