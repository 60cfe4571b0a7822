package unnamed;

/**
 * Thrown when a field to encode has no ProtoField config.
 */
public class MissingConfigException extends EncodingException {
    public MissingConfigException(String message) {
        super(message);
    }
}
