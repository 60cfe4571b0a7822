/*
 * Screen whose displayed content is the ExpandableText in its content field, which stays null
 * until something assigns it.
 */
package unnamed;

public final class ContentScreen extends CoinsScreenBase {
	public static final StageFactory2 defaultStyle = new StageFactory2((byte)22);
	public ExpandableText content;

	@Override
	public final Content getContent() {
		return this.content;
	}

	public ContentScreen(Object source, byte kind) {
		super(source, kind);
	}
}
