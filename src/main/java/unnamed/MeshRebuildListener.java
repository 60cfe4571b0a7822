package unnamed;

/**
 * Set on a ColorPaletteEditor when its parts can take more items: the editor then shows an add
 * button per part, and that button applies the host's pool entry chosen in its more-button.
 */
public final class MeshRebuildListener {
	/** The panel that holds the item pool and its selector. */
	public final ItemPoolHost host;

	public MeshRebuildListener(ItemPoolHost host) {
		this.host = host;
	}
}
