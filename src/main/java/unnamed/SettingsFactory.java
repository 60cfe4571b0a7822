package unnamed;

/**
 * Builds a EventSettingsPanel for the ByteEnumType key EventSettingsPanel.DEFAULT_TYPE; every kind builds the same screen.
 */
public final class SettingsFactory implements ScreenProvider {
    public final byte kind;

    public SettingsFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final GameUtil getType() {
        return EventSettingsPanel.DEFAULT_TYPE;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new EventSettingsPanel(context);
    }
}
