package unnamed;

/**
 * A settlement piece's main force (Effect.mainForce): how many units it has available, which the
 * build dialogs compare with a kind's capacity (FrameUpdateTask, DetailsUpdater). Nothing sets the
 * count yet.
 */
public final class MainForce {
    public int count;
}
