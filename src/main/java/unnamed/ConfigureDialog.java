/*
 * Builds modal editors for a map scenario, chosen by constructor: a nation, a background music
 * track, a coalition, or a province. Each is a vertical column of rows, every row a label padded
 * to width 180 beside its input, followed by a spacer and a highlighted Apply button. The button's
 * action object is handed this dialog, each input widget, the edited item and the map editor, plus
 * the recorder callback in all but the province form. A null nation, track or coalition leaves the
 * inputs empty or at defaults; onApplied closes the dialog.
 */
package unnamed;

public final class ConfigureDialog extends BundleDialog {

	/**
	 * Culture row index used when no listed culture matches the nation, or there is no nation. It
	 * is shared by every dialog instance, and index 0 is used instead once it is not below the
	 * number of listed cultures.
	 */
	public static int defaultCultureIndex;


	/**
	 * Nation editor: three name fields, a culture choice, icon, flag and king image pickers, and a
	 * color picker, each seeded from the given nation when it is non-null.
	 */
	public ConfigureDialog(ActionRecorder callback, MapEditor mapView, TranslationEntry nation) {
		super(Localizer.logger.translate("ConfigureNation[i18n]: Configure Nation"));

		BoxLayoutPanel rows = UiFactory.createVerticalBoxSpaced(16);
		// Rows scroll inside a 450 by 420 box, taller than the 450 by 340 box of the music and
		// coalition forms.
		Element2 scrollBox = UiFactory.createFilledBox(new ScrollBar(rows), 450, 420);
		this.setContent(scrollBox);

		MultiplayerSetupScreen nameField = new MultiplayerSetupScreen(Integer.MAX_VALUE);
		// A null nation leaves the field with no display text.
		nameField.setDisplayText(nation != null ? nation.name : null);
		nameField.setDescription("e.g. \"Roman Empire\"");
		Element2 nameLabel = UiFactory.createPaddingBox(
			UiFactory.createLeftMiddleBox(
				new Label(
					Localizer.logger.translate("Name[i18n]: Name")
				)
			),
			180, 0
		);
		// The layout pattern holds one character per cell and matches the element count: two cells
		// here, three for the king row.
		rows.addChild(
			new ColumnLayout(".-", new Element2[]{nameLabel, nameField}, (byte) 1),
			false
		);

		MultiplayerSetupScreen peopleField = new MultiplayerSetupScreen(Integer.MAX_VALUE);
		peopleField.setDisplayText(nation != null ? nation.label : null);
		peopleField.setDescription("e.g. \"Romans\"");
		Element2 peopleLabel = UiFactory.createPaddingBox(
			UiFactory.createLeftMiddleBox(
				new Label(
					Localizer.logger.translate("NamePeople[i18n]: Name (People)")
				)
			),
			180, 0
		);
		rows.addChild(
			new ColumnLayout(".-", new Element2[]{peopleLabel, peopleField}, (byte) 1),
			false
		);

		MultiplayerSetupScreen adjectiveField = new MultiplayerSetupScreen(Integer.MAX_VALUE);
		adjectiveField.setDisplayText(nation != null ? nation.title : null);
		adjectiveField.setDescription("e.g. \"Roman\"");
		Element2 adjectiveLabel = UiFactory.createPaddingBox(
			UiFactory.createLeftMiddleBox(
				new Label(
					Localizer.logger.translate("NameAdjective[i18n]: Name (Adjective)")
				)
			),
			180, 0
		);
		rows.addChild(
			new ColumnLayout(".-", new Element2[]{adjectiveLabel, adjectiveField}, (byte) 1),
			false
		);

		// Without a nation the color picker starts from -1 instead of the nation's index.
		int colorValue = nation != null ? nation.index : -1;

		WidgetBinder colorPicker = new WidgetBinder(colorValue);

		ScenarioMap scenario = mapView.map;

		// The box is sized for every alliance in the current view, though only enabled ones are
		// added below.
		SelectBox cultureBox = new SelectBox(mapView.getCurrentView().getAllianceCount());
		boolean cultureSelected = false;

		// cultures grows in step with cultureBox, so item k of the box is culture k of this list.
		// The Apply action receives both, and this pairing holds only while items are appended to
		// the two together.
		ObjectList cultures = new ObjectList(mapView.getCurrentView().getAllianceCount(), 0);
		for (int i = 0; i < mapView.getCurrentView().getAllianceCount(); i++) {
			Cap culture = mapView.getCurrentView().getAlliance(i);

			// Disabled alliances are skipped in both lists, so box indices are not alliance
			// indices: with alliances A (disabled), B and C, B sits at index 0.
			if (culture.enabled) {
				cultureBox.addItemWithActions(culture.toString(), null, null);
				cultures.add(culture);

				if (nation != null) {
					for (int j = 0; j < nation.items.length; j++) {
						if (nation.items[j].equals(culture)) {
							// The item just added is the last one, hence getItemCount() - 1. The
							// break leaves only the inner loop, so if the nation lists several
							// enabled cultures the last in view order wins. With enabled A, B, C
							// and nation items {C, A}, index 0 is selected, then index 2, which
							// remains.
							cultureBox.setSelectedIndex(cultureBox.getItemCount() - 1);
							cultureSelected = true;
							break;
						}
					}
				}
			}
		}
		// This is the fallback when nothing matched, including a null nation. With
		// defaultCultureIndex 5 and three cultures the first culture (index 0) is chosen; with 1,
		// the second.
		if (!cultureSelected) {
			if (defaultCultureIndex < cultureBox.getItemCount()) {
				cultureBox.setSelectedIndex(defaultCultureIndex);
			} else {
				cultureBox.setSelectedIndex(0);
			}
		}

		Element2 cultureLabel = UiFactory.createPaddingBox(
			UiFactory.createLeftMiddleBox(
				new Label(
					Localizer.logger.translate("Culture[i18n]: Culture")
				)
			),
			180, 0
		);
		// The culture box alone is padded to width 120 and then wrapped in a left-middle box
		// before going into the row.
		Element2 cultureCell = UiFactory.createPaddingBox(cultureBox, 120, 0);
		rows.addChild(
			new ColumnLayout(
				".-",
				new Element2[]{
					cultureLabel,
					UiFactory.createLeftMiddleBox(
						cultureCell
					)
				},
				(byte) 1
			),
			false
		);

		// Each image picker is built from a PanelState of four numbers; only the icon's state also
		// gets an event region from ActionHandler.createRegion.
		PanelState iconInsets = PanelState.of(32, 32, 32, 32);
		iconInsets.cache.event = ActionHandler.createRegion(32, 32, 0, 0, 32, 32);

		ConfigPanel2 iconPicker = new ConfigPanel2(iconInsets);
		PanelState flagInsets = PanelState.of(36, 36, 18, 18);

		ConfigPanel2 flagPicker = new ConfigPanel2(flagInsets);
		PanelState kingInsets = PanelState.of(16, 16, 16, 16);

		ConfigPanel2 kingPicker = new ConfigPanel2(kingInsets);

		// All three pickers open the same store, from the same path and name, each through its own
		// openStore call.
		iconPicker.setSource(
				NavigationController.getSession().stores.openStore(
					ClientSession.getPaths().resolve(
						StorageRoot.STORE_CONF,
						"mod/sample/sample-actors/"
					),
					"pack-asset-actors"
				)
		);
		// Only the icon picker carries a payload, an analyzer holding the color picker; the flag
		// and king pickers have none.
		iconPicker.payload = new DominantColorAnalyzer(colorPicker);

		Element2 iconLabel = UiFactory.createPaddingBox(
			UiFactory.createLeftMiddleBox(
				new Label(
					Localizer.logger.translate("Icon[i18n]: Icon") + " (32x32px)"
				)
			),
			180, 0
		);
		Element2 iconCell = UiFactory.createLeftMiddleBox(iconPicker);
		rows.addChild(
			new ColumnLayout(
				".-",
				new Element2[]{iconLabel, iconCell},
				(byte) 1
			),
			false
		);

		if (nation != null) {
			// Existing images are loaded after the row is added; getNationImages is looked up once
			// per picker, three times in all.
			iconPicker.setImage(scenario.mapInfo.getNationImages(nation).icon);
		}

		flagPicker.setSource(
			NavigationController.getSession().stores.openStore(
				ClientSession.getPaths().resolve(
					StorageRoot.STORE_CONF,
					"mod/sample/sample-actors/"
				),
				"pack-asset-actors"
			)
		);

		Element2 flagLabel = UiFactory.createPaddingBox(
			UiFactory.createLeftMiddleBox(
				new Label(
					Localizer.logger.translate("Flag[i18n]: Flag") + " (36x18px)"
				)
			),
			180, 0
		);
		Element2 flagCell = UiFactory.createLeftMiddleBox(flagPicker);
		rows.addChild(
			new ColumnLayout(
				".-",
				new Element2[]{flagLabel, flagCell},
				(byte) 1
			),
			false
		);

		if (nation != null) {
			flagPicker.setImage(scenario.mapInfo.getNationImages(nation).flag);
		}

		kingPicker.setSource(
			NavigationController.getSession().stores.openStore(
				ClientSession.getPaths().resolve(
					StorageRoot.STORE_CONF,
					"mod/sample/sample-actors/"
				),
				"pack-asset-actors"
			)
		);

		Element2 kingLabel = UiFactory.createPaddingBox(
			UiFactory.createLeftMiddleBox(
				new Label(
					Localizer.logger.translate("King[i18n]: King") + " (16x16px)"
				)
			),
			180, 0
		);
		Element2 kingCell = UiFactory.createLeftMiddleBox(kingPicker);
		Element2 kingHint = UiFactory.createLeftMiddleBox(
			UiFactory.createColorBox(
				-2130706433,
				new Label(
					Localizer.logger.translate("OptionalDefaultsToCrownETC[i18n]: Optional: Defaults to Crown.")
				)
			)
		);
		// The king row alone has three cells (pattern "..-"): label, picker, and a hint on a
		// tinted box saying the image is optional.
		rows.addChild(
			new ColumnLayout(
				"..-",
				new Element2[]{kingLabel, kingCell, kingHint},
				(byte) 1
			),
			false
		);

		if (nation != null) {
			kingPicker.setImage(scenario.mapInfo.getNationImages(nation).king);
		}

		Element2 colorLabel = UiFactory.createPaddingBox(
			UiFactory.createLeftMiddleBox(
				new Label(
					Localizer.logger.translate("Color[i18n]: Color")
				)
			),
			180, 0
		);
		Element2 colorCell = UiFactory.createLeftMiddleBox(colorPicker);
		rows.addChild(
			new ColumnLayout(
				".-",
				new Element2[]{colorLabel, colorCell},
				(byte) 1
			),
			false
		);

		// The spacer is the only child of rows added with the flag true; it separates the inputs
		// from the Apply button that follows.
		rows.addChild(UiFactory.createEmptySpacer(), true);

		Button applyButton = new Button(
			Localizer.logger.translate("Apply[i18n]: Apply")
		);
		applyButton.setStyle(Enabled.ENABLED_HIGHLIGHTED);
		// The action gets the widgets themselves rather than their current values, along with
		// cultures and cultureBox whose indices line up, the possibly null nation, the editor and
		// the callback.
		CommitAction applyAction = new CommitAction(
			this,
			nameField,
			peopleField,
			adjectiveField,
			colorPicker,
			iconPicker,
			flagPicker,
			kingPicker,
			cultures,
			cultureBox,
			nation,
			mapView,
			callback
		);
		applyButton.action = applyAction;
		rows.addChild(
			UiFactory.createCenterMiddleBox(
				UiFactory.createPaddingBox(applyButton, 120, 0)
			),
			false
		);
	}

