/*
 * Builds a password prompt once, in the constructor, and shows that same panel each time render is
 * called. A translated message and a masked, hinted text field sit in a vertical box. The box goes
 * inside an AmbientSoundPanel with a 400 by 170 body and Enter and Cancel buttons.
 */
package unnamed;

public final class PasswordDialog extends BaseAction {
    public static final ComponentFactory5 FACTORY;
    public final AmbientSoundPanel soundSounds;
    public ActionTask5 buttons;
    
    public PasswordDialog(final Context4 context) {
        super(context, (byte)9);
        final BoxLayoutPanel content = AppHelpers.createVerticalBoxSpaced(2);
        content.addChild(AppHelpers.createFourSidedBox(8, new TextWidget2(LogSettings.logger.translate("EnterPasswordAccessETC[i18n]: Enter password for access."))), false);
        final AbstractTextEditor passwordField = new TextBuffer((Object)null);
        passwordField.setHint(LogSettings.logger.translate("Type password..."));
        passwordField.setMasked();
        passwordField.setDirection(Justification.POPULAR);
        content.addChild(AppHelpers.createCenterBottomBox(AppHelpers.createPaddedBox(passwordField, 20, 20, 0, 20)), true);
        final ThemeFactory theme = AppContext.theme;
        final AmbientSoundPanel dialog = new AmbientSoundPanel(UiUtils.createStack(theme, theme));
        dialog.soundtrack = null;
        dialog.soundtrackHandle = null;
        this.soundSounds = dialog;
        this.soundSounds.title = LogSettings.logger.translate("EnterPasswordTitle[i18n]: Enter Password");
        this.soundSounds.setBody(AppHelpers.createFilledBox(content, 400, 170));
        this.soundSounds.setButtons(new CharSequence[] { LogSettings.logger.translate("Enter[i18n]: Enter"), LogSettings.logger.translate("Cancel[i18n]: Cancel") });
        // The listener receives the field object rather than its text, so it can read whatever has
        // been typed by the time it runs.
        this.soundSounds.listener = new DialogResultListener(this, passwordField, (byte)4);
    }
    
    @Override
    public final void render(final TextLayout2 container, final int x, final int y) {
        // x and y are not used; only the panel built in the constructor is shown.
        container.show(this.soundSounds);
    }
    
    static {
        FACTORY = new ComponentFactory5((byte)20);
    }
}
