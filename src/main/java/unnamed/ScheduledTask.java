package unnamed;

public final class ScheduledTask extends BaseAction {
	public final GameSettings target;
	public final byte kind;

	public ScheduledTask(GameSettings arg, byte type) {
		this.kind = type;
		this.target = arg;
	}

	@Override
	public final void perform() {
		switch(kind) {
			case 0: PageLauncher.openSocialLinks(target); break;
			default: {
				SoftwareInfoBuilder view = GdxUtils.assetManager;

				PageLauncher.openFormPage(new ActionHandler6(this, (byte) 11), target.proxy, ProxyEntry.parse(view.config.proxyAddress));
				break;
			}
		}
	}
}