	/**
	 * Music editor: a display name, an MP3 chooser, and a minimum and maximum year, seeded from
	 * the given track when it is non-null.
	 */
	public ConfigureDialog(ActionRecorder callback, MapEditor mapView, LocalizedText track) {
		super(Localizer.logger.translate("ConfigureBackgroundMusic[i18n]: Configure Background Music"));

		BoxLayoutPanel rows = UiFactory.createVerticalBoxSpaced(16);
		Element2 scrollBox = UiFactory.createFilledBox(new ScrollBar(rows), 450, 340);
		this.setContent(scrollBox);

		TextBuffer nameField = new TextBuffer(Integer.MAX_VALUE);
		String trackText = track != null ? track.text : null;
		String displayName = trackText != null ? GdxUtils.translateText(trackText) : null;
		// A null track, or a track with null text, yields an empty string; otherwise the stored
		// text is passed through translateText before it is shown.
		nameField.setText(displayName == null ? "" : displayName);
		nameField.setPlaceholder("e.g. \"Mozart Nr. 40\"");
		Element2 nameLabel = UiFactory.createPaddingBox(
			UiFactory.createLeftMiddleBox(
				new Label(
					Localizer.logger.translate("Name[i18n]: Name")
				)
			),
			180, 0
		);
		rows.addChild(
			new ColumnLayout(".-", new Element2[]{nameLabel, nameField}, (byte) 1),
			false
		);

		MediaType mediaType = MediaType.MP3;

		// The chooser comes from the application context's factory. musicSelector wraps it and is
		// the widget placed in the row and handed to Apply. The list owner's label is cleared
		// before the chooser is configured.
		ListScreen3 musicChooser = (ListScreen3)(AppContext.context.create(ListScreen3.FACTORY));
		DelegatingView2 musicList = musicChooser.list;
		ContinentSelector musicSelector = new ContinentSelector(musicChooser);

		((RemoveContentDialog)(musicList.owner)).updateLabel(null);
		musicChooser.model = mediaType;
		musicChooser.handler = new PlayerKickHandler(musicSelector);
		// Music is browsed from the default store named pack-asset, not from the mod paths used by
		// the image pickers.
		musicChooser.scroller = NavigationController.getSession().stores.openDefaultStore("pack-asset");

		Element2 musicLabel = UiFactory.createPaddingBox(
			UiFactory.createLeftMiddleBox(
				new Label(
					Localizer.logger.translate("Music[i18n]: Music") + " (MP3)"
				)
			),
			180, 0
		);
		rows.addChild(
			new ColumnLayout(
				".-",
				new Element2[]{
					musicLabel,
					UiFactory.createLeftMiddleBox(
						musicSelector
					)
				},
				(byte) 1
			),
			false
		);

		if (track != null) {
			// The track's key must be present in the map's mapData, because its entry is
			// dereferenced directly to fetch the melody shown in the list owner's label.
			SoundResource melody = mapView.map.mapInfo.mapData.get(track.key).melody;
			((RemoveContentDialog)(musicList.owner)).updateLabel(melody);
		}

		SelectBox minYearBox = new SelectBox();
		// Builds 20001 entries, one per year from -10000 to 10000, so index = year + 10000. Years
		// up to 0 are shown as 1 - year BC: index 0 is year -10000, "10001 BC"; index 10000 is
		// year 0, "1 BC"; index 10001 is year 1, "1 AD".
		for (int year = -10000; year <= 10000; year++) {
			if (year <= 0) {
				minYearBox.addItemWithActions(Integer.toString(1 - year) + " BC", null, null);
			} else {
				minYearBox.addItemWithActions(Integer.toString(year) + " AD", null, null);
			}
		}
		Element2 minYearLabel = UiFactory.createPaddingBox(
			UiFactory.createLeftMiddleBox(
				new Label(
					Localizer.logger.translate("YearMinimum[i18n]: Year Minimum")
				)
			),
			180, 0
		);
		rows.addChild(
			new ColumnLayout(".-", new Element2[]{minYearLabel, minYearBox}, (byte) 1),
			false
		);

		if (track != null) {
			// Turns the stored year back into an index with the same offset: a start of -500 gives
			// index 9500, "501 BC".
			minYearBox.setSelectedIndex(track.start + 10000);
		} else {
			// With no track the earliest year, index 0, is selected.
			minYearBox.setSelectedIndex(0);
		}

		// Built exactly like the minimum list, so both boxes share the same year-to-index mapping.
		SelectBox maxYearBox = new SelectBox();
		for (int year = -10000; year <= 10000; year++) {
			if (year <= 0) {
				maxYearBox.addItemWithActions(Integer.toString(1 - year) + " BC", null, null);
			} else {
				maxYearBox.addItemWithActions(Integer.toString(year) + " AD", null, null);
			}
		}
		Element2 maxYearLabel = UiFactory.createPaddingBox(
			UiFactory.createLeftMiddleBox(
				new Label(
					Localizer.logger.translate("YearMaximum[i18n]: Year Maximum")
				)
			),
			180, 0
		);
		rows.addChild(
			new ColumnLayout(".-", new Element2[]{maxYearLabel, maxYearBox}, (byte) 1),
			false
		);

		if (track != null) {
			// track.length holds the maximum year here: a value of 1900 selects index 11900, "1900
			// AD".
			maxYearBox.setSelectedIndex(track.length + 10000);
		} else {
			// With no track the latest year, index 20000 ("10000 AD"), is selected, so the default
			// range spans the whole list.
			maxYearBox.setSelectedIndex(maxYearBox.getItemCount() - 1);
		}

		rows.addChild(UiFactory.createEmptySpacer(), true);

		Button applyButton = new Button(
			Localizer.logger.translate("Apply[i18n]: Apply")
		);
		applyButton.setStyle(Enabled.ENABLED_HIGHLIGHTED);
		// Receives the name field, the music selector and both year boxes, together with the
		// possibly null track, the editor and the callback.
		DialogSubmitAction applyAction = new DialogSubmitAction(
			this,
			nameField,
			musicSelector,
			minYearBox,
			maxYearBox,
			track,
			mapView,
			callback
		);
		applyButton.action = applyAction;
		rows.addChild(
			UiFactory.createCenterMiddleBox(
				UiFactory.createPaddingBox(applyButton, 120, 0)
			),
			false
		);
	}

