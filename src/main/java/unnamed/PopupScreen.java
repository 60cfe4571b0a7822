/*
 * Wraps screen objects taken from the MarkupText.dictionary cache and opens them as popups. Most
 * static show methods run in the same order: fetch the cached screen, wrap it with the kind byte
 * that getModel casts it back by, point the screen's action handler at the popup, fill the
 * screen's fields, store the caller's listener in callback, then pass the popup to
 * AppHelpers.c.show (or AppHelpers.app.show). The constructors build composite screens: the
 * interrupted-game menu, the file dialog, the scene renderer and the content host with its nested
 * results popup. showLoading, showList and, in some cases, showAutoSave open no popup of their
 * own, and several methods only forward to another one under a second name.
 */
package unnamed;

import android.content.Context;

import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDXDaemonViaAlarm;

import java.util.Arrays;

/**
 * Every constructor passes the fixed byte 10 to DelegatingWrapper; kind2 varies per screen and is
 * fixed once construction ends.
 */
public class PopupScreen extends DelegatingWrapper {
	// selects which concrete screen type getModel() returns
	public final byte kind2;
	// listener handed over when the popup is shown
	public Object callback;
	
	/**
	 * The kind must name the delegate's actual class, as getModel maps it; otherwise getModel
	 * fails with a ClassCastException.
	 */
	public PopupScreen(CoinsScreenBase delegate, byte kind) {
		super(delegate, (byte) 10);
		this.kind2 = kind;
	}

	/**
	 * Casts the delegate to the class chosen by kind2: each of 0 to 28 maps to one class, and any
	 * other value (showAutoSave uses 29) falls to NotificationPrompt. The return type is still
	 * CoinsScreenBase, so callers cast again. The cast only checks the type and throws
	 * ClassCastException when kind2 and the delegate disagree.
	 */
	public final CoinsScreenBase getModel() {
		switch (kind2) {
		case 0:
			return (ContentHostView) (CoinsScreenBase) delegate;
		case 1:
			return (GameEditorPanel) (CoinsScreenBase) delegate;
		case 2:
			return (EventEditorDialog) (CoinsScreenBase) delegate;
		case 3:
			return (TemplateEditorPanel) (CoinsScreenBase) delegate;
		case 4:
			return (AwardEditorScreen) (CoinsScreenBase) delegate;
		case 5:
			return (ProfileEditorScreen) (CoinsScreenBase) delegate;
		case 6:
			return (PurchaseEditorScreen) (CoinsScreenBase) delegate;
		case 7:
			return (ProductEditorPanel) (CoinsScreenBase) delegate;
		case 8:
			return (ChatSendPanel) (CoinsScreenBase) delegate;
		case 9:
			return (ModeratorScreen) (CoinsScreenBase) delegate;
		case 10:
			return (DonateDialogScreen) (CoinsScreenBase) delegate;
		case 11:
			return (LanguageSelectPanel) (CoinsScreenBase) delegate;
		case 12:
			return (SceneRenderer) (CoinsScreenBase) delegate;
		case 13:
			return (GameMenuScreen) (CoinsScreenBase) delegate;
		case 14:
			return (NewImageDialog) (CoinsScreenBase) delegate;
		case 15:
			return (FilenameDialog) (CoinsScreenBase) delegate;
		case 16:
			return (BattleResultsScreen) (CoinsScreenBase) delegate;
		case 17:
			return (PaymentScreen) (CoinsScreenBase) delegate;
		case 18:
			return (TutorialSelectionPanel) (CoinsScreenBase) delegate;
		case 19:
			return (AvatarEditorScreen) (CoinsScreenBase) delegate;
		case 20:
			return (AvatarComponentsPanel) (CoinsScreenBase) delegate;
		case 21:
			return (PurchaseScreen) (CoinsScreenBase) delegate;
		case 22:
			return (ProductSelectionScreen) (CoinsScreenBase) delegate;
		case 23:
			return (PayWithCoinsDialog) (CoinsScreenBase) delegate;
		case 24:
			return (MapEditorScreen) (CoinsScreenBase) delegate;
		case 25:
			return (KeyboardScreen) (CoinsScreenBase) delegate;
		case 26:
			return (BanEditorScreen) (CoinsScreenBase) delegate;
		case 27:
			return (AccessStatisticsPanel) (CoinsScreenBase) delegate;
		case 28:
			return (AdminControllerView) (CoinsScreenBase) delegate;
		default:
			return (NotificationPrompt) (CoinsScreenBase) delegate;
		}
	}
	/**
	 * Both hooks are empty, so showing or hiding a popup adds no work at this level.
	 */
	public void onShow() {
		return;
	}
	public void onHide() {
		return;
	}
	/**
	 * Works only when the delegate is a SceneRenderer, i.e. kind2 is 12 as set by the
	 * SceneRenderer constructor; any other kind throws ClassCastException on the cast. The text
	 * goes to the renderer sprite's title.
	 */
	public final void setText(String desc) {
		((SceneRenderer) getModel()).sprite.title = desc;
	}

	/** setText under the name that the rules popup calls it by. */
	public final void setTitle(String title) {
		setText(title);
	}
	

