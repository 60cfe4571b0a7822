/*
 * Shows a three-choice inquiry dialog (accept, reject, cancel) and, when handed a texture, opens a
 * profile for it. execute3 builds the dialog and passes a FormattedPanel of kind 20 that wraps
 * this prompt as the listener for the buttons. accept follows a chain of casts from the owner's
 * detail panel down to a ButtonBinder, then passes that binder's host context and the texture to
 * ProfileView.createProfile.
 */
package unnamed;

public final class AcceptRejectPrompt implements ValueListener2, Task2 {
    public final TimelinePanel owner;

    public AcceptRejectPrompt(TimelinePanel timelinePanel) {
        this.owner = timelinePanel;
    }

    @Override
    public final void execute3() {
        MessageType messageType = MessageType.INQUIRY;
        FormattedPanel onDialogActionListener = new FormattedPanel(this, ((byte)20));
        CharSequence title = LogSettings.INSTANCE.translate("AcceptOrReject[i18n]: Accept or Reject?");
        CharSequence message = LogSettings.INSTANCE.translate("AcceptOrRejectTheUserETC[i18n]: Do you want to accept or reject the user?");
        CharSequence confirm = LogSettings.INSTANCE.translate("Accept[i18n]: Accept");
        CharSequence cancel = LogSettings.INSTANCE.translate("Reject[i18n]: Reject");
        CharSequence neutral = LogSettings.INSTANCE.translate("Cancel[i18n]: Cancel");
        // The labels go in the order confirm, cancel, neutral, so the buttons show Accept, Reject
        // and Cancel in that order.
        Dialogs.showDialog(messageType, title, message, onDialogActionListener, new CharSequence[]{confirm, cancel, neutral});
    }

    @Override
    public final void accept(MapTexture texture) {
        // Each cast assumes the detail panel and the chain below it hold exactly these types; any
        // other type throws ClassCastException. A null callback or binder returns quietly, and no
        // profile is created.
        FormattedPanel formattedPanel = ((ColorPanel)this.owner.detailPanel.value).callback;
        if(formattedPanel != null) {
            ButtonBinder buttonBinder = (ButtonBinder)((BinderHolder)((WidgetBinder)((ListenerHolder)formattedPanel.target).owner).binding.value).binder;
            if(buttonBinder != null) {
                ProfileView.createProfile(buttonBinder.host.context, texture);
            }
        }
    }
}
