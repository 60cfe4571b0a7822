/*
 * Builds a toolbar for a single layer. It creates remove, name, edit, copy, update and visibility
 * controls, each wired to a handler with a byte code. The controls are wrapped in translated hover
 * tooltips and laid out as three columns: a drag-and-drop add tool, a separator column, and the
 * row of controls. All of this sits inside one padded ContentGroup, which is kept in root and
 * returned by getContent. layerListener and layerRef are not set in this constructor.
 */
package unnamed;

public final class LayerToolbar extends BaseAction {
	public static final WidgetFactory3 KEY;
	public InnerRecord layerListener;
	public MapHost layerRef;
	public final ComponentHandle root;

	public LayerToolbar(final IconLinkResolver context, final TileLayout icons) {
		super(context, (byte) 9);
		// Remove button: a ToggleEnabler showing removeIcon that runs LayerAction code 0. The
		// update and copy buttons below use codes 1 and 2.
		final SettingsPage enabledListener = new ToggleEnabler(this, (ToolPanel)context.getCachedFont(ToolPanel.INSTANCE), (byte)2);
		enabledListener.setItem(icons.removeIcon);
		enabledListener.callback = new LayerAction(this, (byte)0);
		final ToolPanel updatePanel = (ToolPanel)context.get(ToolPanel.INSTANCE);
		final SettingsPage resourceListener = new SettingsPage(updatePanel);
		resourceListener.setItem(icons.updateIcon);
		resourceListener.callback = new LayerAction(this, (byte)1);
		final BoardWidget layerEditor = new BoardWidget(this, (byte)1);
		final SelectionPanel selectionPanel = AppContext.theme.createSelectionPanel();
		final DynamicLabel layerNameInput = new DynamicLabel(this, selectionPanel, (byte)7);
		final ToolPanel copyPanel = (ToolPanel)context.get(ToolPanel.INSTANCE);
		// Despite the variable name, this button shows copyIcon, carries the copy tooltip and runs
		// LayerAction code 2.
		final SettingsPage layerDeleter = new SettingsPage(copyPanel);
		layerDeleter.setItem(icons.copyIcon);
		layerDeleter.callback = new LayerAction(this, (byte)2);
		final GridStylePanel gridPanel = (GridStylePanel)context.get(GridStylePanel.PANEL_TYPE);
		// The visibility toggle is a FlagListener on the grid style panel; its target is a
		// DeferredAction7 with code 18 and a false flag.
		final GamePanelPresenter visibilityToggle = new FlagListener(this, gridPanel, (byte)2);
		visibilityToggle.applyFilter(icons.visibilityIcon);
		visibilityToggle.target = new DeferredAction7((byte)18, this, visibilityToggle, false);
		// A 15 by 15 '+' glyph, wrapped as a drawable, serves as the icon of the drag-and-drop
		// tool.
		final ScaledImageDrawable addShape = GameUtils.wrapRenderable(AppHelpers.createGlyphShape('+', 15.0f, 15.0f));
		final NoteDragTool dragAndDropTool = new NoteDragTool(this, addShape);
		final LayoutWrapper layerListContainer = AppHelpers.createLeftPaddingBox(282, dragAndDropTool);
		final AlignedLayout layerListBox = AppHelpers.createLeftFillYBox(AppHelpers.createFixedWidthBox(282, AppHelpers.createPaddedBox(AppHelpers.createSeparator(-14671840), 0, 0, 1, 1)));
		// A fresh overlay renderer is created for each of the four tooltip items rather than
		// shared, which is why overlay is reassigned before each HoverTextNode.
		OverlayRenderer overlay = GameUtils2.createOverlayRenderer(AppContext.theme, AppContext.theme);
		final String s = LogSettings.logger.translate("RemoveTheLayerETC[i18n]: Remove the layer.");
		final HoverTextNode removeItem = new HoverTextNode(overlay, enabledListener, s);
		// The name field is a DynamicLabel over a theme selection panel, with a margin taken from
		// its getCount(), placed in a colour box, aligned left-middle and padded 5 on two sides.
		final ComponentHandle nameItem = AppHelpers.createPaddedBox(AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(-2130706433, AppHelpers.createMarginBox(layerNameInput.getCount(), layerNameInput))), 5, 5, 0, 0);
		final SizeLimitedWrapper editItem = AppHelpers.createFixedWidthBox(28, AppHelpers.createPaddedBox(layerEditor, 1, 1, 2, 2));
		overlay = GameUtils2.createOverlayRenderer(AppContext.theme, AppContext.theme);
		final String s2 = LogSettings.logger.translate("CopyTheLayerETC[i18n]: Copy the layer.");
		final HoverTextNode copyItem = new HoverTextNode(overlay, layerDeleter, s2);
		overlay = GameUtils2.createOverlayRenderer(AppContext.theme, AppContext.theme);
		final String s3 = LogSettings.logger.translate("UpdateTheLayerETC[i18n]: Update the layer.");
		final HoverTextNode updateItem = new HoverTextNode(overlay, resourceListener, s3);
		overlay = GameUtils2.createOverlayRenderer(AppContext.theme, AppContext.theme);
		final String s4 = LogSettings.logger.translate("ShowOrHideTheLayerETC[i18n]: Show or hide the layer.");
		final HoverTextNode visibilityItem = new HoverTextNode(overlay, visibilityToggle, s4);
		// The order of rowItems is remove, name, edit, copy, update, visibility, then a spacer of
		// 1; the three columns share the fixed width 282.
		final Content[] rowItems = { removeItem, nameItem, editItem, copyItem, updateItem, visibilityItem, AppHelpers.createHorizontalSpacer(1) };
		final Content[] columns = { layerListContainer, layerListBox, AppHelpers.createLeftFillYBox(AppHelpers.createFixedWidthBox(282, new GameDisplayOptionsPanel(".-.....", rowItems, (byte)1))) };
		this.root = AppHelpers.createPaddedBox(new ContentGroup(columns, (byte)3), 0, 0, -1, -1);
	}

	@Override
	public final Content getContent() {
		return this.root;
	}

	static {
		KEY = new WidgetFactory3((byte) 8);
	}
}