	/**
	 * Builds the interrupted-game menu as kind 13. The body box holds the translated question, and
	 * a second row with the auto-save notice, the restore-point label and a Save Copy button is
	 * added only when viewHost can save a copy. A null viewHost is reported as an error, but the
	 * menu is still built without that row.
	 */
	public PopupScreen(ViewHost viewHost, NetworkComponentsProvider session, GameDisplayOptionsPanel layout) {
		super((GameMenuScreen) MarkupText.dictionary.getCachedFont(GameMenuScreen.MENU_TYPE), (byte) 10);
		this.kind2 = 13;
		GameMenuScreen menu = (GameMenuScreen) getModel();
		// The menu's actions go to ActionHandler6 kind 25 on this popup.
		menu.listener = new ActionHandler6(this, (byte) 25);

		Object clientState = session.appContext;
		menu.header = layout;

		// The question sits in a vertical box with spacing 3, wrapped in a DecoratedContainer with
		// the theme's panel style and added to the menu's own content box.
		BoxLayoutPanel bodyContent_ = AppHelpers.createVerticalBoxSpaced(3);
		BoxLayoutPanel content = menu.spacing;
		((IconLinkResolver) menu.delegate).getClass();
		content.addChild(new DecoratedContainer(AppContext.theme.getPanelStyle(), bodyContent_, (byte) 1), true);
		
		// The key string carries its English text after the colon, and the lookup returns the text
		// shown.
		String i18n = LogSettings.a.g("GameInterruptedPopupETC[i18n]: The game is interrupted. How do you want to continue?");
		bodyContent_.addChild(new TextWidget2(AppContext.O.textFont(), i18n), false);

		if (viewHost != null) {
			if (viewHost.canSaveCopy()) {
				// show save copy button
				TextMeasurer measurer = AppContext.theme.getDefaultFont();
				TextStyle style = TextStyle.create();
				style.bold = true;
				// The same bold layout serves as both text layouts of the button.
				final CachedTextLayout LABEL = CachedTextLayout.wrap(measurer, style);

				// Each of the three backgrounds (normal, pressed, disabled) is a border renderer
				// and a fill renderer combined by createSpriteList; the fill colour is set through
				// the align field.
				ModeRenderer bkgBorder = new ModeRenderer(285212671);
				ModeRenderer bkgFill = new ModeRenderer();
				bkgFill.align = -9408400;
				final CompositeAction bkg = GameUtils.createSpriteList(bkgBorder, bkgFill);
				ModeRenderer pressedBorder = new ModeRenderer(-2130706433);
				ModeRenderer pressedFill = new ModeRenderer();
				pressedFill.align = -4144960;
				final CompositeAction bkgPressed = GameUtils.createSpriteList(pressedBorder, pressedFill);
				ModeRenderer disabledBorder = new ModeRenderer(-2145378272);
				ModeRenderer disabledFill = new ModeRenderer();
				disabledFill.align = -14671840;
				final CompositeAction bkgDisabled = GameUtils.createSpriteList(disabledBorder, disabledFill);
				
				Object iconViewType = IconLabelView.DEFAULT_MODE;
				// The common arguments (insets, minimum width 140, click sound, text layouts,
				// position) are followed by seven triples of colour, offset and background. The
				// first two use bkg, the next two bkgPressed, the next two bkgPressed inside an
				// OffsetSprite with a shift of 1, matching their Dimension.of(0, 1), and the last
				// bkgDisabled.
				final IconLabelView view = new IconLabelView(new LabelLayout(Insets2.of(2, 2, 5, 5), Dimension.of(140, 0), IntOption.of(0), AppContext.theme.clickSound(), LABEL, LABEL, LabelPosition.TEXT_C_VIEW_L,
						-7303024, Dimension.of(0, 0), bkg,
						-7303024, Dimension.of(0, 0), bkg,
						-14671840, Dimension.of(0, 0), bkgPressed,
						-14671840, Dimension.of(0, 0), bkgPressed,
						-14671840, Dimension.of(0, 1), new OffsetSprite(bkgPressed, 0, 0, 1, -1),
						-14671840, Dimension.of(0, 1), new OffsetSprite(bkgPressed, 0, 0, 1, -1),
						-10461088, Dimension.of(0, 0), bkgDisabled));
				
				final Button button = new Button(view, null, null, null);
				// The three dots are appended after translation, so they are not part of the
				// translated text.
				button.setText(LogSettings.a.g("SaveCopy[i18n]: Save Copy") + "...");
				// A click runs Listener2 kind 2 on the view host.
				button.action = new Listener2(viewHost, (byte) 2);

				RadialProgressView spacer = AppHelpers.createHorizontalSpacer(8);
				AlignedLayout autoSaveLabel = UiFactory.alignStart(AppHelpers.tint(-2130706433, new TextWidget2(AppContext.theme.textFont(), LogSettings.logger.translate("AutoSaveEnabledETC[i18n]: Auto-Save Enabled!"))));
				StyleSheet restoreFont = AppContext.theme.textFont();
				String restoreText = LogSettings.a.g("RestorePointABB[i18n]: RP");
				Context4 markupResolver = MarkupText.dictionary;
				// The translated restore-point text is escaped, gets ": " appended, and is then
				// turned into markup text.
				CharSequence restoreLabel = MarkupText.toCharSequence(AppContext.escape(restoreText).concat(": "));
				// The row reads left to right: an 8-wide spacer, the auto-save notice aligned to
				// the start, the restore label wrapped to the end, and the padded button.
				Content[] elements = {spacer, autoSaveLabel, UiFactory.wrapEnd(AppHelpers.tint(-2130706433, new TextWidget2(restoreFont, restoreLabel))), AppHelpers.pad(button, 0, 6, 4, 2)};
				Object optionsType = GameDisplayOptionsPanel.DEFAULT_OPTION_TYPE;
				GameDisplayOptionsPanel options = new GameDisplayOptionsPanel(".-..", elements, (byte) 1);
				// The row's panel uses the same colour value as the normal button border.
				content.addChild(new SliderPanel(285212671, options), false);
			}
		} else {
			// After the report the constructor returns normally, so the caller gets a menu without
			// a save row.
			AppHelpers.reportError("Coding Error: game controller was 'null'.");
		}
	}
	
	

	/**
	 * Opens the cached DonateDialogScreen as kind 10 with the trader and challenge id filled in,
	 * and routes its action to ChatActionHandler kind 27 on the popup. No callback is stored;
	 * instead the shown popup is returned to the caller.
	 */
	public static PopupScreen createSaveCopy(LedgerEntryType trader, String challengeId) {
		final DonateDialogScreen menu = (DonateDialogScreen) MarkupText.dictionary.getCachedFont(DonateDialogScreen.DONATE_ICON_STYLE);

		final PopupScreen popup = new PopupScreen(menu, (byte) 10);
		menu.user = trader;
		menu.donateTarget = challengeId;
		menu.donateAction = new ChatActionHandler(popup, (byte) 27);

		AppHelpers.c.show(popup);
		return popup;
	}




