/*
 * Screen whose content is a single empty aligned box, created in the constructor and returned by
 * getContent.
 */
package unnamed;

public final class ContentRootPanel extends CoinsScreenBase {
	public static final ElementFactory5 KEY;
	public final AlignedLayout root;

	public ContentRootPanel(final IconLinkResolver context) {
		super(context, (byte) 9);
		this.root = AppHelpers.createEmptyAlignBox();
	}

	@Override
	public final Content getContent() {
		return this.root;
	}

	static {
		KEY = new ElementFactory5((byte) 26);
	}
}
