package unnamed;

/**
 * The key of the empty list screen (ListScreen2.tag) that the products window lists into: the
 * provider that builds it; the screen is made in the shared dictionary.
 */
public final class ListDefaults extends GameUtil implements ScreenProvider {

    public ListDefaults(byte code) {
        super(code);
    }

    @Override
    public final ScreenProvider getSettings() {
        return this;
    }

    @Override
    public final GameUtil getType() {
        return this;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new ListScreen2();
    }
}
