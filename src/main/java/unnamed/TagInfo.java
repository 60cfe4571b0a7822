/*
 * Tag description with name, level, visibility and a child list of initial capacity 8. The second
 * constructor makes a markup tag at level 0, visible, with help text and a self-closing flag.
 * toString returns the name.
 */
package unnamed;

public final class TagInfo {

    public final boolean visible;

    public final short level;

    public final String name;

    public final ObjectList children;

    public TagInfo(String nameIn
        , int classIdIn
        , boolean isVisibleIn) {
        this.name = nameIn;
        // The int is narrowed to short, so values outside the short range wrap.
        this.level = (short) classIdIn;
        this.visible = isVisibleIn;
        children = new ObjectList(8, 0);
    }

    /** Markup tag (TextMarkup): its help text, and whether it takes no closing tag. */
    public String description;
    public boolean selfClosing;

    public TagInfo(String nameIn, String descriptionIn, boolean selfClosingIn) {
        this(nameIn, 0, true);
        this.description = descriptionIn;
        this.selfClosing = selfClosingIn;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
