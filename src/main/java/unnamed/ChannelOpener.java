/*
 * Opens byte readers for a connection manager. Each reader is a ZeroDelegate over this opener and
 * the source's id as it stands at that moment; open() is the same as getConnection(0).
 */
package unnamed;

public final class ChannelOpener implements ConnectionSource {
    public final Identifiable source;
    public final ConnectionManager pool;

    public ChannelOpener(ConnectionManager connectionManager, Identifiable identifiable) {
        this.pool = connectionManager;
        this.source = identifiable;
    }

    @Override
    public final ByteReader getConnection(int i) {
        // The argument i is ignored, and the id is read again on every call, so each reader gets
        // the id current at its creation.
        ComparableValueBox value = this.source.id();
        return new ZeroDelegate(this, value);
    }

    @Override
    public final ByteReader open() {
        return this.getConnection(0);
    }
}
