package unnamed;

/**
 * The map editor's stage: the map scene, the side panels and the menu bar stacked over the same
 * area, kept with the editor state that built it.
 */
public final class SessionPanel extends ChildLayoutPanel {
    public final MapStateEditor state;

    public SessionPanel(MapStateEditor state) {
        super(4);
        this.state = state;
    }

    /**
     * Before each frame the tool panel of the editor's choice shows beside the scenario list: the
     * map's tools for the template, the statistics for the campaign, the setup for a scenario.
     */
    @Override
    public void onInput(Canvas event) {
        ScenarioType mode = state.campaign != null ? state.campaign.mode : null;
        show(state.nameLabel, mode == ScenarioType.TEMPLATE ? state.nameIcon : null);
        show(state.descLabel, mode == ScenarioType.CAMPAIGN ? state.descIcon : null);
        show(state.timeLabel, mode == ScenarioType.SCENARIO ? state.timeIcon : null);
        super.onInput(event);
    }

    private static void show(CrossfadeContainer panel, Content content) {
        if (content != null) {
            panel.showChild(content);
        } else if (panel.children.size > 0 && panel.pending == null) {
            panel.resetToBase();
        }
    }
}
