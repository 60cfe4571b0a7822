package unnamed;

/**
 * The key under which the avatar editor merges assemblies: their avatar type (the group) and their
 * style, which is null for an addon that fits every style of its group. Keys sort by their label.
 */
public final class PartKey implements Comparable<PartKey> {
    public final AvatarType group;
    public final Breed style;

    public PartKey(AvatarType group, Breed style) {
        this.group = group;
        this.style = style;
    }

    /** The localized type name, with the style name in parentheses when there is a style. */
    public String label() {
        AppLocale locale = AppLocale.getCurrent();
        String text = group != null ? LogSettings.logger.localize(locale, group.displayName) : "<null>";
        return style != null ? text + " (" + LogSettings.logger.localize(locale, style.displayName) + ")" : text;
    }

    @Override
    public int compareTo(PartKey other) {
        return label().compareTo(other.label());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PartKey)) {
            return false;
        }
        PartKey key = (PartKey) o;
        return GameUtils.objectsEqual(group, key.group) && GameUtils.objectsEqual(style, key.style);
    }

    @Override
    public int hashCode() {
        return (group != null ? group.hashCode() : 0) * 31 + (style != null ? style.hashCode() : 0);
    }

    @Override
    public String toString() {
        return label();
    }
}
