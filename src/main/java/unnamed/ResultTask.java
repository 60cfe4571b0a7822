package unnamed;

/**
 * The step after a games-list filter's server info is fresh (LoadGamesCallback kind 1 hands it to
 * the game links' fetchInfo with the filter's Component): kind 25 shows the games on the list
 * screen with the options the callback was made with, as LoadGamesCallback kind 0 shows them at
 * once; a failure goes to the callback, so the list shows "Error loading games list.".
 */
public final class ResultTask extends BaseTask {
    public final LoadGamesCallback owner;
    public final Component reference;
    public final byte kind;

    public ResultTask(LoadGamesCallback owner, Component reference, byte kind) {
        this.owner = owner;
        this.reference = reference;
        this.kind = kind;
    }

    @Override
    public final void finish() {
        owner.screen.showGames(owner.context, owner.liveFlag, owner.filter, this.reference, owner.showAll, owner.retry);
    }

    @Override
    public final void fail(Exception reason) {
        this.owner.onError(reason);
    }
}
