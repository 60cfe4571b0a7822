/*
 * Two player colours, each with a one-character symbol, an rgb int and a label that toString
 * translates for the current locale.
 */
package unnamed;

/** Possible player colors. */
public enum PlayerColor {

    WHITE('w', 0xFFFFFFFF, "White[i18n]: White"),
    BLACK('b', 0xFF4F3113, "Black[i18n]: Black");
    
    // data
    
    public static final TaggedValueCodec FACTORY = new TaggedValueCodec((byte)4);

    /**
     * values() builds a new array on every call, so ALL keeps one copy to share.
     */
    public static final PlayerColor[] ALL = PlayerColor.values();
    
    public final char symbol;
    public final int rgb;

    public final String label;
    
    private PlayerColor(final char c, final int rgb, final String label) {
        this.symbol = c;
        this.rgb = rgb;
        this.label = label;
    }

    // methods
    
    @Override
    public String toString() {
        AppLocale p = AppLocale.getCurrent();
        String label = this.label;
        return Localizer.INSTANCE.translate(p, label);
    }
}
