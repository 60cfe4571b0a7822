/*
 * Screen whose content is the vertical box with 32 spacing held in root, returned by getContent.
 */
package unnamed;

public final class ListScreen2 extends CoinsScreenBase {

	public static final ListDefaults tag = new ListDefaults ((byte) 4);

	public final BoxLayoutPanel root = AppHelpers.createVerticalBoxSpaced (32);

	public ListScreen2 () {
		super(MarkupText.dictionary, (byte) 9);
	}


	@Override
	public Content getContent () {
		return root;
	}

}
