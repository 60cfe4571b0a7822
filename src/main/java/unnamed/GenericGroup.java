package unnamed;

/**
 * The select box look of the frame editor's blend mode list (ThemeFactory.createBlendGroup): the
 * theme's box look (ListModel) built from the popup spec registered under its key.
 */
public final class GenericGroup extends ListModel {
	public GenericGroup(PopupSpec builder) {
		super(builder);
	}
}
