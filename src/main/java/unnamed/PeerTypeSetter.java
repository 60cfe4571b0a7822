/*
 * Action that starts a search on its FindPlayerScreen. Side 0 searches peers, and any other side
 * value searches clans.
 */
package unnamed;

public final class PeerTypeSetter extends BaseAction {
	public final byte side;
	public final FindPlayerScreen owner;

	public PeerTypeSetter(final FindPlayerScreen owner, final byte side) {
		this.side = side;
		this.owner = owner;
	}

	@Override
	public final void execute() {
		switch (this.side) {
			case 0: {
				this.owner.startSearch(UserType.PEER);
				break;
			}
			default: {
				this.owner.startSearch(UserType.CLAN);
				break;
			}
		}
	}
}
