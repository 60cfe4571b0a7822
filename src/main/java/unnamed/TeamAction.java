/*
 * Adds or removes a pact on the map editor's current view, chosen by mode. Mode 0 opens an Add
 * Team dialog that lists the routes not already keying a pact; any other mode removes the pact
 * selected in the parent's panel, then refreshes the editor and the parent's masks.
 */
package unnamed;

public final class TeamAction extends BaseAction {

    public final byte mode;
    public final ResultsPanel parent;
    public final MapEditor panel;

    public TeamAction(final ResultsPanel parent, final MapEditor panel, final byte mode) {
        super();
        this.mode = mode;
        this.parent = parent;
        this.panel = panel;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0:
                // Add Team
                final CompositeWidget screenManager = UiFactory.app;
                final ActionRecorder onAddTeam = new ActionRecorder(this, (byte) 1);
                final String title = LogSettings.logger.localize("AddTeam[i18n]: Add Team");
                final OptionPanel screen = new ConfigureDialog(title);
                final BoxLayoutPanel vbox = UiFactory.createVerticalBoxSpaced(16);

                screen.setContent(UiFactory.createPaddingBox(vbox, 480, 280));

                final MapEditor mapPanel = this.panel;
                // The select box is sized one past the front count; the entries actually added are
                // the unmatched routes, which can be fewer.
                final int cap = mapPanel.getCurrentView().getFrontCount() + 1;
                final SelectBox list = new SelectBox(cap);

                // teamList receives the same teams in the same order as the select box, so a
                // selected index in list points at the same team in teamList; AccountRegisterTask
                // is given both.
                final ObjectList teamList = new ObjectList(1 + mapPanel.getCurrentView().getFrontCount(), 0);

                for (int i = 0; i < mapPanel.getCurrentView().getRouteCount(); ++i) {
                    final KeyedItem team = mapPanel.getCurrentView().getRoute(i);
                    boolean skip = false;
                    final GameWorld world = mapPanel.getCurrentView();

                    // A route is skipped when it equals the key of any pact, so teams that already
                    // key a pact are not offered; each route scans every pact.
                    for (int j = 0; j < world.pacts.order.size; ++j) {
                        final ListEntry coalition = (ListEntry) world.pacts.getAt(j);
                        if (team.equals(coalition.key)) {
                            skip = true;
                            break;
                        }
                    }

                    if (!skip) {
                        final String teamName = team.toString();
                        // The icon comes from the map registry entry for the team, centred and
                        // bounded to 20 by 20, and serves as both item visuals.
                        final CellLayout teamIcon = GameUtils.centerWrap(mapPanel.map.registry.find(team).icon);
                        final SizeBoundsWrapper teamVisual = new SizeBoundsWrapper(20, 20, teamIcon);
                        list.addItemWithActions(teamName, teamVisual, teamVisual);
                        teamList.add(team);
                    }
                }

                // Selects the first entry when the dialog opens.
                list.setSelectedIndex(0);
                final String coalReference = LogSettings.logger.localize("Coalition[i18n]: Coalition");
                final Content coalitionTitle = new TextWidget2(coalReference);
                final LayoutWrapper coalitionLabel = UiFactory.createPaddingBox(
                        UiFactory.createLeftMiddleBox(coalitionTitle), 180, 0);
                final Content[] contents = {coalitionLabel, list};
                final GameDisplayOptionsPanel customPanel = new GameDisplayOptionsPanel(".-", contents,
                        (byte) 1);

                vbox.addChild(customPanel, false);
                vbox.addChild(UiFactory.createEmptySpacer(), true);

                final String addLabel = LogSettings.logger.localize("Add[i18n]: Add");
                final Button addTeamButton = new Button(addLabel);
                addTeamButton.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
                // The Add button's task receives the screen, list, team objects, editor and
                // onAddTeam, which wraps this action with kind 1.
                addTeamButton.action = new AccountRegisterTask(screen, list, teamList, mapPanel, onAddTeam,
                        (byte) 2);

                final AlignedLayout box = UiFactory.createCenterMiddleBox(
                        UiFactory.createPaddingBox(addTeamButton, 120, 0));
                vbox.addChild(box, false);
                screenManager.show(screen);
                break;
            default:
                // Remove Team
                final MapEditor mapPanel1 = this.panel;
                // The parent panel's selected index is used directly as the pact index on the
                // current view.
                final ListEntry selectedTeam = mapPanel1.getCurrentView().getPact(this.parent.panel.getSelectedIndex());
                mapPanel1.getCurrentView().removePact(selectedTeam);
                // notifyChanged runs after the removal so listeners see the new pact set, then the
                // parent reloads its masks.
                mapPanel1.notifyChanged();
                this.parent.loadMasks();
        }
    }
}
