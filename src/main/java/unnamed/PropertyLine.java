package unnamed;

/** The name some callers use for Marker, its only implementation; it declares that class's public methods. */
public interface PropertyLine {
}
