/*
 * Processing step that links two nations. preProcess looks up both nations by their tracks and
 * calls connect, which records the link on each side. connect also charges the link fee to the
 * starting nation when the settings flag is set and queues a message to each nation. postProcess
 * does nothing.
 */
package unnamed;

/**
 * Creates a connection between nations.
 */
public final class RoadLink
extends ProcessingStep {

	public static final RecordCodec2 DEFAULT_STYLE = new RecordCodec2((byte)12);

	public UnsignedByte fromTrack;
	public UnsignedByte toTrack;
	public UnsignedByte startTrack;
	public UnsignedByte endTrack;
	public String label;

	public static void connect(GameWorld game, UnsignedByte from, UnsignedByte to, PlayerState start, PlayerState end, String label) {
		
		// add connection object...
		start.eventQueue.index.add(from);
		end.eventQueue.index.add(to);
		
		// fees...
		if (game.settings.flagB) {
			start.pendingGold = start.pendingGold - game.regions.costs.linkFee;
		}
		
		// log individually for each player (custom to and from!)
		long ts=game.clock.turn;

		// Each side gets its own message with the ends swapped, the start getting from-to and the
		// end to-from, both stamped with the current turn.
		DiplomacyMessage re = new DiplomacyMessage(from, to, ts, start, end);
		re.messageKey = label;
		start.eventQueue.addEntry(re, true);

		re = new DiplomacyMessage(to, from, ts, start, end);
		re.messageKey = label;
		end.eventQueue.addEntry(re, false);
	}
	
	@Override
	public final void preProcess(GameWorld game) {
		connect(game, fromTrack, toTrack, game.getNation(startTrack), game.getNation(endTrack), label);
	}

	@Override
	public final void postProcess(GameWorld game) {
		// NOP
	}

	@Override
	public int getPriority() {
		return 500;
	}
}
