package unnamed;

// FormattedException with type code 1.
public final class LocalizedFormatException extends FormattedException {
    // Returns the type code of this exception.
    @Override
    public final byte getType() {
        // This is the code that tells this type apart from other FormattedException types.
        return 1;
    }

    public LocalizedFormatException(LocalizedMessage message) {
        super(message);
    }
}
