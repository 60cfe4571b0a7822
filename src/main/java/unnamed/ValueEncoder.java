package unnamed;

/**
 * An encoder that writes one value type as a nested message.
 */
public interface ValueEncoder extends Marker3 {
}
