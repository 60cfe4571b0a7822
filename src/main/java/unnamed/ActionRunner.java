/*
 * Runs one of two UI actions for a nation status panel, chosen by the byte code set at
 * construction. Code 0 posts the header style, calls cancelDelay and updatePhase on the play
 * state, clears the stage and shows the HUD bound to the host's current game. Any other code posts
 * the body style, clears the stage and recentres the map.
 */
package unnamed;

public final class ActionRunner extends BaseAction {
    public final byte action;
    public final NationStatusPanel owner;

    @Override
    public final void run() {
        byte action = this.action;
        NationStatusPanel owner = this.owner;
        switch (action) {
            case 0: {
                AppContext.post(owner.headerStyle, null);
                StatePlay reader = owner.owner.state;
                reader.cancelDelay();
                reader.updatePhase();
                reader.stage.clear();
                AppContext.post(Tags.STATUS_TAG, null);
                reader.hud.setGame(((ViewHost) reader.game).getGame());
                AppHelpers.app.show(reader.hud);
                return;
            }
            default: {
                AppContext.post(owner.bodyStyle, null);
                StatePlay reader = owner.owner.state;
                reader.stage.clear();
                AppContext.post(Tags.STATUS_TAG, null);
                GameMapView map = reader.mapState;
                // The map focuses on the animation queue's selected army when there is one, and
                // otherwise on the host's player.
                Province selected = map.animationQueue.selectedArmy;
                if (selected != null) {
                    map.focusOnTile(selected, true);
                } else {
                    map.focusOnPlayer(((ViewHost) reader.game).getPlayer(), true);
                }
                return;
            }
        }
    }

    public ActionRunner(NationStatusPanel panel, byte action) {
        super();
        this.action = action;
        this.owner = panel;
    }
}
