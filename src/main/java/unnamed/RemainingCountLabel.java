package unnamed;

/**
 * The count beside the "Pending" caption of the translation key screen (SettingsPanel7): how many
 * entries of the open data source are still ahead of the read position, or "n/a" while no source
 * is open. Like the progress counters beside it, the text is rebuilt only when the numbers change.
 */
public final class RemainingCountLabel extends TextWidget2 {

	public final SettingsPanel7 owner;
	/** -1 marks "showing n/a", so the placeholder is set once, not on every input event. */
	public long lastDone = -1;
	public long lastTotal = -1;

	public RemainingCountLabel(SettingsPanel7 owner, SelectionPanel panel) {
		super(panel);
		this.owner = owner;
		setText(Translations.current.lookup("na[i18n]: n/a"));
	}

	@Override
	public void onInput(Canvas event) {
		// The open key source, as the progress counters beside this label read it.
		var service = (RemoteDataSourceService) owner.keyBox.value;
		if (service != null) {
			GdxUtils.ensureMainThread();
			if (service.state.handle != null) {
				long done = service.getProgress().currentPosition();
				long total = service.getProgress().totals.count;
				if (lastDone != done || lastTotal != total) {
					lastDone = done;
					lastTotal = total;
					// Past the end counts as nothing left.
					setText(Long.toString(Math.max(0L, total - done)));
				}
				return;
			}
		}
		if (lastDone != -1 || lastTotal != -1) {
			lastDone = -1;
			lastTotal = -1;
			setText(Translations.current.lookup("na[i18n]: n/a"));
		}
	}
}
