/*
 * TypeProvider of type 20 that wraps the stored GridLayoutBuilder in a new GameScreen3 for each
 * context passed to create.
 */
package unnamed;

public final class SourceFactory extends TypeProvider {
    public final GridLayoutBuilder source;

    public SourceFactory(GridLayoutBuilder source) {
        super((byte) 20);
        this.source = source;
    }

    @Override
    public final DelegatingWrapper create(Context4 deviceId) {
        return new GameScreen3(deviceId, source);
    }
}