	/**
	 * Opens the access statistics panel (kind 27) and starts a query whose results fill the login
	 * form. A null building passes a null key to both the Host task and listUpTo.
	 */
	public static void showRestore(final NetworkComponentsProvider session, final SessionState2 building, final ResultListener2 callback) {

		final AccessStatisticsPanel panel = (AccessStatisticsPanel) MarkupText.dictionary.getCachedFont(AccessStatisticsPanel.FACTORY);

		final PopupScreen popup = new PopupScreen(panel, (byte) 27);
		panel.moderator = new ModeratorTask(popup, (byte) 9);

		// The login form is the owner of the panel's email field, and the session used by the
		// query below is stored on it first.
		final LoginMatchPanel form = (LoginMatchPanel) panel.email.owner;
		form.session = session;
		final MapTexture building_ = (building != null ? building.key : null);
		BoxLayoutPanel first = form.lastLoginsPanel;
		// Each list is emptied before its model is added back, so a panel that comes back from the
		// cache holding its model shows it only once.
		first.removeAllChildren();
		BoxLayoutPanel second = form.matchingIpsPanel;
		second.removeAllChildren();
		BoxLayoutPanel third = form.matchingIdsPanel;
		third.removeAllChildren();
		first.addChild(form.lastLoginsModel, true);
		second.addChild(form.matchingIpsModel, true);
		third.addChild(form.matchingIdsModel, true);
		// The user's logins come from the scan service's track sheet, which the moderator tools read
		// through the app model (as the cheat investigation does, GameUtil).
		SessionScanTask client = ((AppModel) form.session.appContext).sessionState;
		// Host kind 16 is bound to the form and the key and receives what listUpTo finds;
		// Long.MAX_VALUE is passed as the upper bound.
		Host task = new Host(form, building_, (byte) 16);
		((QueryBackend) client.backend).track.listUpTo(task, Long.MAX_VALUE, building_, false);

		// The callback is stored before show, so it is in place before the popup can be acted on.
		popup.callback = callback;
		AppHelpers.c.show(popup);
	}



	/**
	 * Builds a TaggedCallback3 kind 3 holding the loading label, flow, result, shop id and product
	 * ids, then takes one of three paths. Without a shop id, balances are updated at once with no
	 * product. With a shop id and a logged-in engine, the locally found product is used. Otherwise
	 * a store request for the shop id is sent and its reply reaches the intent through
	 * TaskCallback7 kind 4. No popup is shown here.
	 */
	public static void showLoading(final Inventory flow, final Callback2 result, final String shopId, final TimeUnitValue... productIds) {
		final TextLabel LOADING = Formatter.format(LogSettings.logger, "loading[i18n]: loading", new StringBuilder(), "...", false);
		
		final TaggedCallback3 intent = new TaggedCallback3(LOADING, flow, result, shopId, productIds, (byte) 3);

		if (shopId != null) {
			// When the user is logged in, the locally held inventory item is used. A missing item
			// passes null.
			if (flow.getEngine().isLoggedIn()) {
				final PurchaseRecord2 inventoryItem = flow.findProductByName(shopId);
				flow.updateBalances(intent, inventoryItem != null ? inventoryItem.productId : null, productIds);
				return;
			}
			final CashModel wait = flow.getEngine();
			final TaskCallback7 wait_ = new TaskCallback7(flow, intent, productIds, (byte) 4, false);
			StoreService service = wait.x;
			try {
				StoreRequest request = service.w();
				request.G((byte) 1);
				request.setShopId(shopId);
				request.h(new StoreRequestCallback(wait_, (byte) 0));
			} catch (Exception e) {
				wait_.logError(e);
			}
			return;
		}
		flow.updateBalances(intent, null, productIds);
	}

	/**
	 * The file dialog constructor with a null file name opens choose mode (no file name row). The
	 * dialog already listed the folder in the constructor, so setDirectory is called again on the
	 * current directory to make the list follow the new hideFiles value.
	 */
	public static void showPanel(Readable intent, FileNode folder, boolean allowMultiple) {
		PopupScreen popup = new PopupScreen(folder, null);
		FileListPanel node = ((FilenameDialog) popup.getModel()).selection.panel;
		node.hideFiles = allowMultiple;
		node.setDirectory(node.currentDir);
		popup.callback = intent;
		AppHelpers.c.show(popup);
	}
	/**
	 * A non-null file name puts the dialog into save mode: the constructor shows the name row,
	 * fills the field and highlights the first button.
	 */
	public static void showText(Readable intent, FileNode folder, String fileName) {
		PopupScreen popup = new PopupScreen(folder, fileName);
		FileListPanel node = ((FilenameDialog) popup.getModel()).selection.panel;
		// A save dialog always lists the directories too, so the user can move between them.
		node.hideFiles = false;
		node.setDirectory(node.currentDir);
		popup.callback = intent;
		AppHelpers.c.show(popup);
	}
	/**
	 * showPanel under the name that the tutorial step and report page openers (UiActionTask kinds
	 * 23 and 28) call it by: the file dialog in choose mode on the folder (null: the default one).
	 */
	public static void open(Readable intent, FileNode folder, boolean allowMultiple) {
		showPanel(intent, folder, allowMultiple);
	}
	/**
	 * Adapts a ResponseListener through ActionHandler7 kind 0, which then serves as the file
	 * dialog's callback.
	 */
	public static void showPanelWith(ResponseListener listener, FileNode folder, boolean allowMultiple) {
		showPanel(new ActionHandler7(listener, (byte) 0), folder, allowMultiple);
	}
	/**
	 * A choose-mode dialog that lists files, with includeSelection and showAll both switched off
	 * after construction. It is the only popup here that is shown through AppHelpers.app instead
	 * of AppHelpers.c.
	 */
	public static void showMapChooser(Readable intent, FileNode map) {
		PopupScreen popup = new PopupScreen(map, null);
		FilenameDialog dialog = (FilenameDialog) popup.getModel();
		FileListPanel node = dialog.selection.panel;
		node.hideFiles = false;
		node.setDirectory(node.currentDir);
		ComponentInitializer browser = dialog.selection;
		browser.includeSelection = false;
		browser.panel.showAll = false;
		// enableHighlight also sets includeCurrent and highlights the picker's first button,
		// whatever its argument.
		popup.enableHighlight(true);
		
		popup.callback = intent;
		AppHelpers.app.show(popup);
	}

