package unnamed;

/**
 * Runs one profile menu action for a group: 0 edits the name, 1 fills in the profile, 2 shows the
 * profile, and anything else asks before leaving.
 */
public final class GroupActionRunnable implements Callback5 {

    public final byte action;
    public final ProfileMenuView context;

    public GroupActionRunnable(ProfileMenuView menu, byte action) {
        this.action = action;
        this.context = menu;
    }

    @Override
    public final void update() {
    }

    /** A release runs the action. */
    @Override
    public final void setState(boolean pressed, boolean animate) {
        if (!pressed) {
            runAction();
        }
    }

    /**
     * Re-runs the profile panel that shows this menu, once the group has been left (the leave
     * answer, TaskCallbackImpl kind 24). The menu's profile view (ChatActionHandler kind 17) sits on
     * the menu's page, whose callback (kind 16) holds the screen's left panel; that panel's overlay
     * (kind 15) holds the game screen's page, whose callback (StateHolder3) names the game screen,
     * and the screen's action handler holds the ProfilePanelController whose target re-runs
     * setNode. Any missing link ends the walk without a refresh.
     */
    public final void refreshPanel() {
        ChatActionHandler profileView = context.profileView;
        if (profileView == null) {
            return;
        }
        ChatActionHandler pageCallback = (ChatActionHandler) ((SettingsPage) profileView.target).callback;
        if (pageCallback == null) {
            return;
        }
        ChatActionHandler overlay = ((BufferedView2) pageCallback.target).overlay;
        if (overlay == null) {
            return;
        }
        StateHolder3 holder = (StateHolder3) ((SettingsPage) overlay.target).callback;
        if (holder == null) {
            return;
        }
        ActionHandler6 handler = holder.state.actionHandler;
        if (handler == null) {
            return;
        }
        Refreshable target = ((ProfilePanelController) handler.target).target;
        if (target != null) {
            target.refresh();
        }
    }

    public void runAction() {
        switch (action) {
            case 0: PageLauncher.openUsernameEditor(context.session, context.group.id, false, new ChatActionHandler(this, (byte) 18)); break;
            case 1: ProfileView.populateProfile(new ChatActionHandler(this, (byte) 19), context.session, context.group.id, context.group.name); break;
            case 2: ScreenCommand.showProfile(context.session, context.profile); break;
            default: {
                // The button order matters: Desert comes first and Cancel second, for the handler
                // of kind 20.
                GdxUtils.showDialog(
                    MessageType.INQUIRY,
                    LogSettings.logger.translate("DesertTheGroupQUE[i18n]: Desert the Group?"),
                    LogSettings.logger.translate("LeaveTheGroupETC[i18n]: Do you really want to leave the group?"),
                    new ChatActionHandler(this, (byte) 20),
                    new CharSequence[]{
                        LogSettings.logger.translate("Desert[i18n]: Desert"),
                        LogSettings.logger.translate("Cancel[i18n]: Cancel")
                    }
                );
                break;
            }
        }
    }

}
