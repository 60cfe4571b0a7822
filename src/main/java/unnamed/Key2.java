package unnamed;

public interface Key2 {
    String serialize();

    TypedCodec2 CODEC = PackProperty.CODEC;
}
