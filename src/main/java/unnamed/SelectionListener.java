package unnamed;

public final class SelectionListener extends SpriteBackedWidget {
    public final BattleResultsScreen owner;

    public SelectionListener(final BattleResultsScreen owner, final ContentView cachedContent) {
        super(cachedContent);
        this.owner = owner;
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
