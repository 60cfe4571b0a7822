/*
 * Creates a SettingsPanel4 over the given context for any variant, and passes code 14 to
 * ByteCodedType.
 */
package unnamed;

public final class SettingsPanelFactory extends ByteCodedType {

    public final byte variant;
    
    public SettingsPanelFactory(byte variant) {
        super((byte) 14);
        this.variant = variant;
    }
    
    @Override
    public final DelegatingWrapper create(Context4 context) {
        switch (variant) {
            case 0:
                return new SettingsPanel4(context);
        }
        return new SettingsPanel4(context);
    }

}
