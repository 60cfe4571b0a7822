package unnamed;

/**
 * The tags of a markup dialect (TagDef), in the order that TextMarkup lists them.
 */
public final class TagRegistry {
    public final ObjectList list;

    public TagRegistry(ObjectList list) {
        this.list = list;
    }

    /** The tag of that name, or null when the dialect has none. */
    public final TagDef find(String name) {
        for (int i = 0; i < list.size; i++) {
            TagDef tag = (TagDef) list.get(i);
            if (tag.name.equals(name)) {
                return tag;
            }
        }
        return null;
    }
}
