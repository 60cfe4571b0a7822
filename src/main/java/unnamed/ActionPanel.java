package unnamed;

/**
 * The key of the text-style panel (ByteCodedType code 12): its settings (TaskFactory kind 11) are
 * CombatStanceStateFactory, which builds a ProviderAbility, the label that shows the loaded text
 * styles. ActionPanelFactory builds the same panel from a given style recorder.
 */
public final class ActionPanel {
    public static final TaskFactory TYPE = new TaskFactory((byte) 11);

    private ActionPanel() {
    }
}
