package unnamed;

/**
 * One metadata row of a stored event: a name and its value. Equal rows are equal, so a set of
 * them keeps each pair once.
 */
public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof MetadataEntry)) {
            return false;
        }
        MetadataEntry entry = (MetadataEntry) other;
        return GameUtils.objectsEqual(this.name, entry.name) && GameUtils.objectsEqual(this.value, entry.value);
    }

    @Override
    public final int hashCode() {
        return (this.name == null ? 0 : this.name.hashCode()) * 31 + (this.value == null ? 0 : this.value.hashCode());
    }
}
