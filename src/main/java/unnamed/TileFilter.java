/*
 * Accepts a value when the tracker it leads to, inside the player's track of the polled game
 * snapshot, has the expected color. Kind 0 treats the value as a PlayKey and looks the tracker up
 * directly. Other kinds treat it as a GameLink, map it through the link list to its entry's kind
 * code, and look that code up. A missing snapshot, store, entry or tracker rejects the value.
 */
package unnamed;

public final class TileFilter implements SessionFilter
{
	public final byte kind;
	public final LairGameLinks board;
	public final Group2 playerRef;

	@Override
	public final boolean accepts(ComparableValueBox value, MapTexture expected) {
		byte kind = this.kind;
		Group2 playerRef = this.playerRef;
		LairGameLinks board = this.board;
		boolean accepted = false;
		switch (kind) {
			case 0: {
				PlayKey key = (PlayKey)value;
				Component snapshot = board.pollGame(ColorRole.BG_DEEP);
				if (snapshot == null) { return false; }
				ItemStore store = snapshot.findTrack(playerRef.key);
				if (store == null) { return false; }
				ProgressTracker2 tracker = (ProgressTracker2)store.primaryList.get(key);
				if (tracker == null) { return false; }
				accepted = GameUtils.objectsEqual(tracker.color, expected);
				break;
			}
			default: {
				GameLink link = (GameLink)value;
				Component snapshot = this.board.pollGame(ColorRole.BG_DEEP);
				if (snapshot == null) { return false; }
				ItemStore store = snapshot.findTrack(playerRef.key);
				if (store == null) { return false; }
				ProgressTracker2 tracker = null;
				IdentifiedEntry entry = (IdentifiedEntry)store.linkList.get(link);
				PlayKey kindCode = entry == null ? null : entry.kindCode;
				// A link with no entry, or an entry without a kind code, gives no tracker and so
				// rejects the value.
				if (kindCode == null) { tracker = null; } else {
					tracker = (ProgressTracker2)store.primaryList.get(kindCode);
				}
				if (tracker == null) { return false; }
				accepted = GameUtils.objectsEqual(tracker.color, expected);
				break;
			}
		}
		return accepted;
	}

	public TileFilter(LairGameLinks links, Group2 player, byte b) {
		kind = b;
		board = links;
		playerRef = player;
	}
}
