package unnamed;

/**
 * An encoder of one value type into a message.
 */
public interface Encoder extends Marker3 {
}
