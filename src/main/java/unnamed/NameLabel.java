/*
 * Label row that draws an item's icon, a line and the item's translated label right-aligned.
 * setEntry caches the translated text and its width only when the entry changes, and paint relies
 * on both. When no entry is set, the first trade item of the owner's world is used in both places.
 */
package unnamed;

public final class NameLabel extends ConfigProvider {
	public ListEntry currentEntry;
	public String cachedText;
	public int textWidth;
	public final MapActions owner;

	public NameLabel(MapActions owner) {
		this.owner = owner;
	}

	@Override
	public final int getPreferredWidth(int i) {
		return 0;
	}

	@Override
	public final int getMinWidth() {
		return 24;
	}

	@Override
	public final int getPreferredHeight(int i) {
		return 24;
	}

	@Override
	public final int getMinHeight() {
		return 0;
	}

	@Override
	public final void paint(DrawSurface surface) {
		KeyedItem item;
		if (this.currentEntry != null) {
			item = this.currentEntry.item;
		} else {
			item = (KeyedItem) ((GameWorld) this.owner.getWorld()).trades.get(0);
		}

		int w = this.width;
		int h = this.height;
		this.owner.getIconCache().iconFor(item).icon.draw(surface, 13, 2, 20, 20);
		// The line runs from just after the icon up to 6 pixels before where the text begins.
		surface.drawLine(37.0F, 12.0F, w - this.textWidth - 6, 12.0F, 553648127);
		TextMeasurer fontLarge = ModMusicAssets.fontLarge;
		String text = this.cachedText;
		int width = this.textWidth;
		fontLarge.drawText(surface, text, -251658241, w - width - 2, 0, width, h, Justification.POPULAR, Justification.CENTRED);
	}

	public final void setEntry(ListEntry entry) {
		// A null cachedText forces the first call to compute the text even when the entry is
		// unchanged.
		if (entry != this.currentEntry || this.cachedText == null) {
			this.currentEntry = entry;
			String text;
			if (entry != null) {
				text = entry.item.label;
				this.cachedText = Localizer.logger.translate(text);
			} else {
				text = ((KeyedItem) ((GameWorld) this.owner.getWorld()).trades.get(0)).label;
				this.cachedText = Localizer.logger.translate(text);
			}

			this.textWidth = ModMusicAssets.fontLarge.measureWidth(this.cachedText);
		}
	}
}
