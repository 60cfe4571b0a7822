/*
 * An action page of type 9 whose content is selectBox, which stays null until something assigns
 * it. settingEnabled copies the session setting once, at construction, and DEFAULT_STYLE is the
 * same factory object as FACTORY.
 */
package unnamed;

public final class HistoryPage extends BaseAction {
    public static final ComponentFactory3 FACTORY = new ComponentFactory3((byte) 28);
    public static final ComponentFactory3 DEFAULT_STYLE = FACTORY;
    public SelectBox selectBox;
    public final boolean settingEnabled = Session.getInstance().settings.enabled;
    public boolean loaded;
    public long lastTime;
    public long[] timestamps;

    public HistoryPage(Context4 wrapper) {
        super(wrapper, (byte) 9);
    }

    @Override
    public final Content getContent() {
        return this.selectBox;
    }
}
