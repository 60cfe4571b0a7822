package unnamed;

/**
 * The screen of the map editor popup (PopupScreen kind 24, which getModel() casts its delegate
 * to); no opener builds one yet, so it adds nothing to the screen base.
 */
public abstract class MapEditorScreen extends CoinsScreenBase {

    public MapEditorScreen(Object context, byte kind) {
        super(context, kind);
    }
}
