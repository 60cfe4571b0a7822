/*
 * Action screen whose content is a vertical box spaced 16. The constructor sets only root, leaving
 * the other public widget fields null. FACTORY is the same instance as TYPE_DEFAULT.
 */
package unnamed;

public final class GameMapPanel extends BaseAction {

	public static final TaskFactory TYPE_DEFAULT = new TaskFactory(
		(byte)(0)
	);
	public static final TaskFactory FACTORY = TYPE_DEFAULT;


	public final BoxLayoutPanel root;

	public NodeIndex[] layers;

	public PressableButton options;

	public SelectBox list;

	public SelectBox[] dropdowns;

	public ColumnLayout[] rowPanels;

	public TextBuffer[] columnSets;


	public GameMapPanel(Context4 context) {
		super(context, (byte)(9));

		this.root = UiFactory.createVerticalBoxSpaced(16);
	}

	@Override
	public final Content getContent() {
		return this.root;
	}

}
