package unnamed;

/**
 * Screen whose body is the select box; settingEnabled is read once at construction.
 */
public final class HistoryPage extends BaseScreen {
    public static final BoxFactory FACTORY = new BoxFactory((byte) 28);
    public SelectBox selectBox;
    public final boolean settingEnabled = Session.getInstance().settings.enabled;
    public boolean loaded;
    public long lastTime;
    public long[] timestamps;

    public HistoryPage(Wrapper wrapper) {
        super(wrapper, (byte) 9);
    }

    @Override
    public final Content getBody() {
        return this.selectBox;
    }
}
