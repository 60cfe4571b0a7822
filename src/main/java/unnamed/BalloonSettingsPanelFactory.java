/*
 * Creates a BalloonSettingsPanel for a screen, handing it the TileLayout given at construction;
 * type code 29 goes to the superclass.
 */
package unnamed;

public final class BalloonSettingsPanelFactory extends TypeProvider {
    public final TileLayout source;

    @Override
    public final DelegatingWrapper create(Context4 screen) {
        return new BalloonSettingsPanel(screen, this.source);
    }

    public BalloonSettingsPanelFactory(TileLayout source) {
        super((byte)29);
        this.source = source;
    }
}
