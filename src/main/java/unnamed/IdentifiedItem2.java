/*
 * Item identified by a SortKey. Equality and hash depend only on that key, so changing the label,
 * pending item, controller or category never changes them. toString shows the label text
 * translated for the current locale, or a translated "n/a" when there is no label.
 */
package unnamed;

public final class IdentifiedItem2 implements Identifiable {
	public final SortKey key;
	public PendingItem pending;
	public Friend label;
	public IdentifiedItem3 controller;
	
	public IdentifiedItem2(SortKey id) {
		super();
		this.key = id;
	}
	
	@Override
	public final ComparableValueBox id() {
		return key;
	}
	
	@Override
	public final String toString() {
		final AppLocale loc = AppLocale.getCurrent();
		final Friend label = this.label;
		return label != null ? LogSettings.logger.translateFor(loc, label.text) : LogSettings.logger.translate("na[i18n]: n/a");
	}
	
	@Override
	public final int hashCode() {
		ComparableValueBox other = key;
		// A null key hashes to 0 and equals only another item with a null key.
		return other == null ? 0 : other.hashCode();
	}

	@Override
	public final boolean equals(Object x) {
		boolean result = false;
		if (x != null && x instanceof IdentifiedItem2) {
			ComparableValueBox thisID = this.key;
			SortKey otherID = ((IdentifiedItem2) x).key;
			result = thisID == null ? otherID == null : thisID.equals(otherID);
		}
		return result;
	}

	/** The item's category, which ModeDelegatingPanel compares with the panel's selection. */
	public Category category;
}