	/** showMapChooser under the name that the pack-file opener (ModeDispatcher2) calls it by. */
	public static void showDismissable(Readable intent, FileNode folder) {
		showMapChooser(intent, folder);
	}

	/**
	 * Opens the avatar editor (kind 19), whose apply action is ActionHandler7 kind 17, with the
	 * profile bound to its form and the image content set from imageFile.
	 */
	public static void showProfile(final ActionHandler7 popup, final NetworkComponentsProvider session, final ProfileData profile, final Assembly imageFile) {
		final AvatarEditorScreen menu = (AvatarEditorScreen) MarkupText.dictionary.getCachedFont(AvatarEditorScreen.EDITOR_LAYOUT);
		final PopupScreen result = new PopupScreen(menu, (byte) 19);
		menu.applyAction = new ActionHandler7(result, (byte) 17);
		menu.avatar = session;
		
		final ConfigPanel2 form = menu.contentPanel;
		form.bindProfile(profile);
		
		final ImagePanelHolder target = ((AvatarSource) form.owner).imageHolder;
		if (imageFile != null) {
			try {
				// If converting the file to bytes or setting the content throws, a throwable popup
				// is shown and the editor still opens. Setting the content is then skipped, so the
				// view keeps whatever it held before.
				byte[] data = ImageFile.INSTANCE.toBytes(imageFile);
				((RemoveContentPanel) ((MenuScreen3) target.panel).connection.view).setContent(data);
			} catch (Exception e) {
				GdxUtils.showThrowablePopup(e, null);
			}
		} else {
			((RemoveContentPanel) ((MenuScreen3) target.panel).connection.view).setContent(null);
		}
		
		// As in the other editors here, button 0 of the dialog starts disabled.
		menu.window.setChildState(0, Enabled.DISABLED);

		result.callback = popup;
		AppHelpers.c.show(result);
	}
	/**
	 * showProfile under the name that the avatar maker's create step calls it by (ActionHandler7's
	 * default kind, then ResultDispatcher kind 17): the editor on the newly made record, with its
	 * callback ActionHandler7 kind 22 and no maker file (null), as kind 20's edit of an existing
	 * record opens it through TaskCallback8 kind 2 with kind 21.
	 */
	public static void openEventEditor(final ActionHandler7 popup, final NetworkComponentsProvider session, final ProfileData profile, final Assembly imageFile) {
		showProfile(popup, session, profile, imageFile);
	}
	/**
	 * Opens the purchase editor (kind 6) with the item and purchase record bound to its settings
	 * page. Its pending action is ActionTask5 kind 23 on the popup.
	 */
	public static void showStore(final ChatActionHandler popup, final CashModel game, final SkuItem item, final PurchaseRecord2 purch_) {
		final PurchaseEditorScreen settings = (PurchaseEditorScreen) MarkupText.dictionary.getCachedFont(PurchaseEditorScreen.KEY);
		final PopupScreen result = new PopupScreen(settings, (byte) 6);
		settings.pendingAction = new ActionTask5(result, (byte) 23);
		settings.service = game;
		
		final SettingsPage form = settings.editor;
		((PurchaseFormPanel) form.view).getClass();
		form.bindItem(item, purch_);
		
		settings.dialog.setChildState(0, Enabled.DISABLED);
		
		result.callback = popup;
		AppHelpers.c.show(result);
	}
	/**
	 * Opens the product editor (kind 7) with the record bound to its form. Its pending action is
	 * ActionTask5 kind 27 on the popup.
	 */
	public static void showMap(final ChatActionHandler popup, final CashModel game, final PurchaseRecord2 editableLevel) {
		final ProductEditorPanel settings = (ProductEditorPanel) MarkupText.dictionary.getCachedFont(ProductEditorPanel.PRODUCT_TYPE);
		final PopupScreen result = new PopupScreen(settings, (byte) 7);
		settings.pendingAction = new ActionTask5(result, (byte) 27);
		settings.service = game;
		
		final SettingsPage form = settings.productForm;
		((ItemEditForm) form.view).getClass();
		form.bindRecord(editableLevel);
		
		settings.dialogPanel.setChildState(0, Enabled.DISABLED);
		
		result.callback = popup;
		AppHelpers.c.show(result);
	}
	/** Opens the IP &amp; ID ban editor on a ban: a new one from the ban list, or a row's. */
	public static void showLevelSelect(final ModeratorTask popup, final NetworkComponentsProvider game, final BanEntry levelState) {
		final BanEditorScreen settings = (BanEditorScreen) MarkupText.dictionary.getCachedFont(BanEditorScreen.TYPE);
		// Kind 26, with KeyboardSkin kind 25 as the done action. levelState must not be null,
		// since its key is read below.
		final PopupScreen result = new PopupScreen(settings, (byte) 26);
		settings.doneAction = new KeyboardSkin(result, (byte) 25);
		settings.session = game;
		
		settings.picker.setBanFields(levelState);
		
		final Dialog buttons = settings.dialog;
		buttons.setChildState(0, Enabled.DISABLED);
		// Button 1 (Delete) is disabled only when the ban has no key (a new ban). The same rule
		// applies to the record key in showSettings and showVideo.
		if (levelState.key == null) {
			buttons.setChildState(1, Enabled.DISABLED);
		}
		
		result.callback = popup;
		AppHelpers.c.show(result);
	}
	/**
	 * Opens the tutorial chooser (kind 18) as a horizontal body sized 490 by 300. The body holds a
	 * list column, a vertical separator and a column with the ignore prompt. Each tutorial button
	 * runs ActionTask4 kind 1 with its tutorial key, and the ignore button runs ActionTask4 kind 2
	 * with the game settings.
	 */
	public static void showTutorial(final Listener4 popup, final NetworkComponentsProvider session) {
		final GameSettings state = (GameSettings) session.screenFactory;
		final LookupService tutorials = (LookupService) session.ioProvider;
		
		final TutorialSelectionPanel settings = (TutorialSelectionPanel) MarkupText.dictionary.getCachedFont(TutorialSelectionPanel.FACTORY);
		final PopupScreen result = new PopupScreen(settings, (byte) 18);
		settings.tutorialList = new ActionHandler7(result, (byte) 15);
		
		final BoxLayoutPanel body = AppHelpers.createHorizontalBoxSpaced(8);
		settings.titleLabel.setContent(AppHelpers.createFilledBox(body, 490, 300));

		// list of tutorials
		final BoxLayoutPanel list = new GameDisplayOptionsPanel(4, (byte) 4);
		final BoxLayoutPanel checkboxes = AppHelpers.createVerticalBoxSpaced(4);
		body.addChild(list, true);
		body.addChild(AppHelpers.createHorizontalSpacer(5), false);
		
		((IconLinkResolver) settings.delegate).getClass();
		final ThemeFactory theme = AppContext.theme;
		body.addChild(new OrientedPanel(UiUtils.createScroll(theme, theme), Orientation.VERTICAL), false);
		body.addChild(AppHelpers.createHorizontalSpacer(5), false);
		
		body.addChild(checkboxes, true);
		list.addChild(AppHelpers.createGap(5), false);
		
		final String DESCRIPTION = LogSettings.logger.translate("PlayTutorialInfoETC[i18n]: Play the tutorial for a basic introduction to the game.");
		list.addChild(AppHelpers.indent(5, new TextWidget2(DESCRIPTION)), false);
		// only the first tutorial that is not completed yet gets highlighted
		boolean highlighted = false;
		for (int i = 0; i < tutorials.tutorials.length; i++) {
			final ByteWrapper tutorial = tutorials.tutorials[i].key;

			// A tutorial with no found entry gets a null name, which is passed as is to translate.
			final DownloadQueue entry = tutorials.find(tutorial);
			final String name = (entry != null ? ((String) entry.name) : null);
			final CharSequence TEXT = MarkupText.toCharSequence(LogSettings.logger.translate(name));

			// An entry is highlighted when it is not yet completed, or when it is index 0 and
			// state.allTutorialsDone() holds. Example: with 0 and 1 done and 2 open, only 2 is highlighted.
			final boolean highlight = !highlighted && (!((IntHashSet) state.tutorialState.holder).contains(i) || i == 0 && state.allTutorialsDone());
			
			final IconLabelView view = AppContext.theme.getButtonStyle();
			final Button button = new Button(view, TEXT, null, null);
			button.setState(highlight ? Enabled.ENABLED_HIGHLIGHTED : Enabled.ENABLED);
			
			// Once highlighted turns true it stays true, and its first term then makes highlight
			// false for every later entry.
			if (!highlighted) {
				highlighted = highlight;
			}
			
			// Every tutorial button gets the same icon, the panel's tutorial image.
			button.setIcon(settings.tutorial.image);
			
			button.action = new ActionTask4(settings, tutorial, (byte) 1);
			// Each button has a minimum height of 70 and is padded before it is added to the list.
			list.addChild(AppHelpers.pad(AppHelpers.withMinSize(button, 0, 70), 15, 15, 20, 0), false);
		}
		
		checkboxes.addChild(AppHelpers.createGap(5), false);
		final StyleSheet font = AppContext.theme.textFont();
		final String NO_TUTORIAL = LogSettings.logger.translate("PlayTutorialIgnoreETC[i18n]: Already familiar with gameplay?");
		checkboxes.addChild(new TextWidget2(font, NO_TUTORIAL), false);
		// The filler takes the free height, which pushes the ignore button to the bottom of the
		// column.
		checkboxes.addChild(AppHelpers.createFiller(), true);
		final IconLabelView view = AppContext.theme.getButtonStyle();
		final Button ignoreButton = new Button(view, LogSettings.logger.translate("IgnoreTutorial[i18n]: Ignore Tutorial"), null, null);
		ignoreButton.action = new ActionTask4(settings, state, (byte) 2);
		checkboxes.addChild(ignoreButton, false);

		result.callback = popup;
		AppHelpers.c.show(result);
	}


