package unnamed;

/**
 * A moderator screen (PopupScreen kind 9): the holder of its state, whose value is the
 * ModeratorState with the dialog open on it, and its view, which the admin panel refreshes
 * (ActionRunnable2 kind 4).
 */
public final class ModeratorScreen extends CoinsScreenBase {
    public ValueHolder stateHolder;
    public Content view;

    public ModeratorScreen(Object context, byte kind) {
        super(context, kind);
    }

    @Override
    public final Content getContent() {
        return view;
    }
}
