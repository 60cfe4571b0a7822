package unnamed;

/**
 * A stored event as the codec reads it back: transport name, payload key, version, event and
 * ingest times, uptime and code.
 */
public final class MapOwnerRecord implements MapOwner {
    public String name;
    public PackProperty key;
    public AlarmKey scope;
    public DateTime startTime;
    public DateTime endTime;
    public long time;
    public String code;

    @Override
    public final AlarmKey getVersion() {
        return this.scope;
    }

    @Override
    public final DateTime getStart() {
        return this.startTime;
    }

    @Override
    public final String getCode() {
        return this.code;
    }

    @Override
    public final long getDuration() {
        return this.time;
    }

    @Override
    public final DateTime getEnd() {
        return this.endTime;
    }

    @Override
    public final PackProperty getKind() {
        return this.key;
    }

    @Override
    public final String getTitle() {
        return this.name;
    }
}
