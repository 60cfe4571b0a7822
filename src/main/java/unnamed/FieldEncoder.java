package unnamed;

/**
 * An encoder that writes the fields of one value type.
 */
public interface FieldEncoder extends Marker3 {
}
