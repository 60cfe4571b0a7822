/*
 * Type selector of kind 16 whose create builds a kind-9 ListScreen; both variant branches return
 * the same screen.
 */
package unnamed;

public final class ViewFactoryByType extends TypeSelector {

	public ViewFactoryByType(byte variant) {
		super((byte) 16);
		this.variant = variant;
	}

	@Override
	public final DelegatingWrapper create(Context4 AssetLoader) {
		switch (variant) {
		case 0:
			return new ListScreen(AssetLoader, (byte) 9);

		default:
			return new ListScreen(AssetLoader, (byte) 9);
		}
	}

	public final byte variant;
}