	/**
	 * Coalition editor: name, people name, icon and flag pickers, and a color, seeded from the
	 * coalition when it is non-null. It has no adjective, culture or king rows, and its pickers
	 * browse the groups store rather than the actors store.
	 */
	public ConfigureDialog(ActionRecorder callback, MapEditor mapView, KeyedItem coalition) {
		super(Localizer.logger.translate("ConfigureCoalition[i18n]: Configure Coalition"));

		BoxLayoutPanel rows = UiFactory.createVerticalBoxSpaced(16);
		Element2 scrollBox = UiFactory.createFilledBox(new ScrollBar(rows), 450, 340);
		this.setContent(scrollBox);

		MultiplayerSetupScreen nameField = new MultiplayerSetupScreen(Integer.MAX_VALUE);
		nameField.setDisplayText(coalition != null ? coalition.name : null);
		nameField.setDescription("e.g. \"Rebels\"");
		Element2 nameLabel = UiFactory.createPaddingBox(
			UiFactory.createLeftMiddleBox(
				new Label(
					Localizer.logger.translate("Name[i18n]: Name")
				)
			),
			180, 0
		);
		rows.addChild(
			new ColumnLayout(".-", new Element2[]{nameLabel, nameField}, (byte) 1),
			false
		);

		MultiplayerSetupScreen peopleField = new MultiplayerSetupScreen(Integer.MAX_VALUE);
		peopleField.setDisplayText(coalition != null ? coalition.peopleName : null);
		peopleField.setDescription("e.g. \"Rebels\"");
		Element2 peopleLabel = UiFactory.createPaddingBox(
			UiFactory.createLeftMiddleBox(
				new Label(
					Localizer.logger.translate("NamePeople[i18n]: Name (People)")
				)
			),
			180, 0
		);
		rows.addChild(
			new ColumnLayout(".-", new Element2[]{peopleLabel, peopleField}, (byte) 1),
			false
		);

		// Without a coalition the color picker starts from -1.
		WidgetBinder colorPicker = new WidgetBinder(coalition != null ? coalition.color : -1);
		PanelState iconInsets = PanelState.of(32, 32, 32, 32);

		ConfigPanel2 iconPicker = new ConfigPanel2(iconInsets);
		// Coalition flags are square, 24 by 24, unlike the 36 by 18 nation flag; neither picker
		// here gets an event region or a payload.
		PanelState flagInsets = PanelState.of(24, 24, 24, 24);

		ConfigPanel2 flagPicker = new ConfigPanel2(flagInsets);

		iconPicker.setSource(
			NavigationController.getSession().stores.openStore(
				ClientSession.getPaths().resolve(
					StorageRoot.STORE_CONF,
					"mod/sample/sample-groups/"
				),
				"pack-asset-groups"
			)
		);

		Element2 iconLabel = UiFactory.createPaddingBox(
			UiFactory.createLeftMiddleBox(
				new Label(
					Localizer.logger.translate("Icon[i18n]: Icon") + " (32x32px)"
				)
			),
			180, 0
		);
		Element2 iconCell = UiFactory.createLeftMiddleBox(iconPicker);
		rows.addChild(
			new ColumnLayout(".-", new Element2[]{iconLabel, iconCell}, (byte) 1),
			false
		);

		if (coalition != null) {
			// Images come from getCoalitionImages, looked up once for each picker.
			iconPicker.setImage(mapView.map.mapInfo.getCoalitionImages(coalition).icon);
		}

		flagPicker.setSource(
			NavigationController.getSession().stores.openStore(
				ClientSession.getPaths().resolve(
					StorageRoot.STORE_CONF,
					"mod/sample/sample-groups/"
				),
				"pack-asset-groups"
			)
		);

		Element2 flagLabel = UiFactory.createPaddingBox(
			UiFactory.createLeftMiddleBox(
				new Label(
					Localizer.logger.translate("Flag[i18n]: Flag") + " (24x24px)"
				)
			),
			180, 0
		);
		Element2 flagCell = UiFactory.createLeftMiddleBox(flagPicker);
		rows.addChild(
			new ColumnLayout(".-", new Element2[]{flagLabel, flagCell}, (byte) 1),
			false
		);

		if (coalition != null) {
			flagPicker.setImage(mapView.map.mapInfo.getCoalitionImages(coalition).flag);
		}

		Element2 colorLabel = UiFactory.createPaddingBox(
			UiFactory.createLeftMiddleBox(
				new Label(
					Localizer.logger.translate("Color[i18n]: Color")
				)
			),
			180, 0
		);
		Element2 colorCell = UiFactory.createLeftMiddleBox(colorPicker);
		rows.addChild(
			new ColumnLayout(".-", new Element2[]{colorLabel, colorCell}, (byte) 1),
			false
		);

		rows.addChild(UiFactory.createEmptySpacer(), true);

		Button applyButton = new Button(
			Localizer.logger.translate("Apply[i18n]: Apply")
		);
		applyButton.setStyle(Enabled.ENABLED_HIGHLIGHTED);
		// The action gets the two name fields, the color picker, both image pickers, the possibly
		// null coalition, the editor and the callback.
		DeferredAction2 applyAction = new DeferredAction2(
			this,
			nameField,
			peopleField,
			colorPicker,
			iconPicker,
			flagPicker,
			coalition,
			mapView,
			callback
		);
		applyButton.action = applyAction;
		rows.addChild(
			UiFactory.createCenterMiddleBox(
				UiFactory.createPaddingBox(applyButton, 120, 0)
			),
			false
		);
	}

