/*
 * Pairs a PackProperty with an AlarmKey. id builds a new PanelWrapper of both on every call, and
 * KEY and BUFFER_FORMAT_PRIV are one codec.
 */
package unnamed;

public final class IdentifiedFactory implements Identifiable {

    public final static TypedCodec2 KEY = new TypedCodec2((byte) 0x12);
    public static final TypedCodec2 BUFFER_FORMAT_PRIV = KEY;

    public final PackProperty source;

    public final AlarmKey config;

    public ImageResource[] layers;

    public IdentifiedFactory(PackProperty source, AlarmKey id) {
        this.source = source;
        this.config = id;
    }

    @Override
    public ComparableValueBox id() {
        return new PanelWrapper(source, config);
    }
}
