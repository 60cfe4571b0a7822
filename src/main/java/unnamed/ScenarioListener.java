package unnamed;

/**
 * Keeps the setup panel's scenario selection in step with the faction list and menu icon.
 */
public final class ScenarioListener implements CloseListener, Callback3 {
    public final SetupPanel owner;

    public ScenarioListener(SetupPanel owner) { this.owner = owner; }

    @Override
    public final void onResult(ToggleButton2 x) {
        var owner = this.owner;
        var sp = owner;
        // Does nothing unless there is a current entry and it is of type SCENARIO.
        if (sp.e1() != null) {
            if (sp.e1().a == ScenarioType.SCENARIO) {
                // A click on the menu icon only triggers the faction list's action and leaves the
                // selection alone.
                if (x == owner.menuIcon) {
                    owner.factionsList.J.q();
                    return;
                }
                owner.e1().e(owner.e1().b, null);
            }
        }
    }

    @Override
    public final void onClose() {
        var owner = this.owner;
        owner.menuIcon.k0(true);
        // List index 0 stands for no faction, so faction n sits at index n + 1. Example: index 3
        // selects t(2).
        int index = owner.factionsList.L;

        if (owner.e1().a == ScenarioType.SCENARIO) {
            owner.e1().e(owner.e1().b, index > 0 ? owner.e1().g1().t(index - 1) : null);
        }

        // Edit and minus are enabled only while a real faction, index 1 or above, is selected.
        owner.editButton.J(index >= 1 ? Enabled.ENABLED : Enabled.DISABLED);
        owner.minusButton.J(index >= 1 ? Enabled.ENABLED : Enabled.DISABLED);
    }
}