	/**
	 * Province editor: a custom name, a polar toggle and, for land only, a river toggle. The
	 * province must be non-null because its fields are read directly, and no callback is taken.
	 */
	public ConfigureDialog(MapEditor mapView, Province province) {
		super(Localizer.logger.translate("EditProvince[i18n]: Edit Province"));

		// Here rows sits inside an outer box with spacing 4, fixed at 480 by 310 with no scroll
		// bar, and the Apply button is added to outer instead of rows.
		BoxLayoutPanel outer = UiFactory.createVerticalBoxSpaced(4);
		Element2 outerBox = UiFactory.createFilledBox(outer, 480, 310);
		this.setContent(outerBox);

		BoxLayoutPanel rows = UiFactory.createVerticalBoxSpaced(16);
		outer.addChild(rows, true);

		// The name field is built from a style the application context creates, rather than from
		// Integer.MAX_VALUE as in the other forms.
		MultiplayerSetupScreen nameField = new MultiplayerSetupScreen((ChartPanel2)(AppContext.context.create(ChartPanel2.DEFAULT_STYLE)));
		nameField.setDisplayText(province.customName);
		Element2 nameLabel = UiFactory.createPaddingBox(
			UiFactory.createLeftMiddleBox(
				new Label(
					Localizer.logger.translate("Name[i18n]: Name")
				)
			),
			180, 0
		);
		rows.addChild(
			new ColumnLayout(".-", new Element2[]{nameLabel, nameField}, (byte) 1),
			false
		);

		PressableButton polarToggle = new PressableButton();
		// The toggle starts on only for Climate.NORTH_POLAR; every other climate starts it off.
		polarToggle.toggled = province.region.climate == Climate.NORTH_POLAR;
		Element2 polarLabel = UiFactory.createPaddingBox(
			UiFactory.createLeftMiddleBox(
				new Label(
					Localizer.logger.translate("Polarsnowy[i18n]: Polar (snowy)")
				)
			),
			180, 0
		);
		Element2 polarCell = UiFactory.createLeftMiddleBox(polarToggle);
		rows.addChild(
			new ColumnLayout(".-", new Element2[]{polarLabel, polarCell}, (byte) 1),
			false
		);

		// Water provinces get no river row, so riverToggle stays null and the Apply action
		// receives that null.
		PressableButton riverToggle = null;
		if (!province.type.isWater()) {
			riverToggle = new PressableButton();
			riverToggle.toggled = province.hasFeature(Biome.RIVER);

			Element2 riverLabel = UiFactory.createPaddingBox(
				UiFactory.createLeftMiddleBox(
					new Label(
						Localizer.logger.translate("River[i18n]: River")
					)
				),
				180, 0
			);
			Element2 riverCell = UiFactory.createLeftMiddleBox(riverToggle);
			rows.addChild(
				new ColumnLayout(".-", new Element2[]{riverLabel, riverCell}, (byte) 1),
				false
			);
		}

		rows.addChild(UiFactory.createEmptySpacer(), true);

		Button applyButton = new Button(
			Localizer.logger.translate("Apply[i18n]: Apply")
		);
		applyButton.setStyle(Enabled.ENABLED_HIGHLIGHTED);
		// Unlike the other forms, this action gets no callback, only the widgets, the editor, the
		// province and a fixed byte 2.
		AdminRequestTask applyAction = new AdminRequestTask(
			this,
			nameField,
			polarToggle,
			riverToggle,
			mapView,
			province,
			(byte)(2)
		);
		applyButton.action = applyAction;
		outer.addChild(
			UiFactory.createCenterMiddleBox(
				UiFactory.createPaddingBox(applyButton, 120, 0)
			),
			false
		);
	}

	/**
	 * Sets only the title; no content is installed.
	 */
	public ConfigureDialog(String title) {
		super(title);
	}

	/** Sets a layout element as the dialog's body; the element must be a Content. */
	public final void setContent(Element2 content) {
		setContent((Content) content);
	}

	/** The province edits were applied without error: the dialog has done its job and closes. */
	public final void onApplied() {
		this.close();
	}

}
