package unnamed;

/**
 * The running play session as the scenario dialog's follow-up tasks (ScenarioTask) reach it: the
 * play state whose country, overview and nations screens they open for the chosen country.
 */
public final class PlaySession {

	public final StatePlay play;

	public PlaySession(final StatePlay play) {
		this.play = play;
	}
}
