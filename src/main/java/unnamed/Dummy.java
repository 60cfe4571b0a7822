package unnamed;

/** The static members of HexCodec under the name some callers use. */
public final class Dummy {
    private Dummy() {
    }

    public static final char[] HEX_DIGITS = HexCodec.HEX_DIGITS;

    public static byte packHexPair(char high, char low) {
        return HexCodec.packHexPair(high, low);
    }
}
