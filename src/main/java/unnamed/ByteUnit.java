/*
 * Byte units from B to EB. Each unit holds its decimal size (a power of 1000), its binary size (a
 * power of 1024) and the matching SI and IEC symbols.
 */
package unnamed;

public enum ByteUnit {
    B(1L, 1L, "B", "B"),
    KB(1_000L, 1024L, "kB", "KiB"),
    MB(1_000_000L, 1048576L, "MB", "MiB"),
    GB(1_000_000_000L, 1073741824L, "GB", "GiB"),
    TB(1_000_000_000_000L, 1099511627776L, "TB", "TiB"),
    PB(1_000_000_000_000_000L, 1125899906842624L, "PB", "PiB"),
    EB(1_000_000_000_000_000_000L, 1152921504606846976L, "EB", "EiB");
    public final long bytes;
    public final long binaryBytes;
    public final String symbol;
    public final String binarySymbol;
    private ByteUnit(long bytes, long bytes2, String sym1, String sym2) {
        this.bytes = bytes;
        binaryBytes = bytes2;
        symbol = sym1;
        binarySymbol = sym2;
    }

    /**
     * values() returns a new array on every call, so this one array is built once and shared.
     */
    public static final ByteUnit[] VALUES = values();
}
