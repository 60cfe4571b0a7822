/*
 * Handles a SetupPanel's faction controls while the editor is in scenario mode. onResult reacts to
 * a toggle: the menu icon forwards a change to the faction list's listener, and any other toggle
 * clears the current scenario choice. onClose applies the faction list's selection to the editor
 * and enables or disables the edit and minus buttons.
 */
package unnamed;

public final class ScenarioListener implements CloseListener, Callback3 {
    public final SetupPanel owner;

    public ScenarioListener(SetupPanel owner) { this.owner = owner; }

    @Override
    public final void onResult(ToggleButton2 x) {
        var owner = this.owner;
        var sp = owner;
        // With no editor, or outside scenario mode, the toggle is ignored.
        if (sp.getEditor() != null) {
            if (sp.getEditor().mode == ScenarioType.SCENARIO) {
                if (x == owner.menuIcon) {
                    owner.factionsList.listener.onChange();
                    return;
                }
                owner.getEditor().setScenarioChoice(owner.getEditor().choiceIndex, null);
            }
        }
    }

    @Override
    public final void onClose() {
        var owner = this.owner;
        owner.menuIcon.setChecked(true);
        // List index 0 stands for no faction, so faction n sits at index n + 1. Example: index 3
        // selects player 2.
        int index = owner.factionsList.selectedIndex;

        // The choice is written only in scenario mode, but the button states below are updated in
        // every mode.
        if (owner.getEditor().mode == ScenarioType.SCENARIO) {
            owner.getEditor().setScenarioChoice(owner.getEditor().choiceIndex, index > 0 ? owner.getEditor().getWorld().getPlayer(index - 1) : null);
        }

        // The edit and minus buttons are enabled only while a real faction is selected, that is,
        // at index 1 or above.
        owner.editButton.setState(index >= 1 ? Enabled.ENABLED : Enabled.DISABLED);
        owner.minusButton.setState(index >= 1 ? Enabled.ENABLED : Enabled.DISABLED);
    }
}
