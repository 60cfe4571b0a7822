package unnamed;

/** The name some callers use for PackProperty, its only implementation; it declares that class's public methods. */
public interface Key2 {
    String serialize();

    TypedCodec2 CODEC = PackProperty.CODEC;
}
