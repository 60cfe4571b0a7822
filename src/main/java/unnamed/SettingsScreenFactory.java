/*
 * Builds a SettingsScreen: variant 2 calls the no-argument constructor, and every other variant
 * the one taking the screen, so 0 and the default give the same result.
 */
package unnamed;

public final class SettingsScreenFactory extends TypeProvider {
    public final byte variant;

    @Override
    public final DelegatingWrapper create(Context4 screen) {
        switch(this.variant) {
            case 0 -> {
                return new SettingsScreen(screen);
            }
            // Variant 2 (SettingsScreen.FACTORY) builds the single badge cell instead.
            case 2 -> {
                return new SettingsScreen();
            }
            default -> {
                return new SettingsScreen(screen);
            }
        }
    }

    public SettingsScreenFactory(byte variant) {
        super((byte)10);
        this.variant = variant;
    }
}
