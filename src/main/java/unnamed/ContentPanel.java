package unnamed;

public final class ContentPanel extends BoxLayoutPanel {
	public final NameLabel contentView;
	public final MapActions context;

	public ContentPanel(ViewHost host) {
		// Children stack vertically with 32 units between them.
		super(Orientation.VERTICAL, 32);

		this.context = host;
		contentView = new NameLabel(host);

		// The label sits below 20 units of top padding.
		addChild(AppHelpers.createTopPaddingBox(20, contentView), false);
	}//end constructor

}//end class
