/*
 * Screen for finding players or clans. A search field and a country filter sit above two buttons,
 * followed by a results list and a status label, all stacked in root. startSearch hides the
 * results and shows the status label, fills an AccountSettingsEditor with the query, country and
 * mode, and sends it as command 79 on the clan channel with a reply callback. updateButtons shows,
 * hides or highlights the two buttons from the current query and mode.
 */
package unnamed;

public final class FindPlayerScreen extends CoinsScreenBase {
	public final Button userButton;

	public ActionDispatcher5 searchHandler;

	public NetworkComponentsProvider panel;

	public final TextEditor filterList;

	public final WidgetBinder filterModel;

	public final SearchTextField searchField;

	public final ScrollBar resultsPanel;
	/** The label of the button on each result row (WidgetBinder.bindItems); null shows rows without a button. */
	public CharSequence options;

	public final TextLabel4 statusPanel;

	/**
	 * UserType.CLAN makes updateButtons act on the clan button; any other value acts on the user
	 * button.
	 */
	public UserType mode;

	/**
	 * A non-null query hides the other kind's button; null highlights the button for the current
	 * mode instead.
	 */
	public String query;

	public final Button clanButton;

	/**
	 * Vertical box with spacing 4 that holds every part of the screen; getContent returns it.
	 */
	public final BoxLayoutPanel root = AppHelpers.createVerticalBoxSpaced(4);

	public static final StageFactory2 DEFAULT_STYLE = new StageFactory2((byte)16);

	public FindPlayerScreen() {
		super(MarkupText.dictionary, (byte)9);

		searchField = new SearchTextField(this, AppContext.theme.textFieldStyle());
		searchField.setPlaceholder(LogSettings.logger.translate("EnterSearch[i18n]: Enter search") + "...");
		searchField.listener = new TaggedScreenAction(this,(byte)4);

		userButton = new Button(AppContext.theme.buttonStyle(),LogSettings.logger.translate("FindUser[i18n]: Find User"),null,null);
		userButton.action = new FindPlayerAction(this,(byte)0);

		clanButton = new Button(AppContext.theme.buttonStyle(),LogSettings.logger.translate("FindClan[i18n]: Find Clan"),null,null);
		clanButton.action = new FindPlayerAction(this,(byte)1);

		// Sized for one entry per country plus the leading "everywhere" entry, which starts
		// selected.
		filterList = new TextEditor(new BlinkingCaretRenderer(AppContext.theme), Country.ALL.length + 1);
		filterList.addItem(LogSettings.logger.translate("everywhere[i18n]: everywhere"), null, null);
		filterList.select(0);
		for (int i = 0; i < Country.ALL.length; i++) {
			Country c = Country.ALL[i];
			filterList.addItem(LogSettings.logger.translate(c.toString()), null, null);
		}

		filterModel = new WidgetBinder((SettingsScreen2) ((IconLinkResolver)context).resolve(SettingsScreen2.SCREEN_FACTORY));
		filterModel.target = new ActionDispatcher5(this,(byte)10);

		resultsPanel = new ScrollBar((EditorCallback)GameUtils2.createListStyle(AppContext.theme, AppContext.theme), (Content) filterModel);

		statusPanel = new TextLabel4(UiUtils.createSpacer(AppContext.theme, AppContext.theme));
		statusPanel.setVisibility(Visibility.INVISIBLE_GONE);
		// Top block: the search field and the filter form one row and the two buttons another, all
		// wrapped in a thick separator.
		root.addChild(AppHelpers.createThickSeparator(new GameDisplayOptionsPanel("..", new Content[]{
				new GameDisplayOptionsPanel("--", new Content[]{searchField, filterList},(byte)1),
				new GameDisplayOptionsPanel("--", new Content[]{userButton, clanButton},(byte)1)},(byte)2)), false);
		root.addChild(new OrientedPanel(UiUtils.createScroll(AppContext.theme, AppContext.theme),Orientation.HORIZONTAL), false);
		root.addChild(AppHelpers.createVerticalSpacer(1), false);
		// Results and status both take the expandable space; the status label starts gone, and
		// startSearch swaps which of the two is visible.
		root.addChild(resultsPanel, true);
		root.addChild(statusPanel, true);
	}

	@Override
	public final Content getContent() {
		return root;
	}

	public final void updateButtons() {
		userButton.setVisibility(Visibility.VISIBLE);
		userButton.setEnabledState(Enabled.ENABLED);

		clanButton.setVisibility(Visibility.VISIBLE);
		clanButton.setEnabledState(Enabled.ENABLED);

		// Every call first makes both buttons visible and enabled, so only the branch below
		// decides what is hidden or highlighted.
		if (query != null) {
			if (mode != UserType.CLAN) {
				clanButton.setVisibility(Visibility.INVISIBLE_GONE);
			} else {
				userButton.setVisibility(Visibility.INVISIBLE_GONE);
			}
		} else {
			if (mode != UserType.CLAN) {
				userButton.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
			} else {
				clanButton.setEnabledState(Enabled.ENABLED_HIGHLIGHTED);
			}
		}
	}

	public final void startSearch(final UserType mode) {
		resultsPanel.setVisibility(Visibility.INVISIBLE_GONE);
		statusPanel.setVisibility(Visibility.VISIBLE);

		AccountSettingsEditor searchLook = new AccountSettingsEditor();

		// Every optional filter is cleared, so only the type, query and country set below narrow
		// the search.
		searchLook.model = SortKey2.TIME;
		searchLook.enabled = true;
		searchLook.accountMode = null;
		searchLook.permissions = null;
		searchLook.primaryColor = null;
		searchLook.secondaryColor = null;
		searchLook.borderColor = null;
		searchLook.textColor = null;
		searchLook.backgroundColor = null;
		searchLook.layoutParams = null;
		searchLook.country = null;
		searchLook.userType = mode;

		AbstractTextEditor field = searchField;
		// An empty field searches for "*".
		searchLook.query = ((CsvWriter) field.getText()).length <= 0 ? "*" : ((CsvWriter) field.getText()).toString();

		// The country is looked up with index minus one because of the leading "everywhere" entry.
		// Any index above 0 sets a country, so index 1 selects Country.ALL[0]; index 0 searches
		// everywhere.
		searchLook.country = filterList.selectedIndex > 0 ? Country.ALL[filterList.selectedIndex - 1] : null;
		searchLook.model = SortKey2.TIME;
		// model is set again after the query, and enabled ends up false in what gets sent.
		searchLook.enabled = false;

		Listener engine = ((NetworkInitializer)panel.appContext).peerStore;
		UserInfoLoader callback = new ActionCallback(this, mode,(byte)3);

		ConnectionManager d = engine.clanChannel;
		try {
			StreamWrapper s = d.openStream();
			s.writeCommand((byte) 79);

			// The two longs, 0 then 50, are written ahead of the encoded search settings.
			s.writeLong(0L);
			s.writeLong(50L);
			AccountSettingsEditor.CODEC.write(s, searchLook);
			s.finish(false);

			// The stream is closed with a handler that carries the channel and the reply callback.
			s.closeWith(new TaggedHolder((byte) 16, d, callback, false));
		} catch (Exception e) {
			// Any failure while opening or writing the stream reaches the callback through
			// onFailure instead of propagating.
			callback.onFailure(e);
		}
	}
}
