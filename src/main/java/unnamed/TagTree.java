package unnamed;

/**
 * How the tags of a markup text nest: each node is a tag of the dialect, its children the tags
 * inside it. Text between tags, and brace tokens that the dialect does not know (parameters such
 * as {0} or {ITER}), are left out, so two texts have the same structure when they use the same
 * tags in the same nesting and order.
 */
public final class TagTree {
    /** The tag name; null for the root. */
    public final String name;
    public final ObjectList children = new ObjectList(4, 0);

    public TagTree(String name) {
        this.name = name;
    }

    /**
     * The tags of the text. A closing tag that does not close the innermost open one is kept as
     * a node of its own ("/NAME"), so a badly nested text never matches a well nested one.
     */
    public static TagTree parse(MarkupDialect dialect, String text) {
        TagTree root = new TagTree(null);
        ObjectList open = new ObjectList(8, 0);
        open.add(root);
        int pos = 0;
        while (true) {
            int start = text.indexOf('{', pos);
            if (start < 0) {
                break;
            }
            int end = text.indexOf('}', start);
            if (end < 0) {
                break;
            }
            String token = text.substring(start + 1, end);
            pos = end + 1;
            TagTree current = (TagTree) open.get(open.size - 1);
            if (token.startsWith("/")) {
                String name = token.substring(1);
                if (dialect.tags.find(name) == null) {
                    continue;
                }
                if (open.size > 1 && name.equals(current.name)) {
                    open.removeIndex(open.size - 1);
                } else {
                    current.children.add(new TagTree(token));
                }
                continue;
            }
            int colon = token.indexOf(':');
            String name = colon >= 0 ? token.substring(0, colon) : token;
            TagDef tag = dialect.tags.find(name);
            if (tag == null) {
                continue;
            }
            TagTree node = new TagTree(name);
            current.children.add(node);
            if (!tag.selfClosing) {
                open.add(node);
            }
        }
        return root;
    }

    /** Whether the other tree has the same tags in the same nesting and order. */
    public final boolean sameStructure(TagTree other) {
        if (name == null ? other.name != null : !name.equals(other.name)) {
            return false;
        }
        if (children.size != other.children.size) {
            return false;
        }
        for (int i = 0; i < children.size; i++) {
            if (!((TagTree) children.get(i)).sameStructure((TagTree) other.children.get(i))) {
                return false;
            }
        }
        return true;
    }
}
