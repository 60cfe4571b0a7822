package unnamed;

/**
 * The language box of the translation panel: one item per locale entry of the panel's data
 * source, in the entries' order, so that the selected index is the entry index that the panel's
 * callback (MultiActionCallback kind 12) reads the chosen locale by. The items follow the data
 * source as it loads; without a data source the box stays empty and shows its placeholder.
 */
public final class TileListView extends SelectBox {
	public final SettingsPanel7 owner;

	public TileListView(SettingsPanel7 owner, ListModel style) {
		super(style);
		this.owner = owner;
	}

	@Override
	public void onInput(final Canvas event) {
		super.onInput(event);
		RemoteDataSource source = this.owner.dataSource;
		if (source != null && source.entryCount() != this.labels.size) {
			int selected = this.selectedIndex;
			this.clearItems();
			AppLocale viewer = AppLocale.current();
			for (long i = 0, n = source.entryCount(); i < n; i++) {
				AppLocale locale = source.getEntry(i).locale();
				this.addItem(locale != null ? locale.getDisplayName(viewer) : "");
			}
			// The choice is kept while it still names an entry.
			this.selectedIndex = selected < this.labels.size ? selected : -1;
		}
	}
}
