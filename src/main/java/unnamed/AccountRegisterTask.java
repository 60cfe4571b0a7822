package unnamed;

/**
 * The action of a dialog's confirm button, kind-switched; the five slots hold the widgets the
 * button reads when it is clicked, and their types depend on the kind. Kind 3 is the Register
 * button of the login panel (the panel, then the username, password, confirmation and email
 * fields); the email check (ActionCallback kind 5) and the registration request
 * (ResourceLoadTask) reach the panel through context and owner. Kind 2 is the Add Team button
 * (the dialog, the select box, the team list in step with it, the map editor and the recorder).
 * The five-slot form without a kind is the Apply button of the relation dialog (the dialog, the
 * select box, the map editor, the player and the recorder).
 */
public final class AccountRegisterTask extends BaseJob {

    public final byte kind;
    /** The panel or dialog the button is on. */
    public final Object context;
    /** The same, under the name the registration request reads its screen by. */
    public final Object owner;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    public AccountRegisterTask(Object context, Object primary, Object secondary, Object tertiary, Object quaternary, byte kind) {
        this.kind = kind;
        this.context = context;
        this.owner = context;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
    }

    public AccountRegisterTask(Object context, Object primary, Object secondary, Object tertiary, Object quaternary) {
        this(context, primary, secondary, tertiary, quaternary, (byte) 0);
    }

    /**
     * Kind 3 registers the entered name and password: a confirmation that differs is refused as
     * the password change refuses it, else the dialog is busy and the registration step
     * (ResourceLoadTask's registration branch, which sends the request and logs the new account in)
     * runs on a worker, as the email check's answer (ActionCallback kind 5) opens it. No code
     * makes that email check (no service method or opcode), so the step opens at once.
     * What a click does for the other kinds (apply the chosen relation, add the chosen team) is
     * not shown by any code; the click only logs it. Kind 2: GameWorld.addPact with an id from
     * world.ids.next (GameUtil) would add the team, but what the recorder (ActionRecorder kind 1
     * on TeamAction) is called with afterwards is not shown. Kind 0: the relation table's
     * setRelation takes a flag whose side is not shown, nor the recorder's part.
     */
    @Override
    public final void execute() {
        if (this.kind == 3) {
            String password = ((AbstractTextEditor) this.secondary).getText().toString();
            if (!password.equals(((AbstractTextEditor) this.tertiary).getText().toString())) {
                Dialogs.showMessage(Localizer.instance.translate("PasswordDoesNotMatchETC[i18n]: Password does not match."), null);
                return;
            }
            ((LoginPanel2) this.context).setBusy(true);
            String username = ((TextBuffer) this.primary).getText().toString().trim();
            GameContext.getInstance().open(new ResourceLoadTask(this, username, password, null, this.kind), SizeLevel.STD);
            return;
        }
        AppHelpers.logWarning("Button action not written: AccountRegisterTask kind " + this.kind);
    }
}
