/*
 * A kind-9 coins screen whose content is a vertical box with 32 spacing, and getContent returns
 * that box.
 */
package unnamed;

public final class IconScreen extends CoinsScreenBase {


	public static final PartFactory FACTORY = new PartFactory((byte) 21);

	public final BoxLayoutPanel icon;
	
	
	public IconScreen(final IconLinkResolver replacement) {
		super(replacement, (byte) 9);
	
		this.icon = AppHelpers.createVerticalBoxSpaced(32);
	}


	@Override
	public Content getContent() {
		return icon;
	}
	
	
}
