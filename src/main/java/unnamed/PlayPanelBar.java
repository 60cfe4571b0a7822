package unnamed;

/**
 * The panel bar of the play screen: its four toggles, which the function keys F1 to F4 press
 * (CallbackAdapter.setLayer, in the phases with a turn to play).
 */
public final class PlayPanelBar {
    public final PanelToggleKeys keys;

    public PlayPanelBar(PlayActionHandler handler) {
        this.keys = new PanelToggleKeys(handler);
    }
}
