/*
 * A main-menu tab whose kind byte picks its label, colour, flag and icon index in the constructor
 * and its action in activate. Kind 0 posts a menu task on the current session, kinds 1 and 2 open
 * menu screens, and any other kind builds a guide screen with two items. Kind 1 reports the pack
 * source description as its status, and kind 0 shows an online-player count.
 */
package unnamed;

public final class MainMenuItem extends TabButton {

	public final byte kind;

	public final MenuScreen parent;

	public long cachedOnlineCount;

	public String cachedLabel;

	public MainMenuItem(MenuScreen s, byte kind) {
		// Each argument is chosen by kind: 1, 2 and 3 get their own values, and 0 or any other
		// kind gets the multiplayer ones; the boolean is true only in that last case.
		super(kind == 1 ? "MapsAndModding[i18n]: Maps & Modding" : kind == 2
						? "Settings[i18n]: Settings" : kind == 3 ? "Guide[i18n]: Guide"
						: "Multiplayer[i18n]: Multiplayer", kind == 1 ? -11776 : kind == 2 ? -16728090
						: kind == 3 ? -16728090 : -986896, kind != 1 && kind != 2 && kind != 3,
				kind == 1 ? 4 : kind == 2 ? 5 : kind == 3 ? 6 : 3);
		this.kind = kind;
		this.parent = s;
	}

	@Override
	public void activate() {
		byte kind = this.kind;
		MenuNode parent = this.parent;
		switch (kind) {
			case 0:
				ClientSession.current().post(new MenuItemTask(this, (byte) 0));
				break;
			case 1:
				parent.forwardToParent(new MenuScreen(parent, (byte) 3));
				break;
			case 2:
				parent.forwardToParent(new MenuScreen(parent, (byte) 0));
				break;
			default:
				MenuScreen s = new MenuScreen("Guide[i18n]: Guide", parent, 0, (byte) 6);
				TabButton firstItem = new ApiOrCreditsItem(s, (byte) 0);
				// The first item is marked selected before it is added, so the guide opens with it
				// chosen.
				firstItem.selected = true;
				s.addChild(firstItem);
				s.addChild(new ApiOrCreditsItem(s, (byte) 1));
				parent.forwardToParent(s);
				break;
		}
	}

	@Override
	public String getStatus() {
		byte kind = this.kind;
		switch (kind) {
			case 1:
				return ((NetworkInitializer) ClientState.session.appContext).packSource.describe();
			default:
				return super.getStatus();
		}
	}

	@Override
	public String getLabel() {
		byte kind = this.kind;
		switch (kind) {
			case 0:
				if (GameContext.current().appConfig.marketMode != ReplayOption.FREE_BUT_DEMO) {
					long online = ((NetworkInitializer) ClientState.session.appContext).peerStore.getOnlineCount();
					// The label is rebuilt only when the count changes, and a count of 0 gives
					// null. The cached count starts at 0, so a first reading of 0 leaves the label
					// null; in FREE_BUT_DEMO mode the count is never read and the cached label is
					// returned.
					if (online != cachedOnlineCount) {
						cachedOnlineCount = online;
						cachedLabel = online > 0 ? GdxUtils.formatText("OnlineX[i18n]: Online: {0}", online) : null;
					}
				}
				return cachedLabel;
			default:
				return super.getLabel();
		}
	}

}
