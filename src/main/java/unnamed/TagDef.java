package unnamed;

/**
 * One markup tag as a dialect knows it: its name, and whether it stands alone ({WRAP}) instead of
 * enclosing text up to its closing tag ({BOLD}..{/BOLD}).
 */
public final class TagDef {
    public final String name;
    public final boolean selfClosing;

    public TagDef(String name, boolean selfClosing) {
        this.name = name;
        this.selfClosing = selfClosing;
    }
}