	/** showTutorial under the name that the menu screen calls it by when navigation is not ready. */
	public static void show(final Listener4 popup, final NetworkComponentsProvider session) {
		showTutorial(popup, session);
	}

	/**
	 * The argument is ignored. The first button is always set to ENABLED_HIGHLIGHTED and includeCurrent to
	 * true.
	 */
	public final void enableHighlight(boolean ignored) {
		FilenameDialog menu = (FilenameDialog) getModel();
		Enabled enabled = Enabled.ENABLED_HIGHLIGHTED;
		final Dialog d = menu.picker;
		menu.selection.includeCurrent = true;
		menu.selection.panel.getClass();
		d.setChildState(0, enabled);
	}


	/**
	 * Opens the pay-with-coins dialog (kind 23) with KeyboardSkin kind 7 as its payment action.
	 * The price is shown as text, and the amount is kept in cost.
	 */
	public static void showCoins(final CharSequence price, final long coins, final Listener3 popup) {

		final PayWithCoinsDialog body = (PayWithCoinsDialog) MarkupText.dictionary.getCachedFont(PayWithCoinsDialog.DIALOG_LAYOUT);
		final PopupScreen result = new PopupScreen(body, (byte) 23);
		body.payment = new KeyboardSkin(result, (byte) 7);

		body.costField.setText(price);
		body.cost = coins;
		
		// mark insufficient funds if player doesn't have enough coins for this purchase
		body.buttonRow.setVisibility(((ServiceRegistry) body.currency.iconProvider).cashier.getBalance(PurchaseRecord2.DEFAULT_PRODUCT) < coins ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
		// The label shows the amount with a minus sign, e.g. 50 gives the text for "-50 Coins".
		body.costLabel.setText(GdxUtils.formatText("mXCoins[i18n]: -{0} Coins", String.valueOf(coins)));
		
		result.callback = popup;
		AppHelpers.c.show(result);
	}

	/**
	 * showCoins under the name that the coin purchase of a store item (TaggedTask: "You have chosen
	 * to spend coins on ...") calls it by: the pay-with-coins confirmation for the coin amount.
	 */
	public static void confirm(final CharSequence price, final long coins, final Listener3 popup) {
		showCoins(price, coins, popup);
	}
	/**
	 * Fills the product selection screen (kind 22, handler KeyboardSkin kind 2) with one card per
	 * level whose purchased flag is set, each card followed by a separator, and then shows it.
	 * Arrays.sort reorders the caller's array in place.
	 */
	public static void showLevelList(SkuItem[] levels, final MappingTable coins, final MapTexture unlockLevel, final Callback2 result) {
		final TaskFactory screenType = ProductSelectionScreen.FACTORY;
		final Context4 engine = MarkupText.dictionary;
		final ProductSelectionScreen self = (ProductSelectionScreen) engine.getCachedFont(screenType);
		final PopupScreen popup = new PopupScreen(self, (byte) 22);
		self.handler = new KeyboardSkin(popup, (byte) 2);
		
		Arrays.sort(levels, new Comparators((byte) 11));
		
		final BoxLayoutPanel list = self.specialsPanel;
		list.removeAllChildren();
		boolean first = true;
		for (int i = 0; i < levels.length; i++) {
			final SkuItem level = levels[i];
			
			// Levels whose N flag is false get no card at all.
			// N is the offer's shown flag, SkuItem.purchased (the store editor sets it for a new offer).
			if (level.purchased) {
				// price in coins, if the level can be bought with coins
				String coinPrice;
				// A coin price is shown only when the user is logged in, the level is not free (-100), a coin
				// table exists, the table maps this product, and no unlockLevel was given.
				if (((AppModel) self.headerColor.appContext).listener.isLoggedIn() && level.scale.percent != -100 && coins != null) {
					final TimeUnitValue currency = PurchaseRecord2.DEFAULT_PRODUCT;
					// findEntry is called again below to get the entry itself; the same currency
					// and album key are used in both calls.
					if (coins.findEntry(currency, level.albumKey) != null && unlockLevel == null) {
						final Object[] args = new Object[1];
						final MappingEntry entry = coins.findEntry(currency, level.albumKey);
						final long cost = level.price.millis;
						final Fraction rate = entry.rate;
						// The rate is multiplied before it is divided, e.g. a rate of 3/2 and a
						// price of 1000 give 1500.
						args[0] = rate.numerator * cost / rate.denominator;
						coinPrice = GdxUtils.formatText("XCoins[i18n]: {0} Coins", args);
					} else {
						coinPrice = null;
					}
				} else {
					coinPrice = null;
				}
				
				Object cardButtonType = CardButton.w;
				final CardPanel card = (CardPanel) engine.getCachedFont(CardPanel.KEY);
				final CardContainer container = card.I;
				final CardButton cardButton = new CardButton(card, (byte) 7);
				cardButton.data = level;
				final RowView coinRow = card.K;
				final TextWidget2 descriptionText = card.z;
				final TextWidget2 titleText = card.y;
				final TextWidget2 priceText = card.x;
				final ImageHolder TYPE_ = card.picture;
				final PriceLabel coinLabel = card.L;
				final TextWidget2 originalPriceText = card.w;
				
				// The flag on the picture follows the discount: 0 gives no flag, -100 gives the
				// translated FREE with colour -1, and any other value such as -25 gives "-25%"
				// with colour -16777216.
				final int discount = level.scale.percent;
				final String flag = discount == 0 ? null : discount == -100 ? LogSettings.logger.translate("FREE[i18n]: FREE") : discount + "%";
				final int flagColor = discount == -100 ? -1 : -16777216;
				final ImageResource IMAGE = level.region;
				ThemeFactory palette = AppContext.theme;
				final TextMeasurer FONT = AppContext.theme.getSmallFont();
				TYPE_.setImage(new LabelledFlagRenderer(IMAGE, FONT, flag, flagColor, -1488128));
				
				// Any nonzero discount shows the unscaled price inside KILL tags next to the
				// scaled one.
				if (discount != 0) {
					originalPriceText.setText(MarkupText.toCharSequence("{KILL}" + level.price.formatTime() + "{/KILL}"));
					originalPriceText.setVisibility(Visibility.VISIBLE);
				} else {
					originalPriceText.setVisibility(Visibility.INVISIBLE_GONE);
				}
				
				// A free level gets the "Get FREE!" text. On the Apple store platform the text is
				// "Buy Now!", and elsewhere it is the scaled price in bold followed by a
				// superscript footnote mark built from the digit 1.
				if (discount != -100) {
					if (GameContext.getCurrent().primaryProvider.info == StorePlatform.APPLE) {
						card.buyText = MarkupText.toCharSequence(LogSettings.a.g("BuyNow[i18n]: Buy {BOLD}Now{/BOLD}") + "!");
					} else {
						final String boldPrice = GdxUtils.formatText("{BOLD}{0}{/BOLD}", level.scale.scaleWithinWindow(level.price).formatTime());
						final String footnoteMark = "\u207d" + GdxUtils.toSuperscriptDigit(1) + "\u207e";
						card.buyText = MarkupText.toCharSequence(boldPrice + " " + footnoteMark);
					}
				} else {
					card.buyText = MarkupText.toCharSequence(LogSettings.a.g("GetFREE[i18n]: Get {WAVE}{BOLD}FREE{/BOLD}{/WAVE}") + "!");
				}
				
				// The price field always shows the price scaled by the level's discount within its
				// window.
				priceText.setText(level.scale.scaleWithinWindow(level.price).formatTime());
				
				final String title = level.titleText;
				titleText.setText(MarkupText.toCharSequence("{WIPE}" + LogSettings.a.g(title) + "{/WIPE}"));

				final String description = level.description;
				descriptionText.setText(MarkupText.toCharSequence(LogSettings.a.g(description)));
				
				if (coinPrice != null) {
					coinRow.setVisibility(Visibility.VISIBLE);
					coinLabel.setText(coinPrice);
				} else {
					coinRow.setVisibility(Visibility.INVISIBLE_GONE);
					coinLabel.setText(null);
				}
				
				container.refresh();
				// The card's action is ActionTask5 kind 20 on the card button, and the button's
				// handler, a PurchaseTask kind 15, carries unlockLevel and the coin table.
				card.M = new ActionTask5(cardButton, (byte) 20);
				cardButton.handler = new PurchaseTask(self, unlockLevel, coins, (byte) 15);
				
				if (first) {
					container.refresh();
					first = false;
				}
				
				// Each card is wrapped in a vertical SliderPanel and padded, and a horizontal
				// separator follows it, the last card included.
				list.addChild(AppHelpers.pad(new SliderPanel(Orientation.VERTICAL, 150994943, 402653184, cardButton), 0, 0, 1, 1), false);
				
				// add space
				((IconLinkResolver) self.delegate).getClass();
				final ThemeFactory theme = AppContext.theme;
				list.addChild(new OrientedPanel(UiUtils.createScroll(theme, theme), Orientation.HORIZONTAL), false);
			}
		}
		
		popup.callback = result;
		AppHelpers.c.show(popup);
	}



	/**
	 * Either shows the notification prompt or calls result.notifyDone() at once, never both. The
	 * prompt needs ItemEditForm to be enabled, no active daemon, notifyAsk set, and a clock span
	 * of at least 8000L * 3600L (28,800,000); a span of exactly that value qualifies.
	 */
	public static void showAutoSave(DoneListener result, MapTexture map, GameSettings settings, ProgressTracker2 game) {
		if (ItemEditForm.isEnabled()) {
			final PlatformBase platform = GameContext.getCurrent();
			DaemonScheduler daemon;
			boolean active;
			// The daemon check runs only when platform.isAvailable() holds and a daemon is configured.
			// Otherwise the daemon counts as inactive.
			if (platform.isAvailable() && (daemon = platform.storage).isScheduled()) {
				// The daemon's context and class are cast to the Android Context and Class that
				// the libGDX alarm daemon check expects.
				active = ExecAndroidLibGDXDaemonViaAlarm.active((Context) daemon.context, (Class) daemon.daemon);
			} else {
				active = false;
			}
			// show notification prompt
			if (!active && settings.notifyAsk && game.clock.settings.span >= 8000L * 3600L) {
				final NotificationPrompt dialog = (NotificationPrompt) MarkupText.dictionary.getCachedFont(NotificationPrompt.factory);
				// Kind 29 is outside 0 to 28, so getModel reaches its default case and returns the
				// NotificationPrompt.
				final PopupScreen result_ = new PopupScreen(dialog, (byte) 29);
				// The prompt's answers go to PromptHandler kind 5 on the popup, and the prompt
				// keeps the map and the settings to act on.
				dialog.callback = new PromptHandler(result_, (byte) 5);
				dialog.aiReader = map;
				dialog.settings = settings;

				result_.callback = result;
				AppHelpers.c.show(result_);
				// When the prompt is shown, result is reached through the popup callback.
				// Returning here keeps result.notifyDone() from also being called directly.
				return;
			}
		}
		result.notifyDone();
	}

	/**
	 * Shows no popup itself: it sends a cash request for the engine's current user, and
	 * ResultDispatcher kind 18 receives the reply together with the loading label, the obtained
	 * items and the result.
	 */
	public static void showList(Inventory el, Callback2 result, SkuItem[] obtained) {
		final TextLabel LOADING = Formatter.format(LogSettings.logger, "loading[i18n]: loading", new StringBuilder(), "...", false);
		
		final ResultDispatcher resultHandler_ = new ResultDispatcher(LOADING, obtained, result, (byte) 18);
		el.getEngine().submitCashRequest(resultHandler_, el.getEngine().value.currentUser());
	}

	// Show Settings
	public static void showSettings(final TaskHandler popup, final NetworkComponentsProvider game, final IdentifiedItem3[] configurations, final Group2[] layouts, final PlayerRecord activeConfiguration) {

		final GameEditorPanel settings = (GameEditorPanel) MarkupText.dictionary.getCachedFont(GameEditorPanel.PANEL_LAYOUT);
		final PopupScreen result = new PopupScreen(settings, (byte) 1);
		settings.dialogHost = new TaskHandler(result, (byte) 19);
		settings.session = game;
		
		final SettingsPage form = settings.settingsPage;
		final QuickJoinEditor values = (QuickJoinEditor) form.view;
		values.setWares(configurations);
		values.rooms = layouts;
		form.bindConfiguration(activeConfiguration);
		
		final Dialog buttons = settings.dialog;
		buttons.setChildState(0, Enabled.DISABLED);
		if (activeConfiguration.key == null) {
			buttons.setChildState(1, Enabled.DISABLED);
		}
		
		result.callback = popup;
		AppHelpers.c.show(result);
	}
	/**
	 * The event editor (kind 2) on an event: the wares, rooms and trophies its lists choose from are
	 * set before the event, as SettingsPage.setEvent needs them.
	 */
	public static void showVideo(final DispatchTask4 popup, final NetworkComponentsProvider game, final Ware[] configurations, final Group2[] layouts, final FriendEntry[] games, final Friend activeConfiguration) {
		// Kind 2, handled by TaskHandler kind 28. Here button 1 depends on the event's owner being
		// null, not on a key.
		final EventEditorDialog settings = (EventEditorDialog) MarkupText.dictionary.getCachedFont(EventEditorDialog.TYPE);
		final PopupScreen result = new PopupScreen(settings, (byte) 2);
		settings.handler = new TaskHandler(result, (byte) 28);
		settings.components = game;
		
		final SettingsPage form = settings.settings;
		final EventEditor values = (EventEditor) form.view;
		values.wares = configurations;
		values.rooms = layouts;
		values.trophies = games;
		form.setEvent(activeConfiguration);
		
		final Dialog buttons = settings.optionGroup;
		buttons.setChildState(0, Enabled.DISABLED);
		if (activeConfiguration.owner == null) {
			buttons.setChildState(1, Enabled.DISABLED);
		}
		
		result.callback = popup;
		AppHelpers.c.show(result);
	}
	/**
	 * showVideo under the name that the event maker's create step calls it by (DataLoadCallback kind
	 * 0): the event editor on the new event, with the wares, rooms and trophies it chooses from.
	 */
	public static void show(final DispatchTask4 popup, final NetworkComponentsProvider game, final Ware[] configurations, final Group2[] layouts, final FriendEntry[] games, final Friend activeConfiguration) {
		showVideo(popup, game, configurations, layouts, games, activeConfiguration);
	}
	/**
	 * Opens the award editor (kind 4), with DispatchTask4 kind 22 as its listener. Only button 0
	 * is disabled, and there is no second-button check as in the other editors.
	 */
	public static void showSound(final DispatchTask4 popup, final NetworkComponentsProvider game, final FriendEntry activeConfiguration) {
		final AwardEditorScreen settings = (AwardEditorScreen) MarkupText.dictionary.getCachedFont(AwardEditorScreen.FACTORY);
		final PopupScreen result = new PopupScreen(settings, (byte) 4);
		settings.listener = new DispatchTask4(result, (byte) 22);
		settings.context = game;
		
		settings.editor.bindOwner(activeConfiguration);
		
		settings.panel.setChildState(0, Enabled.DISABLED);
		
		result.callback = popup;
		AppHelpers.c.show(result);
	}

	/**
	 * showSound under the name that the trophy maker's create step calls it by (ResultDispatcher
	 * kind 9): the award editor on the new trophy, whose fields that kind sets in the order the
	 * editor reads them back (readTrophy: category, owner, name, info, icon, colour, text, value).
	 */
	public static void openMessageEditor(final DispatchTask4 popup, final NetworkComponentsProvider game, final FriendEntry activeConfiguration) {
		showSound(popup, game, activeConfiguration);
	}

	/**
	 * The renderer's popup is this screen (its sprite reads it as layer.popup), and a ServerListener
	 * on this screen is wrapped in the handler that the sprite's button runs (its refresher).
	 */
	public PopupScreen(SceneRenderer server) {
		super(server, (byte) 10);
		// Kind 12 is the one kind setText's SceneRenderer cast accepts.
		this.kind2 = 12;
		server.popup = this;
		ServerListener listener = new ServerListener(this);
		server.sprite.refresher = new ActionHandler6(listener, (byte) 24);
	}

	/**
	 * Builds the content host (kind 0) and, inside it, a results popup (kind 16) for the cached
	 * BattleResultsScreen, driven by a DiplomacyPanelBuilder on the view host. The host keeps the
	 * inner popup as its model, and the inner popup's callback is ActionHandler6 kind 28 on the
	 * host. Neither popup is shown here.
	 */
	public PopupScreen(ViewHost viewHost) {
		super((ContentHostView) MarkupText.dictionary.getCachedFont(ContentHostView.FACTORY), (byte) 10);
		this.kind2 = 0;
		DiplomacyPanelBuilder controller = new DiplomacyPanelBuilder(viewHost);
		ContentHostView host = (ContentHostView) getModel();
		host.x = new ActionHandler6(this, (byte) 27);
		// The results screen is fetched through the host's own delegate cast to Context4, not
		// through MarkupText.dictionary directly.
		BattleResultsScreen results = (BattleResultsScreen) ((Context4) host.delegate).getCachedFont(BattleResultsScreen.RESULTS_TYPE);
		ContentLayout layout = host.layout;
		CompassDirection anchor = layout.anchor;
		Dimension size = layout.size;
		Margin outer = layout.outer;
		Margin inner = layout.inner;
		// The new ResultsLayout gets the host layout's anchor, size and margin objects by
		// reference, so both layouts share the same objects.
		ResultsLayout resultsLayout = new ResultsLayout();
		resultsLayout.anchor = anchor;
		resultsLayout.size = size;
		resultsLayout.outer = outer;
		resultsLayout.inner = inner;
		PopupScreen resultsPopup = new PopupScreen(results, (byte) 16);
		// The results screen's owner action is ActionHandler7 kind 5 on the inner popup.
		results.owner = new ActionHandler7(resultsPopup, (byte) 5);
		results.context = controller;
		results.resultsLayout = resultsLayout;
		host.model = resultsPopup;
		resultsPopup.callback = new ActionHandler6(host, (byte) 28);
	}

	/**
	 * Builds the file dialog (kind 15) on the folder, with TaskDispatcher kind 29 as its handler,
	 * and lists the folder at once. A non-null file name gives save mode: the dirty flag set, the
	 * name row visible and filled, includeSelection and showAll set, and the first button
	 * highlighted. A null name gives choose mode: dirty is cleared and the row is hidden, while
	 * includeSelection and showAll are left as the cached dialog had them.
	 */
	public PopupScreen(FileNode folder, String fileName) {
		super((FilenameDialog) MarkupText.dictionary.getCachedFont(FilenameDialog.TYPE), (byte) 10);
		this.kind2 = 15;
		FilenameDialog dialog = (FilenameDialog) getModel();
		dialog.dialog = new TaskDispatcher(this, (byte) 29);
		ComponentInitializer browser = dialog.selection;
		browser.current = folder;
		CoinsScreenBase node = browser.panel;
		((FileListPanel) node).setDirectory(folder);
		BoxLayoutPanel fileRow = dialog.filenameRow;
		if (fileName != null) {
			dialog.dirty = true;
			fileRow.setVisibility(Visibility.VISIBLE);
			dialog.filenameField.setValue(fileName);
			((FileListPanel) node).getClass();
			browser.includeSelection = true;
			browser.panel.showAll = true;
			enableHighlight(true);
		} else {
			dialog.dirty = false;
			fileRow.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}

}
