package unnamed;

/**
 * A set of brace tags that markup text is written in. STANDARD holds the tags of the shared
 * TextMarkup table; the translation check compares a translation's tags with the source's in it.
 */
public final class MarkupDialect {
    public static final MarkupDialect STANDARD = of(TextMarkup.instance);

    public final TagRegistry tags;

    public MarkupDialect(TagRegistry tags) {
        this.tags = tags;
    }

    /** The dialect of a markup table: one TagDef per TagInfo, in the table's order. */
    public static MarkupDialect of(TextMarkup markup) {
        ObjectList infos = markup.tags;
        ObjectList defs = new ObjectList(infos.size, 0);
        for (int i = 0; i < infos.size; i++) {
            TagInfo info = (TagInfo) infos.get(i);
            defs.add(new TagDef(info.name, info.selfClosing));
        }
        return new MarkupDialect(new TagRegistry(defs));
    }
}
