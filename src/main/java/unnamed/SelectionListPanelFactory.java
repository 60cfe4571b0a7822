/*
 * Builds an EventSettingsPanel for the screen; every variant yields the same panel, and type code
 * 5 goes to the superclass.
 */
package unnamed;

public final class SelectionListPanelFactory extends TypeProvider2 {
    public final byte variant;

    @Override
    public final DelegatingWrapper create(Context4 screen) {
        switch(this.variant) {
            case 0 -> {
                return new EventSettingsPanel(screen);
            }
            default -> {
                return new EventSettingsPanel(screen);
            }
        }
    }

    public SelectionListPanelFactory(byte variant) {
        super((byte)5);
        this.variant = variant;
    }
}
