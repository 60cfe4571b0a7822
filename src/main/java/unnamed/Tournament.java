package unnamed;

/**
 * One tournament as its status views show it: the id, the owner who set it up, the format that
 * decides how it is played (league, knockout or open joining), the number of players that joined
 * and the phase it is in (open while players may join, then the running round, then finished).
 */
public final class Tournament {
	public TournamentId id;
	public ComparableValueBox ownerRef;
	public ClassicSettings format;
	public long playerCount;
	public TurnMarker phase;

	public Tournament(TournamentId id, ComparableValueBox ownerRef, ClassicSettings format, long playerCount, TurnMarker phase) {
		this.id = id;
		this.ownerRef = ownerRef;
		this.format = format;
		this.playerCount = playerCount;
		this.phase = phase;
	}

	/**
	 * The phase as the round label shows it: "Open" while players may join, "Finished" at the end,
	 * and otherwise the running round out of the rounds that the format plays for the joined
	 * players, e.g. "Round 2/3".
	 */
	public final String statusText() {
		if (this.phase.isOpen()) {
			return Localizer.logger.translate("Open[i18n]: Open");
		}
		if (this.phase.isFinished()) {
			return Localizer.logger.translate("Finished[i18n]: Finished");
		}
		return GdxUtils.formatText("RoundX[i18n]: Round {0}", this.phase.round) + "/" + this.format.getRoundCount(this.playerCount);
	}

	@Override
	public final String toString() {
		return String.valueOf(this.id);
	}
}
