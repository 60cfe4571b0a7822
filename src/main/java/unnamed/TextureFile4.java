package unnamed;

/**
 * The file picker's answer to an ActionHandler. Kind 20 is the bundle updater's choice of the
 * bundle.config file (ActionHandler kind 19 opened the picker at the map's folder): the first
 * picked file goes to the handler's dispatcher with the handler's map, under an "updating..."
 * status, as a pack install hands its picked file on (ActionTask5) and a downloaded bundle its
 * bundle.config (BundleDownloadCallback). No pick does nothing.
 */
public final class TextureFile4 implements Readable {
	public final ActionHandler owner;
	public final byte kind;

	public TextureFile4(ActionHandler owner, byte kind) {
		this.owner = owner;
		this.kind = kind;
	}

	@Override
	public final void updateInstances(FileNode[] files) {
		switch (this.kind) {
			default:
				if (files != null && files.length >= 1) {
					StatusMessage status = Formatter.toStatus(Localizer.logger, "updating[i18n]: updating", new StringBuilder(), "...", false);
					((ModeDispatcher2) owner.second).submitTask(new GameListLoader(this, status, (byte) 18), files[0], (ScenarioMap) owner.first);
				}
				break;
		}
	}
}
