package unnamed;

/**
 * A named marker object, compared by identity; its text is the name in angle brackets.
 */
public final class MarkerSymbol {
    public final String name;

    public MarkerSymbol(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return "<" + name + ">";
    }
}
