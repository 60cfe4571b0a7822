/*
 * Runs one of three actions against a selected player, chosen by the mode byte and started through
 * perform. Every mode first calls refresh on the PlayerSelection before reading its window,
 * context or selected player. Mode 0 opens the find-player screen and mode 1 opens the friends and
 * blocked window. Any other mode starts a member query that carries a formatted status.
 */
package unnamed;

public final class ScheduledAction2 extends BaseAction {

    public final byte mode;

    public ScheduledAction2(final PlayerSelection target, final byte mode)
    {
        super();
        this.mode = mode;
        this.target = target;
    }

    /**
     * Shared by all modes; the screen constructor wraps a FriendsScreen in a new PlayerSelection.
     */
    public final PlayerSelection target;

    /**
     * The friends screen's buttons (FriendsScreen): 0 Search (find a user), 1 Relations (friends and
     * blocked), 2 Download (the members' mandates).
     */
    public ScheduledAction2(final FriendsScreen screen, final byte mode)
    {
        this(new PlayerSelection(screen), mode);
    }

    @Override
    public final void perform() {
        this.target.refresh();
        final byte b0 = this.mode;
        switch (b0)
        {
            case 0: {
                final NetworkComponentsProvider session = this.target.window;

                final UserType userRoles = UserType.PEER;

                // The find-player screen is reached through the new profile view's header action;
                // it gets the session and the peer user type before its buttons are updated.
                final DelegatingWrapper panel = new ProfileView();
                final DelegatingWrapper arranger = ((ResultPanel) panel.delegate).header.action;
                final FindPlayerScreen fp = (FindPlayerScreen) arranger;

                fp.panel = session;
                fp.mode = userRoles;
                fp.updateButtons();

                UiFactory.app.showPresenter(panel);
                break;
            }
            case 1: {
                final Context4 context = (Context4) this.target.context;
                // Throws NullPointerException when the context is missing, before any window is
                // built.
                context.getClass();

                final ThemeFactory actions = ActionHandler.INSTANCE;
                final ChildWidget root = actions.createRoot();

                final OptionPanel window = new OptionPanel(root, null, null, null);
                final SearchPanel content = (SearchPanel) context.get(SearchPanel.CODEC);
                final SettingsPage panel = new SettingsPage(content);

                final NetworkComponentsProvider session2 = this.target.window;
                content.owner = session2;
                ((GameScreen2) content.userList.screen).renderer = session2;

                final MapTexture selectedUser = this.target.selected;
                // The first call runs with updates allowed; the second re-applies
                // content.selectedUser after suppressUpdates has been set.
                content.setSelectedUser(selectedUser);
                content.suppressUpdates = true;
                content.setSelectedUser(content.selectedUser);

                final PanelHolder target = new PanelHolder(window);
                panel.callback = target;

                final Localizer localizer = Localizer.INSTANCE;
                window.title = localizer.translate("FriendsAndBlocked[i18n]: Friends & Blocked");
                window.setContent(UiFactory.createGridCell(panel, 20, 520));

                UiFactory.app.showWindow(window);
                break;
            }

            // Covers every mode other than 0 and 1.
            default: {
                final StringBuilder builder = new StringBuilder();
                final StatusMessage status = Formatter.format(Localizer.INSTANCE, "downloading[i18n]: downloading", builder, "...", false);

                final PlayerSelection task = this.target;
                final AppModel service = (AppModel) task.window.appContext;
                final Listener renderService = (Listener) service.listener;
                final Router executor = service.primaryRouter;

                // The callback gets this action, the render service, the primary router and the
                // formatted status; the query is then submitted for the selected player.
                final TaskCallback8 callback = new TaskCallback8(this, renderService, executor, status, (byte) 8);
                final MapTexture table = this.target.selected;

                renderService.memberQuery.submit(callback, Long.MAX_VALUE, table, false);
                break;
            }

        }
    }
}
