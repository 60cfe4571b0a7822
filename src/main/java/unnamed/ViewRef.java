package unnamed;

/**
 * The reference a panel holder keeps to the view behind its panel (PanelHolder.holder): ref is the
 * view holder (a DiplomacyPanelHolder) whose controller task an accepted event is handed to
 * (ModeratorTask.accept).
 */
public final class ViewRef {

    public Object ref;
}
