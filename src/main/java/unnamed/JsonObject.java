package unnamed;

/**
 * JSON object: its members by name, kept in the order they were put, so that writing it keeps the
 * order it was read in.
 */
public final class JsonObject extends JsonItem {
    public final LanguageCodeMap entries = new LanguageCodeMap();

    public final int size() {
        return this.entries.keys.size;
    }

    /**
     * The member's value, or null when the object has no member of that name.
     */
    public final JsonItem get(String key) {
        return (JsonItem) this.entries.values.get(key);
    }

    @Override
    public final JsonObject asObject() {
        return this;
    }

    @Override
    public final JsonType getType() {
        return JsonType.OBJECT;
    }
}
