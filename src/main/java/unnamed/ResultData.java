package unnamed;

/**
 * One finished game as the game-players export lists it: its name (a translation key), the date
 * it was played, its speed, whether it was rated, and the players' user keys.
 */
public final class ResultData {
	public final String name;
	public final DateTime date;
	public final Object speed;
	public final boolean rated;
	public final MapTexture[] players;

	public ResultData(String name, DateTime date, Object speed, boolean rated, MapTexture[] players) {
		this.name = name;
		this.date = date;
		this.speed = speed;
		this.rated = rated;
		this.players = players;
	}
}
