package unnamed;

/**
 * Thrown when no encoder is registered for a value's type.
 */
public class MissingEncoderException extends EncodingException {
    public MissingEncoderException(String message) {
        super(message);
    }
}
