package unnamed;

/**
 * One content inside fixed insets on a plain background, as the pad helpers build it (the image
 * and info cells of an unlock row, the encoding row of the export options): a ComponentHandle
 * under the name that these rows keep it by.
 */
public class PaddedContent extends ComponentHandle {

	public PaddedContent(Content content, int left, int top, int right, int bottom) {
		super(EmptyLayout.INSTANCE, content, left, top, right, bottom);
	}
}
