package unnamed;

/** The name some callers use for MapTexture, which extends it; it stands between MapTexture and ComparableHolder2. */
public abstract class TagKey extends ComparableHolder2 implements ContentSource {
    protected TagKey(Comparable value) {
        super(value);
    }

    public abstract String toUriString();
    public abstract String asString();
    public abstract String serialize();
    public abstract String getText();
    public abstract UserType getType();
    public abstract UserType getKind();
}
