/*
 * Builds the timeline toolbar: buttons to add a layer or balloon, step to the previous or next
 * time step, toggle ping-pong stepping and start or stop the animation, beside a timeline ruler.
 * Each button page gets a tile from the tile layout, a callback, and a hover tooltip translated
 * through the global logger. The play tracker is built before the step and ping-pong pages because
 * they take it as an argument, and its panel's button becomes playButton. getContent returns the
 * finished two-column widget.
 */
package unnamed;

public final class TimelineToolbar extends BaseAction {
	public final ColorBarWidget content;
	public MapHost document;
	/** The start-and-stop button of the animation; the time-control view hides it for images and movies. */
	public final Button playButton;
	public static final WidgetFactory3 KIND;

	public TimelineToolbar(Context4 context, TileLayout layout) {
		super(context, (byte) 9);
		WidgetFactory3 panelKind = ToolPanel.INSTANCE;
		// Every button asks the context for a panel with the same factory key, one call per
		// button.
		ToolPanel layerPanel = (ToolPanel) context.get(panelKind);
		SettingsPage layerPage = new SettingsPage(layerPanel);
		layerPage.setItem(layout.randTile);
		// The add-layer, add-balloon and step pages use ScrollActionTask callbacks that differ
		// only by kind: 1, 2, 3 and 0.
		layerPage.callback = new ScrollActionTask(this, (byte) 1);
		ToolPanel balloonPanel = (ToolPanel) context.get(panelKind);
		SettingsPage balloonPage = new ToggleEnabler(this, balloonPanel, (byte) 1);
		balloonPage.setItem(layout.fairTile);
		balloonPage.callback = new ScrollActionTask(this, (byte) 2);
		StyleSheet previousStyle = ActionHandler.INSTANCE.newGradientLayer();
		// Kinds 0 and 1 make the two labels beside the step buttons; each label's getCount value
		// sets the margin of its box further down.
		Label previousLabel = new ScaleLabel(this, previousStyle, (byte) 0);
		StyleSheet nextStyle = ActionHandler.INSTANCE.newGradientLayer();
		Label nextLabel = new ScaleLabel(this, nextStyle, (byte) 1);
		ToolPanel playPanel = (ToolPanel) context.get(panelKind);
		ScrollTracker playTracker = new ScrollTracker(this, playPanel, layout);
		this.playButton = playPanel.renderer;
		playTracker.setItem(layout.compTile);
		// The play tracker's callback is a deferred action tied to the tile layout, not a
		// ScrollActionTask.
		playTracker.callback = new DeferredAction7(playTracker, layout, (byte) 16);
		ToolPanel previousPanel = (ToolPanel) context.get(panelKind);
		// The previous and next pages share the play tracker and differ only in the final flag: 1
		// for previous, 0 for next.
		SettingsPage previousPage = new SwitchButton(this, previousPanel, playTracker, layout, (byte) 1);
		previousPage.setItem(layout.userTile);
		previousPage.callback = new ScrollActionTask(this, (byte) 3);
		ToolPanel nextPanel = (ToolPanel) context.get(panelKind);
		SettingsPage nextPage = new SwitchButton(this, nextPanel, playTracker, layout, (byte) 0);
		nextPage.setItem(layout.teamTile);
		nextPage.callback = new ScrollActionTask(this, (byte) 0);
		ToolPanel pingPongPanel = (ToolPanel) context.get(panelKind);
		SettingsPage pingPongPage = new ToggleStateBinding(pingPongPanel, playTracker, layout);
		pingPongPage.setItem(layout.anonTile);
		pingPongPage.callback = new TimeSyncer(this);
		TimelineRuler ruler = new TimelineRuler(this);
		ThemeFactory layerColors = ActionHandler.INSTANCE;
		OverlayRenderer layerRenderer = GameUtils2.createOverlayRenderer(layerColors, layerColors);
		String layerText = LogSettings.logger.translateDefault("AddANewLayerETC[i18n]: Add a new layer.");
		HoverTextNode layerNode = new HoverTextNode(layerRenderer, layerPage, layerText);
		ThemeFactory balloonColors = ActionHandler.INSTANCE;
		OverlayRenderer balloonRenderer = GameUtils2.createOverlayRenderer(balloonColors, balloonColors);
		String balloonText = LogSettings.logger.translateDefault("AddANewBalloonETC[i18n]: Add a new balloon.");
		HoverTextNode balloonNode = new HoverTextNode(balloonRenderer, balloonPage, balloonText);
		ComponentHandle previousBox = UiFactory.createPaddedBox(
				UiFactory.createLeftMiddleBox(UiFactory.createMarginBox(previousLabel.getCount(), previousLabel)), 3, 3, 0, 0);
		ComponentHandle nextBox = UiFactory.createPaddedBox(
				UiFactory.createRightMiddleBox(UiFactory.createMarginBox(nextLabel.getCount(), nextLabel)), 3, 3, 0, 0);
		ThemeFactory previousColors = ActionHandler.INSTANCE;
		OverlayRenderer previousRenderer = GameUtils2.createOverlayRenderer(previousColors, previousColors);
		Object[] previousArgs = new Object[1];
		KeyCode leftKey = KeyCode.ARROW_LEFT;
		// The left-arrow key tag fills {0} in the tooltip, so the shortcut shown follows the key
		// constant.
		previousArgs[0] = Context4.toKeyTag(leftKey, false);
		CharSequence previousText = ClientContext.toCharSequence(
				Dialogs.formatText("XGoToPreviousTimeStepETC[i18n]: {0}: go to previous time step.", previousArgs));
		HoverTextNode previousNode = new HoverTextNode(previousRenderer, previousPage, previousText);
		ThemeFactory nextColors = ActionHandler.INSTANCE;
		OverlayRenderer nextRenderer = GameUtils2.createOverlayRenderer(nextColors, nextColors);
		CharSequence nextText = ClientContext.toCharSequence(Dialogs.formatText(
				"XGoToNextTimeStepETC[i18n]: {0}: go to next time step.", Context4.toKeyTag(KeyCode.ARROW_RIGHT, false)));
		HoverTextNode nextNode = new HoverTextNode(nextRenderer, nextPage, nextText);
		ThemeFactory pingPongColors = ActionHandler.INSTANCE;
		OverlayRenderer pingPongRenderer = GameUtils2.createOverlayRenderer(pingPongColors, pingPongColors);
		String pingPongText = LogSettings.logger.translateDefault("PingPongTimeStepETC[i18n]: Ping-pong time step.");
		HoverTextNode pingPongNode = new HoverTextNode(pingPongRenderer, pingPongPage, pingPongText);
		ThemeFactory playColors = ActionHandler.INSTANCE;
		OverlayRenderer playRenderer = GameUtils2.createOverlayRenderer(playColors, playColors);
		String playText = LogSettings.logger.translateDefault("StartAndStopAnimationETC[i18n]: Start and stop the animation.");
		// Nine elements, matching the nine characters of the "...-....." pattern; the one '-'
		// falls on the fourth element, nextBox.
		Element2[] buttons = new Element2[] { layerNode, balloonNode, previousBox, nextBox, previousNode,
			nextNode, pingPongNode, new HoverTextNode(playRenderer, playTracker, playText),
			UiFactory.createHorizontalSpacer(1)
		};
		Element2[] columns = new Element2[] {
			UiFactory.createFixedWidthBox(310, new ColumnLayout("...-.....", buttons, (byte) 1)), ruler
		};
		content = new ColorBarWidget(".-", columns, (byte) 1);
	}

	@Override
	public final Content getContent() {
		return content;
	}

	static {
		// Kind 6 identifies this toolbar's panel factory; TOOLBAR_KEY and TYPE refer to this same
		// object.
		KIND = new WidgetFactory3((byte) 6);
	}

	/** The same panel factory, under the names other screens use. */
	public static final WidgetFactory3 TOOLBAR_KEY = KIND;
	public static final WidgetFactory3 TYPE = KIND;
}
