/*
 * On every input pass, refreshes the label text and the stored button's enabled state from the app
 * model's queue, then lets TextLayoutElement handle the input.
 */
package unnamed;

public final class ButtonStateUpdater extends TextLayoutElement {

    public final MenuScreen2 screen;

    public final Button button;

    public final String activeLabel;

    public ButtonStateUpdater(MenuScreen2 partyInvite, TextPlacer titleText,
                              Button ignoreButton, Button inviteButton, String partyName) {
        super(titleText, ignoreButton);
        screen = partyInvite;
        button = inviteButton;
        activeLabel = partyName;
    }

    @Override
    public final void onInput(Canvas g) {
        // When the screen is not sliding, or when polling ColorRole.BG gives null, the text is
        // cleared and the button is set to plain ENABLED.
        if (screen.sliding) {
            final Component fg = ((AppModel) ClientState.session.appContext).queue.poll(ColorRole.BG);
            if (fg != null) {
                // A positive count takes priority over a pending value and shows the state's own
                // text. With only a pending value, activeLabel is shown. Both of these cases
                // highlight the button.
                if (fg.getState().count > 0) {
                    setText(fg.getState().getText());
                    button.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
                } else if (fg.getState().pending != null) {
                    setText(activeLabel);
                    button.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
                } else {
                    setText(null);
                    button.setEnabledState(Enabled.ENABLED);
                }
            } else {
                setText(null);
                button.setEnabledState(Enabled.ENABLED);
            }
        } else {
            setText(null);
            button.setEnabledState(Enabled.ENABLED);
        }
        super.onInput(g);
    }
}
