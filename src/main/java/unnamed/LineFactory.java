/*
 * A factory tagged with type byte 28 that builds a SettingsPanel7 for a context, handing it the
 * line given at construction.
 */
package unnamed;

public final class LineFactory extends ByteCodedType {
    public final DiscoveryCashierAdapter line;

    @Override
    public DelegatingWrapper create(Context4 context) {
        return new SettingsPanel7(context, line);
    }

    public LineFactory(DiscoveryCashierAdapter line) {
        super((byte) 28);
        this.line = line;
    }
}
