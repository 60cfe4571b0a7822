/*
 * Builds a change-password dialog at construction and opens it when the page is shown. Two
 * password-mode inputs sit between an explanation label and a requirement label that names a
 * minimum of 8 characters. Below them, a row holds a spacer and the window reference taken from
 * the context's AnchoredPanel. The dialog has a single Change button whose presses go to
 * CommandHandler kind 27 with this page. onShow only hands the prepared dialog to the host, so the
 * same fields and dialog are reused each time it opens.
 */
package unnamed;

public final class PasswordChangeDialog extends BaseAction {
    public static final StageFactory2 CONFIG_KEY = new StageFactory2((byte) 9);
    public static final StageFactory2 DEFAULT_STYLE = CONFIG_KEY;
    public PlayerKickHandler fader;
    public SessionState2 interval;
    public NetworkComponentsProvider listener;
    public final WindowRef windowRef;
    public final TextBuffer passwordField;
    public final TextBuffer confirmField;
    public final Dialog dialog;

    public PasswordChangeDialog(Context4 wrapper) {
        super(wrapper, (byte) 9);
        this.windowRef = new WindowRef((AnchoredPanel) wrapper.get(AnchoredPanel.KEY));
        this.passwordField = new TextBuffer(AppUtils.RES.getInputStyle(), "", 32);
        this.passwordField.setHint(Localizer.INSTANCE.get("EnterNewPassword[i18n]: Enter new password") + "...");
        this.passwordField.setPasswordMode();
        this.passwordField.setStyle(Justification.POPULAR);
        this.confirmField = new TextBuffer(AppUtils.RES.getInputStyle(), "", 32);
        this.confirmField.setHint(Localizer.INSTANCE.get("ConfirmPassword[i18n]: Confirm password") + "...");
        this.confirmField.setPasswordMode();
        this.confirmField.setStyle(Justification.POPULAR);
        Content[] rows = {UiFactory.padVertical(8, UiFactory.tint(-2130706433, new Label(AppUtils.RES.getSmallFont(), Localizer.INSTANCE.get("EditPasswordETC[i18n]: Change the password.")))), UiFactory.pad(this.passwordField, 16, 16, 0, 0), UiFactory.pad(this.confirmField, 16, 16, 0, 0), UiFactory.pad(new ColumnLayout("--", new Content[]{UiFactory.spacer(), this.windowRef}, (byte) 1), 20, 20, 3, 0), UiFactory.spacer(), UiFactory.padVertical(8, UiFactory.tint(-2130706433, new Label(AppUtils.RES.getSmallFont(), GdxUtils.format("PasswordRequirementETC[i18n]: Password should have at least {0} characters, including lowercase and uppercase letters, numbers and special characters.", 8))))};
        ColumnLayout j = new ColumnLayout("....-.", rows, (byte) 2);
        this.dialog = new Dialog(BrushFactory.create(AppUtils.RES, AppUtils.RES), Localizer.INSTANCE.get("ChangePassword[i18n]: Change Password"), new CharSequence[]{Localizer.INSTANCE.get("Change[i18n]: Change")});
        this.dialog.listener = new CommandHandler(this, (byte) 27);
        this.dialog.setContent(UiFactory.sized(j, 400, 240));
        // Only the new-password field gets this listener. Calling onFinish here runs the listener
        // once before the user types anything, not only after the first edit.
        ActionHandler4 listener = new ActionHandler4(this, (byte) 10);
        this.passwordField.listener = listener;
        listener.onFinish();
    }

    @Override
    public final void onShow(UiHost host, int i, int i2) {
        host.open(this.dialog);
    }
}
