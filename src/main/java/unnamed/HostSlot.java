package unnamed;

/**
 * The slot of the game card (GameSetupPanel.hostField) that shows the image of the game's host at
 * its top left: an icon that setImage swaps, empty while there is no image.
 */
public final class HostSlot extends AlignedLayout {
	public final IconView icon;

	public HostSlot() {
		super(AppContext.INSTANCE.newEmptyLayout(), null, Alignment2.LEFT, VerticalAlign.TOP);
		this.icon = new IconView(null);
		setContent(this.icon);
	}

	/** Shows the image untinted (as an avatar layer draws it), or nothing for null. */
	public final void setImage(ImageResource image) {
		this.icon.setImage(image != null ? new AssemblyLayer(image, null, null, -1, -1) : null);
	}
}
