package unnamed;

public final class VisibilityController
extends BoxLayoutPanel {

    public ViewHost game;
    public BallotPanel2 primaryView;
    public MultiplayerSetupScreen secondaryView;

    public VisibilityController(final Orientation orientation, final int padding) {
        super(orientation, padding);
    }

    /**
     * When it is this player's turn, or the follow window is closed, the queue view shows and the
     * action view hides. Otherwise it is the reverse. Exactly one of the two views is visible.
     */
    public final void updateVisibility() {
        // cache
        final MultiplayerSetupScreen om = this.secondaryView; // queue view
        final BallotPanel2 o      = this.primaryView; // action view

        /* check if its the player's turn locally, and thus show action view vs. queue view */
        final Client kj1 = this.game;
        final PlayStateTracker tracker = ((GameWorld)kj1.getGame()).regions.actionData;
        if (tracker.isTurnOf((GameWorld)kj1.getGame(), false) || !tracker.isFollowWindow((GameWorld)kj1.getGame(), false)) {
            /* before or beyond orders can be given: switch to local queue view */
            o.setVisibility(Visibility.INVISIBLE_GONE);
            // The status is refreshed in both branches so the action view's state stays current
            // even while it is hidden.
            o.updateStatus();
            om.setVisibility(Visibility.VISIBLE);

        } else {
            /* orders can be given: switch to regular action view */
            o.setVisibility(Visibility.VISIBLE);
            o.updateStatus();
            om.setVisibility(Visibility.INVISIBLE_GONE);
        }
    }
}
