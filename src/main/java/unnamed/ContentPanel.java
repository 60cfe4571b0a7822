package unnamed;

public final class ContentPanel extends BoxLayoutPanel {
	/**
	 * The screen key that TypedRecord2 gives for kind 14: ComponentFactory3 variant 4, whose
	 * provider is MapFactory kind 14 (the map panel); no other key has that variant.
	 */
	public static final ComponentFactory3 TYPE = new ComponentFactory3((byte) 4);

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
