/*
 * Builds a colour-picking screen. The cached ColorPickerPanel starts at colour 0 with the shared
 * colour table, and its changes go to one binder, stored as both stage and layout, whose target is
 * a kind 27 MapHandler. A button with a tinted polygon badge opens it, and its action is a kind 28
 * Listener2.
 */
package unnamed;

public final class MapScreen extends BaseAction {
	public static final ComponentFactory3 FACTORY = new ComponentFactory3((byte) 14);
	/** The same key, under the name that some callers look the screen up by. */
	public static final ComponentFactory3 KEY = FACTORY;

	public DominantColorAnalyzer scene;
	public final ImageDocumentView viewport;
	public final WidgetBinder stage;
	/** The picker's binder (stage), under the name that the palette editor reads it by. */
	public final WidgetBinder layout;
	public final ScaledImageDrawable badge;
	public final Button panel;
	public final LevelNodeView content;

	@Override
	public final Content getContent() {
		return content;
	}

	public MapScreen(Context4 context, GridLayoutBuilder source) {
		super(context, (byte) 9);
		ColorPickerPanel tc = (ColorPickerPanel) MarkupText.dictionary.getCachedFont(ColorPickerPanel.factory);
		int[][] grid = AppContext.colorTable;
		WidgetBinder widgetBinder = new WidgetBinder(tc, (byte) 9);
		tc.setColor(0);
		((TreeNode2) tc.colorPicker.owner).grid = grid;
		tc.changeHandler = new PlayerKickHandler(widgetBinder);
		this.stage = widgetBinder;
		this.layout = widgetBinder;
		stage.target = new MapHandler(this, (byte) 27);
		TableBlock table = AppContext.INSTANCE.createTableBlock();
		// The viewport shows the stage, so the stage must be set before this line.
		this.viewport = new ImageDocumentView(table, stage);
		ScaledImageDrawable badge = GameUtils.wrapRenderable(PolygonShape.create3(0.0F, 0.0F, 30.0F, 29.0F, 6.0F));
		badge.tint = Boolean.TRUE;
		this.badge = badge;
		IconLabelView frame = source.build(Insets2.of(0, 0, 0, 0));
		// Reads the badge field, so the badge must be stored before the margin wrapper is made.
		MarginWrapper iconWrapper = new MarginWrapper(this.badge, 0, 0, -1, 1);
		this.panel = new Button(frame, null, iconWrapper, null);
		panel.action = new Listener2(this, (byte) 28);
		// The screen's content is the button, not the viewport.
		content = new LevelNodeView(this, panel, (byte) 10);
	}
}
