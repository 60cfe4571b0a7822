package unnamed;

/**
 * The network discovery result: the service configs found, one per service type.
 */
public final class Schedule {
    public static final TagSerializer serializer = new TagSerializer((byte) 20);
    /** The serializer under the name the discovery callbacks copy results with. */
    public static final TagSerializer COPIER = serializer;

    /** Configs keyed by service type; null when the discovery had no config map at all. */
    public KeyedSortedCollection configs;

    public Schedule() {
        this.configs = new KeyedSortedCollection(8, (byte) 1);
    }

    /** Adds the config, replacing one of the same service type. */
    public final void put(NetworkConfig config) {
        this.configs.putValue(config.profile, config);
    }

    public final boolean has(TypeKey type) {
        return this.configs != null && this.configs.getOrDefault(type, null) != null;
    }

    /** The config of the service type, or null. */
    public final NetworkConfig get(TypeKey type) {
        return this.configs == null ? null : (NetworkConfig) this.configs.getOrDefault(type, null);
    }

    /** How many services the discovery found. */
    public final int size() {
        return this.configs == null ? 0 : this.configs.order.size;
    }

    /** The config at the given position, in the order the services were added. */
    public final NetworkConfig get(int index) {
        return (NetworkConfig) this.configs.valueAt(index);
    }

    /** Adds a config found by another discovery, as put does. */
    public final void add(NetworkConfig config) {
        put(config);
    }

    public final byte[] toBytes() {
        return serializer.serialize(this);
    }

    /** One line per service: its type, version, hosts and prefix. */
    public final String serialize() {
        if (this.configs == null) {
            return "(no services)";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < this.configs.order.size; i++) {
            NetworkConfig config = (NetworkConfig) this.configs.valueAt(i);
            if (i > 0) {
                text.append('\n');
            }
            text.append(config.profile.name).append(": ").append(config.version).append(' ')
                    .append(config.entries).append(' ').append(config.prefix);
        }
        return text.toString();
    }
}
