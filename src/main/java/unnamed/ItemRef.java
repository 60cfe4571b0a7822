package unnamed;

/**
 * Reference to an item by its id value; the id is normally a TimeUuid whose variant tells the kind of user.
 */
public class ItemRef extends ComparableValueBox {

    public ItemRef(Comparable value) {
        super(value);
    }

    public final UserType getType() {
        return this.getKind();
    }

    public UserType getKind() {
        // The variant index lines up with the UserType ordinal, as MapTexture.create sets it.
        return UserType.VALUES[((TimeUuid) this.value).extractVariant().value];
    }
}
