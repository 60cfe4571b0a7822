package unnamed;

/**
 * The chess board's provider once the piece sheet has loaded (TaskCallbackImpl kind 2): registered
 * on Engine.events for BoardView.TYPE (type id 1), it replaces the default provider (HandlerFactory2,
 * which builds a board with placeholder tiles and loads the sheet), so every later board is cut
 * from the loaded sheet at once. All boards share the one holder.
 */
public final class ThemeApplyStep extends TypeProvider {
    public final ConfigHolder holder;

    public ThemeApplyStep(ConfigHolder holder) {
        super((byte) 1);
        this.holder = holder;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new BoardView(this.holder);
    }
}
