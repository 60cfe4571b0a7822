package unnamed;

/**
 * A value with an optional status id, as VariantCodec variant 1 writes it: the value through the
 * delegate codec, then the status id (a null status as a null id).
 */
public final class PlayerColorHolder {
    public final ComparableHolder value;
    public ComparableValueBox status;

    public PlayerColorHolder(ComparableHolder value) {
        this.value = value;
    }
}
