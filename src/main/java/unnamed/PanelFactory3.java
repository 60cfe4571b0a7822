package unnamed;

public final class PanelFactory3 extends Factory {
    @Override
    public final Presenter create(Context4 context) {
        // Always passes null as the second argument.
        return new ScrollableHeaderScreen(context, null);
    }

    public PanelFactory3(byte b) {
        super(b);
    }
}
