package unnamed;

/**
 * A game's options as the join checks them (GameSettings2.getOptions, ActionHandler11 kind 17):
 * a private game is joined directly, without the clan warning.
 */
public class GameJoinOptions {
	public boolean privateGame;

	public final boolean isPrivate() {
		return this.privateGame;
	}
}
