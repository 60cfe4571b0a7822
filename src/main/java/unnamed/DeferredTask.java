package unnamed;

public final class DeferredTask implements CloseListener {

	public final MatchmakingScreen target;
	public final byte mode;

	@Override
	public final void onClose() {
		// Mode 0 checks the peer list, any other mode the clan list; a negative lobby means
		// nothing is selected.
		MatchmakingScreen target = this.target;
		switch (mode) {
			case 0:
				if (target.peerList.selectedIndex >= 0) target.joinSelected();
				break;
			default:
				if (target.clanList.selectedIndex >= 0) target.joinSelected();
				break;
		}
	}

	public DeferredTask(MatchmakingScreen target, byte mode) {
		this.mode = mode;
		this.target = target;
	}
}
