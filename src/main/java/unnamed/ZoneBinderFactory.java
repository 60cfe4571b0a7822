package unnamed;

/**
 * Builds a MapScreen with the registered sheet, under type code 16 (MapScreen.FACTORY). The lazy
 * provider of that key, MapScreenFactory, passes no sheet.
 */
public final class ZoneBinderFactory extends TypedRecord2 {
    public final GridLayoutBuilder source;

    public ZoneBinderFactory(GridLayoutBuilder source) {
        super((byte) 16);
        this.source = source;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new MapScreen(context, this.source);
    }
}
