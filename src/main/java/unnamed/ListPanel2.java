/*
 * Holds a list built by UiFactory.createList(100) and offers it as this action's content; listener
 * and headerLayer start out null here.
 */
package unnamed;

public final class ListPanel2 extends BaseAction {
    public static final StageFactory2 DEFAULT_CONFIG = new StageFactory2((byte) 6);
    public final BoxLayoutPanel scrollArea = UiFactory.createList(100);
    public Listener listener;
    public PlayerKickHandler headerLayer;

    public ListPanel2(Context4 context) {
        super(context, (byte) 9);
    }

    @Override
    public final Content getContent() {
        return this.scrollArea;
    }
}
