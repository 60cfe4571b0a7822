package unnamed;

/**
 * The heads-up panel of the play screen: it shows the nation picked in the nations panel (update)
 * in the game it was given (setGame), and restarts its timer each time it is shown anew.
 */
public class PlayHud extends SizedDialog {
    public final HudTimer timer = new HudTimer();
    /** The world of the game shown, or null. */
    public WorldLookup game;
    /** The nation shown, or null. */
    public PlayerState nation;

    public PlayHud(ViewHost world, SoundMarker callback, String title) {
        super(world, callback, title);
    }

    public final void setGame(WorldLookup game) {
        this.game = game;
        this.timer.reset();
    }

    public final void update(PlayerState nation) {
        this.nation = nation;
        this.timer.reset();
    }
}
