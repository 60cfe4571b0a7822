package unnamed;

/**
 * The screen of the profile editor popup (PopupScreen kind 5, which getModel() casts its delegate
 * to); no opener builds one yet, so it adds nothing to the screen base.
 */
public abstract class ProfileEditorScreen extends CoinsScreenBase {

    public ProfileEditorScreen(Object context, byte kind) {
        super(context, kind);
    }
}
