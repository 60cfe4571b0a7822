package unnamed;

/** The static members of MapTexture under the name some callers use. */
public final class AiReader {
    private AiReader() {
    }

    public static final ByteCodec2 CODEC = MapTexture.CODEC;
}
