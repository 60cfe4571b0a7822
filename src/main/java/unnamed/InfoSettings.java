package unnamed;

/**
 * The settings an info panel is edited through (InfoPanel.settings): panel is the settings panel
 * (a SettingsPanel) whose handler, the editor's listener, opens the level select (ActionAdapter).
 */
public final class InfoSettings {

    public Object panel;
}
