package unnamed;

/**
 * Button actions: kind 0, the crash screen's Quit, exits the program on a confirmed release; kind
 * 1, the main menu's wishlist button, opens this product's Steam page from the catalog.
 */
public final class QuitAction implements Callback5 {
	public final byte kind;

	public QuitAction(byte kind) {
		this.kind = kind;
	}

	@Override
	public final void update() {
		// Going back to the normal look changes nothing.
	}

	@Override
	public final void setState(boolean pressed, boolean confirmed) {
		if (!pressed && confirmed) {
			if (kind == 1) {
				ProductInfo own = GameCatalog.products.find(GdxUtils.assetManager.info.id);
				if (own != null && own.linkFor(StorePlatform.STEAM) != null) {
					GameContext.platform().openUrl(own.linkFor(StorePlatform.STEAM).getText());
				}
				return;
			}
			GameContext.platform().exitProgram();
		}
	}
}
