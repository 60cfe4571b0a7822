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

    /**
     * The discovery text in UTF-8, as the discovery cache file (discovery.conf) is written: the
     * file is read back as text (DataHolder.load) and parsed, so it holds the text form (serialize).
     */
    public final byte[] toBytes() {
        return serialize().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /**
     * The discovery text: one service per line, "name: version hosts salt prefix", the version in
     * epoch milliseconds, the hosts as host:port joined by commas, the salt as its key text (sk_ and
     * hex digits) and "-" for an absent value. The network discovery log shows the same text; a
     * result without a config map is written as a comment line.
     */
    public final String serialize() {
        if (this.configs == null) {
            return "# (no services)";
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < this.configs.order.size; i++) {
            NetworkConfig config = (NetworkConfig) this.configs.valueAt(i);
            if (i > 0) {
                text.append('\n');
            }
            text.append(config.profile.name).append(": ");
            text.append(config.version != null ? String.valueOf(config.version.millis) : "-").append(' ');
            EntryArray hosts = config.entries;
            if (hosts == null || hosts.entries == null || hosts.entries.size == 0) {
                text.append('-');
            } else {
                for (int h = 0; h < hosts.entries.size; h++) {
                    if (h > 0) {
                        text.append(',');
                    }
                    text.append(hosts.getEntry(h).address);
                }
            }
            text.append(' ').append(config.salt != null ? config.salt.toKeyString() : "-");
            text.append(' ').append(config.prefix != null ? config.prefix : "-");
        }
        return text.toString();
    }

    /**
     * Reads the discovery text that serialize writes (a remote discovery file or the local cache).
     * Blank lines and lines starting with '#' are skipped; a malformed line throws, which the
     * loaders report as failed discovery data (the remote loader then falls back to the local copy).
     */
    public static Schedule parse(String text) {
        Schedule schedule = new Schedule();
        String[] lines = text.split("\r\n|\n|\r");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.length() == 0 || line.charAt(0) == '#') {
                continue;
            }
            int colon = line.indexOf(':');
            if (colon <= 0) {
                throw new IllegalArgumentException("Discovery line without a service name: \"" + line + "\".");
            }
            String[] fields = line.substring(colon + 1).trim().split("\\s+");
            if (fields.length != 4) {
                throw new IllegalArgumentException("Discovery line needs version, hosts, salt and prefix: \"" + line + "\".");
            }
            TypeKey type = TypeKey.of(line.substring(0, colon).trim());
            DateTime version = "-".equals(fields[0]) ? null : new DateTime(Long.parseLong(fields[0]));
            EntryArray hosts = "-".equals(fields[1]) ? new EntryArray(new String[0]) : new EntryArray(fields[1].split(","));
            SecretKey salt;
            if ("-".equals(fields[2])) {
                salt = null;
            } else if (fields[2].startsWith("sk_")) {
                salt = SecretKey.fromBytes(HexEncoder.INSTANCE.decode(fields[2].substring(3)));
            } else {
                throw new IllegalArgumentException("Discovery salt is not a key (sk_...): \"" + fields[2] + "\".");
            }
            String prefix = "-".equals(fields[3]) ? null : fields[3];
            schedule.put(new NetworkConfig(type, version, hosts, salt, prefix));
        }
        return schedule;
    }
}
