package unnamed;

/**
 * Supplies MapViewScreen screens bound to the given icon set, under type code 23
 * (MapViewScreen.mapViewStyle); the lazy provider of that key, FeatureFactory, passes no icons.
 */
public final class ViewFactory9 extends TypedRecord2 {
    public final IconSet popup;

    public ViewFactory9(IconSet popup) {
        super((byte) 23);
        this.popup = popup;
    }

    @Override
    public final DelegatingWrapper create(Context4 wrapper) {
        return new MapViewScreen(wrapper, this.popup);
    }
}
