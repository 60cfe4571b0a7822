/*
 * Three replay options whose toString returns a short label; for example, FREE_BUT_DEMO prints
 * DEMO.
 */
package unnamed;

public enum ReplayOption {
    
    FREE("FREE"),
    FREE_BUT_DEMO("DEMO"),
    FULL("FULL");
    
    public static final PayloadCodec FACTORY = new PayloadCodec((byte)9);

    public static final ReplayOption[] ALL = values();

    public final String label;

    private ReplayOption(final String string) {
        this.label = string;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
