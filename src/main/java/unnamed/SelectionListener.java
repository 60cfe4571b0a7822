package unnamed;

public final class SelectionListener extends SpriteBackedWidget {
    public final BattleResultsScreen owner;
    /** The content view that hosts this window; the results screen sets its page list into it. */
    public final ContentView panel;

    public SelectionListener(final BattleResultsScreen owner, final ContentView cachedContent) {
        super(cachedContent);
        this.owner = owner;
        this.panel = cachedContent;
    }

    @Override
    public final void setDirtyRecursive(final boolean b) {
        final CompositeRenderer navigator = this.owner.navigator;
        if (b) {
            navigator.activate();
        }
        else {
            navigator.update();
        }
        super.setDirtyRecursive(b);
    }
}
