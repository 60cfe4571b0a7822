package unnamed;

/**
 * The session base that a player task is made on (PlayerTask): the game context it runs in, the
 * player it is made for and the face that lays it out, as its constructor is handed them. It is
 * not the static ClientSession holder, whose only constructor takes nothing.
 */
public abstract class PlayerSessionBase {
	public final GameContext session;
	public final PlayerInfo player;
	public final Layoutable face;

	public PlayerSessionBase(GameContext session, PlayerInfo player, Layoutable face) {
		this.session = session;
		this.player = player;
		this.face = face;
	}
}
