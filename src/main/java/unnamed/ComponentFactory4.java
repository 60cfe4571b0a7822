/*
 * Maps a one-byte kind, fixed at construction, to a screen or panel. create builds the component
 * for that kind from the given context, and getType returns the static type key of the same class,
 * so the two switches must keep the same kind-to-class pairing. Kinds 0 to 29 each have their own
 * entry, and any other value falls to ListPanel in both methods. Most kinds just call a
 * constructor, but kinds 22 and 27 build their screens in place: a paged battle-results view with
 * previous, next and close buttons, and a payment dialog with a Payment tab and a Purchase tab.
 */
package unnamed;

public final class ComponentFactory4 implements ScreenProvider {
	/**
	 * Selector read by both create and getType; it never changes after construction.
	 */
	public final byte kind;

	public static ColorBox wrapWithDuration(TextWidget2 widget, TextWidget2 other, int color) {
		return GameUtils2.wrapWithDuration(widget, other, color);
	}

	public ComponentFactory4(byte b){
		this.kind = b;
	}

	@Override
	public DelegatingWrapper create(Context4 context) {
		switch(this.kind) {
		case 0:{
			return new GameMenuScreen(context);
		}
		case 1:{
			return new ToolbarPanel(context);
		}
		case 2:{
			return new ListPanel4(context, (byte)9);
		}
		case 3:{
			return new NewImageDialog(context);
		}
		case 4:{
			return new TimeControlPanel(context);
		}
		case 5:{
			return new BalloonEditAction(context, (byte)9);
		}
		case 6:{
			return new StatTablePanel(context, (byte)9);
		}
		case 7:{
			return new EditorMenuBar(context);
		}
		case 8:{
			return new RhythmEditorPanel(context);
		}
		case 9:{
			return new CropBalloonSettingsPanel(context);
		}
		case 10:{
			return new InterpolationPanel(context);
		}
		case 11:{
			return new ScenarioScreen(context);
		}
		case 12:{
			return new GameScreen4(context);
		}
		case 13:{
			return new FrameEditorPanel(context);
		}
		case 14:{
			return new MapScreen3(context);
		}
		case 15:{
			return new MapZoomPanel(context);
		}
		case 16:{
			return new EditorPanel(context);
		}
		case 17:{
			return new SceneView2(context);
		}
		case 18:{
			return new PanelSource(context, (byte)9);
		}
		case 19:{
			return new ToolPanel(context);
		}
		case 20:{
			return new GridStylePanel(context);
		}
		case 21:{
			return new TournamentPopupScreen(context, (byte)9);
		}
		case 22:{
			// Kind 22: the screen is created first so that the list, the button actions and the
			// content listener can all point back to it.
			BattleResultsScreen screen = new BattleResultsScreen(context, (byte)9);
			// This list receives three rows below and reaches the screen only through
			// content.panel at the end, not by being added to the screen directly.
			ListContainer list = new BattleResultsList(screen, (byte)1);
			// One glyph shape is shared by all seven drawables of the previous button; only the
			// first two are wrapped in a MarginWrapper of 2 on every side.
			AbstractLayoutSpec prevGlyph = UiFactory.createGlyphShape('<', 44f, 44f);
			Object noValue = Resources.NO_VALUE;
			// Zero insets, a 48 by 48 size and IntOption 0 are repeated unchanged for all three
			// buttons.
			Insets2 prevInsets = Insets2.of(0, 0, 0, 0);
			Dimension prevSize = Dimension.ofSize(48, 48);
			IntOption prevOption = IntOption.of(0);
			Font defaultFont = Colors.DEFAULT_FONT;
			SoundPlayer prevSound = ActionHandler.INSTANCE.createSound();
			TextMeasurer prevFont = ActionHandler.INSTANCE.getFont();
			TextMeasurer prevAltFont = ActionHandler.INSTANCE.getFont();
			LabelPosition labelPosition = LabelPosition.TEXT_C_VIEW_L;
			Dimension prevOffset1 = Dimension.ofPosition(0, 0);
			ScaledImageDrawable prevImage1 = new ScaledImageDrawable(prevGlyph, -9408400);
			MarginWrapper prevMargin1 = new MarginWrapper(prevImage1, 2, 2, 2, 2);
			Dimension prevOffset2 = Dimension.ofPosition(0, 0);
			ScaledImageDrawable prevImage2 = new ScaledImageDrawable(prevGlyph, -9408400);
			MarginWrapper prevMargin2 = new MarginWrapper(prevImage2, 2, 2, 2, 2);
			Dimension prevOffset3 = Dimension.ofPosition(0, 0);
			ScaledImageDrawable prevImage3 = new ScaledImageDrawable(prevGlyph, -986896);
			Dimension prevOffset4 = Dimension.ofPosition(0, 0);
			ScaledImageDrawable prevImage4 = new ScaledImageDrawable(prevGlyph, -986896);
			Dimension prevOffset5 = Dimension.ofPosition(0, 0);
			ScaledImageDrawable prevImage5 = new ScaledImageDrawable(prevGlyph, -1);
			Dimension prevOffset6 = Dimension.ofPosition(0, 0);
			ScaledImageDrawable prevImage6 = new ScaledImageDrawable(prevGlyph, -1);
			Dimension prevOffset7 = Dimension.ofPosition(0, 0);
			ScaledImageDrawable prevImage7 = new ScaledImageDrawable(prevGlyph, -16777216);
			// LabelLayout takes insets, size, option, sound, two fonts and the label position,
			// then seven groups of a zero, an offset and a drawable, in the order they are built
			// above.
			LabelLayout prevLayout = new LabelLayout(prevInsets, prevSize, prevOption, prevSound, prevFont, prevAltFont, labelPosition, 0, prevOffset1, prevMargin1, 0, prevOffset2, prevMargin2, 0, prevOffset3, prevImage3, 0, prevOffset4, prevImage4, 0, prevOffset5, prevImage5, 0, prevOffset6, prevImage6, 0, prevOffset7, prevImage7);
			Resources prevResources = new Resources(prevLayout);
			Button previousButton = new Button(prevResources, null, null, null);
			screen.previousButton = previousButton;
			// The same ActionRunnable3 class serves all three buttons and its byte picks the
			// action: 0 on the previous button, 1 on next and 2 on close.
			previousButton.action = new ActionRunnable3(screen, (byte)0);
			// The page container is a vertical box with spacing 10; it is stored on the screen and
			// later placed between the two button rows.
			BoxLayoutPanel pageContainer = screen.pageContainer = UiFactory.createVerticalBoxSpaced(10);
			screen.currentPage = -1;
			// The next button repeats the previous button's construction with a '>' glyph and its
			// own sound, fonts and drawables; of these objects only labelPosition is shared
			// between buttons.
			AbstractLayoutSpec nextGlyph = UiFactory.createGlyphShape('>', 44f, 44f);
			Insets2 nextInsets = Insets2.of(0, 0, 0, 0);
			Dimension nextSize = Dimension.ofSize(48, 48);
			IntOption nextOption = IntOption.of(0);
			SoundPlayer nextSound = ActionHandler.INSTANCE.createSound();
			TextMeasurer nextFont = ActionHandler.INSTANCE.getFont();
			TextMeasurer nextAltFont = ActionHandler.INSTANCE.getFont();
			Dimension nextOffset1 = Dimension.ofPosition(0, 0);
			ScaledImageDrawable nextImage1 = new ScaledImageDrawable(nextGlyph, -9408400);
			MarginWrapper nextMargin1 = new MarginWrapper(nextImage1, 2, 2, 2, 2);
			Dimension nextOffset2 = Dimension.ofPosition(0, 0);
			ScaledImageDrawable nextImage2 = new ScaledImageDrawable(nextGlyph, -9408400);
			MarginWrapper nextMargin2 = new MarginWrapper(nextImage2, 2, 2, 2, 2);
			Dimension nextOffset3 = Dimension.ofPosition(0, 0);
			ScaledImageDrawable nextImage3 = new ScaledImageDrawable(nextGlyph, -986896);
			Dimension nextOffset4 = Dimension.ofPosition(0, 0);
			ScaledImageDrawable nextImage4 = new ScaledImageDrawable(nextGlyph, -986896);
			Dimension nextOffset5 = Dimension.ofPosition(0, 0);
			ScaledImageDrawable nextImage5 = new ScaledImageDrawable(nextGlyph, -1);
			Dimension nextOffset6 = Dimension.ofPosition(0, 0);
			ScaledImageDrawable nextImage6 = new ScaledImageDrawable(nextGlyph, -1);
			Dimension nextOffset7 = Dimension.ofPosition(0, 0);
			ScaledImageDrawable nextImage7 = new ScaledImageDrawable(nextGlyph, -16777216);
			LabelLayout nextLayout = new LabelLayout(nextInsets, nextSize, nextOption, nextSound, nextFont, nextAltFont, labelPosition, 0, nextOffset1, nextMargin1, 0, nextOffset2, nextMargin2, 0, nextOffset3, nextImage3, 0, nextOffset4, nextImage4, 0, nextOffset5, nextImage5, 0, nextOffset6, nextImage6, 0, nextOffset7, nextImage7);
			Resources nextResources = new Resources(nextLayout);
			Button nextButton = new Button(nextResources, null, null, null);
			screen.nextButton = nextButton;
			nextButton.action = new ActionRunnable3(screen, (byte)1);
			// The close button uses a larger 46 glyph and margins of 1 instead of 2. Unlike the
			// other two buttons it is not stored on the screen; only its action holds the screen.
			AbstractLayoutSpec closeGlyph = UiFactory.createGlyphShape('\u00D7', 46f, 46f);
			Insets2 closeInsets = Insets2.of(0, 0, 0, 0);
			Dimension closeSize = Dimension.ofSize(48, 48);
			IntOption closeOption = IntOption.of(0);
			SoundPlayer closeSound = ActionHandler.INSTANCE.createSound();
			TextMeasurer closeFont = ActionHandler.INSTANCE.getFont();
			TextMeasurer closeAltFont = ActionHandler.INSTANCE.getFont();
			Dimension closeOffset1 = Dimension.ofPosition(0, 0);
			ScaledImageDrawable closeImage1 = new ScaledImageDrawable(closeGlyph, -9408400);
			MarginWrapper closeMargin1 = new MarginWrapper(closeImage1, 1, 1, 1, 1);
			Dimension closeOffset2 = Dimension.ofPosition(0, 0);
			ScaledImageDrawable closeImage2 = new ScaledImageDrawable(closeGlyph, -9408400);
			MarginWrapper closeMargin2 = new MarginWrapper(closeImage2, 1, 1, 1, 1);
			Dimension closeOffset3 = Dimension.ofPosition(0, 0);
			ScaledImageDrawable closeImage3 = new ScaledImageDrawable(closeGlyph, -986896);
			Dimension closeOffset4 = Dimension.ofPosition(0, 0);
			ScaledImageDrawable closeImage4 = new ScaledImageDrawable(closeGlyph, -986896);
			Dimension closeOffset5 = Dimension.ofPosition(0, 0);
			ScaledImageDrawable closeImage5 = new ScaledImageDrawable(closeGlyph, -1);
			Dimension closeOffset6 = Dimension.ofPosition(0, 0);
			ScaledImageDrawable closeImage6 = new ScaledImageDrawable(closeGlyph, -1);
			Dimension closeOffset7 = Dimension.ofPosition(0, 0);
			ScaledImageDrawable closeImage7 = new ScaledImageDrawable(closeGlyph, -16777216);
			LabelLayout closeLayout = new LabelLayout(closeInsets, closeSize, closeOption, closeSound, closeFont, closeAltFont, labelPosition, 0, closeOffset1, closeMargin1, 0, closeOffset2, closeMargin2, 0, closeOffset3, closeImage3, 0, closeOffset4, closeImage4, 0, closeOffset5, closeImage5, 0, closeOffset6, closeImage6, 0, closeOffset7, closeImage7);
			Resources closeResources = new Resources(closeLayout);
			Button closeButton = new Button(closeResources, null, null, null);
			closeButton.action = new ActionRunnable3(screen, (byte)2);
			// Top row: the previous button, then a spacer. Each ColumnLayout pattern string in
			// this method has exactly one character per element.
			Element2[] previousRow = {UiFactory.createFourSidedBox(5, previousButton), UiFactory.createEmptySpacer()};
			ColumnLayout previousColumns = new ColumnLayout(".-", previousRow, (byte)2);
			// Both button rows are wrapped in a SliderPanel with the same colour value.
			list.addChild(new SliderPanel(553648127, previousColumns), false);
			EmptyLayout emptyLayout = ActionHandler.INSTANCE.createEmptyLayout();
			// Only the page container is added with true; both button rows pass false.
			list.addChild(new BorderedElement(emptyLayout, pageContainer), true);
			// Bottom row: the next button and the close button, on either side of a spacer.
			Element2[] nextRow = {UiFactory.createFourSidedBox(5, nextButton), UiFactory.createEmptySpacer(), UiFactory.createFourSidedBox(5, closeButton)};
			ColumnLayout nextColumns = new ColumnLayout(".-.", nextRow, (byte)2);
			list.addChild(new SliderPanel(553648127, nextColumns), false);
			Object contentViewType = ContentView.TYPE;
			Font titleFont = Colors.TITLE_FONT;
			Font contentFont = Colors.DEFAULT_FONT;
			// The content view's layout factory gets title and default fonts, a sprite list over a
			// ModeRenderer, zero insets and size, a zero offset and a pool from ActionHandler.
			CompositeAction sprites = GameUtils.createSpriteList(new ModeRenderer(-671088640));
			Insets2 contentInsets = Insets2.of(0, 0, 0, 0);
			Dimension contentSize = Dimension.ofSize(0, 0);
			Dimension contentOffset = Dimension.ZERO;
			Drawable contentPool = ActionHandler.INSTANCE.createPool();
			ScreenLayoutFactory layoutFactory = new ScreenLayoutFactory(titleFont, contentFont, sprites, contentInsets, contentSize, contentOffset, contentPool);
			ContentView contentView = new ContentView(layoutFactory);
			// screen.content wraps the screen and its content view. Its panel then receives the
			// AutoSizedPanel holding the list, which ties the whole tree to the screen before it
			// is returned.
			SelectionListener content = screen.content = new SelectionListener(screen, contentView);
			Object panelLayout = AutoSizedPanel.DEFAULT_LAYOUT;
			ModeHandler modeHandler = new ModeHandler((byte)12);
			AutoSizedPanel autoSizedPanel = new AutoSizedPanel(list, modeHandler);
			content.panel.setContent(autoSizedPanel);
			return screen;
		}
		case 23:{
			return new GameMapPanel(context);
		}
		case 24:{
			return new ConfigPanel(context);
		}
		case 25:{
			return new ReportDialog(context);
		}
		case 26:{
			return new ReportGameDialog(context);
		}
		case 27:{
			Object paymentStyle = PaymentScreen.DEFAULT_STYLE;
			Context4 appContext = AppContext.MAIN;
			// This branch builds the screen from AppContext.MAIN and ignores the context
			// argument passed to create.
			PaymentScreen screen = new PaymentScreen(appContext, (byte)9);
			// The card type list is sized to ChatSender.CARD_TYPES.length. A PaymentListener on
			// the screen handles its popup, and a second PaymentListener becomes the dialog's
			// refresher further down.
			ListModel typeModel = ActionHandler.INSTANCE.createModel();
			int cardTypeCount = ChatSender.CARD_TYPES.length;
			SelectBox cardType = new SelectBox(typeModel, cardTypeCount);
			screen.cardType = cardType;
			cardType.setDefaultPlaceholder();
			cardType.popupController = new PaymentListener(screen);
			// Each field gets its own LabelPanel from ActionHandler; no panel is shared between
			// fields.
			LabelPanel cardNumberPanel = ActionHandler.INSTANCE.createLabelPanel();
			// Each TextBuffer starts empty. The third argument varies by field: 32 for the card
			// number, 6 for the CSC, 128 for both address lines and 64 for name, email, both
			// phones, city and ZIP.
			TextBuffer cardNumber = new TextBuffer(cardNumberPanel, "", 32);
			screen.cardNumber = cardNumber;
			StringBuilder cardNumberHint = new StringBuilder();
			// Builder.appendLocalizedLine receives the localization key, a fresh StringBuilder,
			// the string "..." and the field. The CSC field instead gets the literal hint "CSC"
			// through setHint.
			Builder.appendLocalizedLine(Localizer.INSTANCE, "EnterCardNumber[i18n]: Enter card number", cardNumberHint, "...", cardNumber);
			FitMode popular = FitMode.POPULAR;
			// Every text field on this form is set to FitMode.POPULAR; popular and popularStyle
			// hold the same value.
			cardNumber.setDirection(popular);
			LabelPanel cvcPanel = ActionHandler.INSTANCE.createLabelPanel();
			TextBuffer cvc = new TextBuffer(cvcPanel, "", 6);
			screen.cvc = cvc;
			cvc.setHint("CSC");
			cvc.setDirection(popular);
			ListModel yearModel = ActionHandler.INSTANCE.createModel();
			(screen.expiryYear = new SelectBox(yearModel, 100)).placeholderText = "YY";
			// The year list starts at the current year from Calendar.now() and gets 115 entries as
			// strings, firstYear through firstYear + 114; firstYear is kept on the screen.
			screen.firstYear = Calendar.now().getYear();
			for (int year = 0; year < 115; year++) {
				screen.expiryYear.addItemWithActions(String.valueOf(screen.firstYear + year), null, null);
			}
			ListModel monthModel = ActionHandler.INSTANCE.createModel();
			(screen.expiryMonth = new SelectBox(monthModel, 100)).placeholderText = "MM";
			// Months 1 to 12 are each passed with 2 to StringUtils.formatPadded before being
			// added.
			for (int month = 1; month <= 12; month++) {
				screen.expiryMonth.addItemWithActions(StringUtils.formatPadded(2, month), null, null);
			}
			LabelPanel fullNamePanel = ActionHandler.INSTANCE.createLabelPanel();
			TextBuffer fullName = new TextBuffer(fullNamePanel, "", 64);
			screen.fullName = fullName;
			StringBuilder fullNameHint = new StringBuilder();
			Builder.appendLocalizedLine(Localizer.INSTANCE, "EnterYourFullName[i18n]: Enter your full name", fullNameHint, "...", fullName);
			FitMode popularStyle = FitMode.POPULAR;
			fullName.setDirection(popularStyle);
			LabelPanel emailPanel = ActionHandler.INSTANCE.createLabelPanel();
			TextBuffer email = new TextBuffer(emailPanel, "", 64);
			screen.email = email;
			StringBuilder emailHint = new StringBuilder();
			Builder.appendLocalizedLine(Localizer.INSTANCE, "EnterEmailAddress[i18n]: Enter email address", emailHint, "...", email);
			email.setDirection(popularStyle);
			LabelPanel phonePanel = ActionHandler.INSTANCE.createLabelPanel();
			TextBuffer phone = new TextBuffer(phonePanel, "", 64);
			screen.phone = phone;
			StringBuilder phoneHint = new StringBuilder();
			Builder.appendLocalizedLine(Localizer.INSTANCE, "EnterPhoneOptional[i18n]: Enter phone number (Optional)", phoneHint, "...", phone);
			phone.setDirection(popularStyle);
			// The second phone, which the purchase form fills from the contact (TaggedCallback3 kind 2); no row places it.
			LabelPanel secondPhonePanel = ActionHandler.INSTANCE.createLabelPanel();
			TextBuffer secondPhone = new TextBuffer(secondPhonePanel, "", 64);
			screen.secondPhoneField = secondPhone;
			secondPhone.setDirection(popularStyle);
			LabelPanel address1Panel = ActionHandler.INSTANCE.createLabelPanel();
			TextBuffer address1 = new TextBuffer(address1Panel, "", 128);
			screen.address1 = address1;
			StringBuilder address1Hint = new StringBuilder();
			Builder.appendLocalizedLine(Localizer.INSTANCE, "EnterAddressLine1[i18n]: Enter address line 1", address1Hint, "...", address1);
			address1.setDirection(popularStyle);
			LabelPanel address2Panel = ActionHandler.INSTANCE.createLabelPanel();
			TextBuffer address2 = new TextBuffer(address2Panel, "", 128);
			screen.address2 = address2;
			StringBuilder address2Hint = new StringBuilder();
			Builder.appendLocalizedLine(Localizer.INSTANCE, "EnterAddressLine2Optional[i18n]: Enter address line 2 (Optional)", address2Hint, "...", address2);
			address2.setDirection(popularStyle);
			LabelPanel cityPanel = ActionHandler.INSTANCE.createLabelPanel();
			TextBuffer city = new TextBuffer(cityPanel, "", 64);
			screen.city = city;
			StringBuilder cityHint = new StringBuilder();
			Builder.appendLocalizedLine(Localizer.INSTANCE, "EnterCity[i18n]: Enter city", cityHint, "...", city);
			city.setDirection(popularStyle);
			LabelPanel zipPanel = ActionHandler.INSTANCE.createLabelPanel();
			TextBuffer zip = new TextBuffer(zipPanel, "", 64);
			screen.zip = zip;
			StringBuilder zipHint = new StringBuilder();
			Builder.appendLocalizedLine(Localizer.INSTANCE, "EnterZIPPostal[i18n]: Enter ZIP/postal", zipHint, "...", zip);
			zip.setDirection(popularStyle);
			Object countryPainter = TextEditor.DEFAULT_PAINTER;
			ThemeFactory colors = ActionHandler.INSTANCE;
			BlinkingCaretRenderer caretRenderer = new BlinkingCaretRenderer(colors);
			// The country editor is sized to Country.all().length and filled with each country's
			// toString, in that array's order; Country.all() is called again on every loop pass.
			int countryCount = Country.all().length;
			(screen.country = new TextEditor(caretRenderer, countryCount)).placeholderText = Localizer.logger.localize("SelectCountry[i18n]: Select Country");
			for (int index = 0; index < Country.all().length; index++) {
				screen.country.addItemWithActions(Country.all()[index].toString(), null, null);
			}
			// SettingsPanel3 for the country picker comes from appContext.get with its FACTORY
			// key; updateTotals(null) runs once before the picker is stored.
			SettingsPanel3 settings = (SettingsPanel3) appContext.get(SettingsPanel3.FACTORY);
			ScopedView countryPicker = new ScopedView(settings);
			countryPicker.updateTotals(null);
			screen.countryPicker = countryPicker;
			StyleSheet countryLabelStyle = ActionHandler.INSTANCE.createStyleSheet();
			// The country label is stored on the screen and appears beside the pict in the
			// Purchase tab.
			Label countryLabel = screen.countryLabel = new Label(countryLabelStyle);
			// The note that the purchase form sets (TaggedCallback3 kind 2); no row places it.
			StyleSheet securityNoteStyle = ActionHandler.INSTANCE.createStyleSheet();
			screen.securityNote = new Label(securityNoteStyle);
			Resources purchaseResources = ActionHandler.INSTANCE.createResources();
			String purchaseText = Localizer.INSTANCE.localize("Purchase[i18n]: Purchase");
			Button purchaseButton = new Button(purchaseResources, purchaseText, null, null);
			screen.purchaseButton = purchaseButton;
			// The purchase button starts ENABLED_HIGHLIGHTED and runs Listener2 with code 8 on the
			// screen.
			purchaseButton.setState(Enabled.ENABLED_HIGHLIGHTED);
			purchaseButton.action = new Listener2(screen, (byte)8);
			Object flexLayout = FlexContainer.ZERO_LAYOUT;
			ThemeFactory gridColors = ActionHandler.INSTANCE;
			InputHandler grid = UiUtils.createGrid(gridColors, gridColors);
			MinYCondition minHeight = new MinYCondition(600);
			// Both tabs live in a FlexContainer built on a grid of ActionHandler colours, with 4
			// and a MinYCondition of 600.
			FlexContainer tabs = new FlexContainer(grid, 4, minHeight);
			// topSpacer is stored on the screen and sits between the Type row and the card form.
			Spacer topSpacer = screen.topSpacer = UiFactory.createEmptySpacer();
			Spacer cardSpacer = UiFactory.createVerticalSpacer(8);
			TextBuffer cardNumberField = screen.cardNumber;
			SelectBox expiryMonth = screen.expiryMonth;
			StyleSheet slashStyle = ActionHandler.INSTANCE.createStyleSheet();
			// Expiry row: month, a centred " / " label, year, a 10-wide gap, then the CSC field.
			Element2[] expiryRow = {expiryMonth, UiFactory.createCenterMiddleBox(new Label(slashStyle, " / ")), screen.expiryYear, UiFactory.createHorizontalSpacer(10), screen.cvc};
			Object columnLayoutDefault = ColumnLayout.DEFAULT_LAYOUT;
			ColumnLayout expiryColumns = new ColumnLayout("-.-.-", expiryRow, (byte)1);
			Spacer nameSpacer = UiFactory.createVerticalSpacer(8);
			TextBuffer fullNameField = screen.fullName;
			TextBuffer address1Field = screen.address1;
			TextBuffer address2Field = screen.address2;
			Element2[] cityRow = {screen.city, screen.zip};
			ColumnLayout cityColumns = new ColumnLayout("--", cityRow, (byte)1);
			StyleSheet countryTitleStyle = ActionHandler.INSTANCE.createStyleSheet();
			StringBuilder countryTitleBuilder = new StringBuilder();
			String countryTitle = Formatter.formatLabel(Localizer.INSTANCE, "Country[i18n]: Country", countryTitleBuilder, ": ");
			// The 120 padding here is also used for the Type title and for the spacer before the
			// purchase button.
			Element2[] countryRow = {UiFactory.createPaddingBox(UiFactory.createRightMiddleBox(new Label(countryTitleStyle, countryTitle)), 120, 0), screen.country};
			// The card form runs top to bottom: card number, expiry row, name, two address lines,
			// city with ZIP, then country, with 8-high spacers before the card number and before
			// the name.
			Element2[] formRows = {cardSpacer, cardNumberField, expiryColumns, nameSpacer, fullNameField, address1Field, address2Field, cityColumns, new ColumnLayout(".-", countryRow, (byte)1)};
			ColumnLayout formLayout = new ColumnLayout("-..-.....", formRows, (byte)2);
			screen.formLayout = formLayout;
			Visibility gone = Visibility.INVISIBLE_GONE;
			// The card form and the hint both start INVISIBLE_GONE, so at first the Payment tab
			// shows only the Type row and the top spacer.
			formLayout.setVisibility(gone);
			StyleSheet hintStyle = ActionHandler.INSTANCE.createStyleSheet();
			String hintText = Localizer.INSTANCE.localize("PurchaseSelectPaymentFlowETC[i18n]: Please select the [Purchase]-button and follow the payment flow to make the payment.");
			// The hint label sits in a colour box padded by 20, 20, 25 and 25, followed by an
			// empty spacer.
			Element2[] hintRows = {UiFactory.createPaddedBox(UiFactory.createColorBox(-2130706433, new Label(hintStyle, hintText)), 20, 20, 25, 25), UiFactory.createEmptySpacer()};
			ColumnLayout hintLayout = new ColumnLayout(".-", hintRows, (byte)2);
			screen.hintLayout = hintLayout;
			hintLayout.setVisibility(gone);
			StyleSheet typeTitleStyle = ActionHandler.INSTANCE.createStyleSheet();
			StringBuilder typeTitleBuilder = new StringBuilder();
			String typeTitle = Formatter.formatLabel(Localizer.INSTANCE, "Type[i18n]: Type", typeTitleBuilder, ": ");
			Element2[] typeRow = {UiFactory.createPaddingBox(UiFactory.createRightMiddleBox(new Label(typeTitleStyle, typeTitle)), 120, 0), screen.cardType};
			Element2[] paymentRows = {new ColumnLayout(".-", typeRow, (byte)1), topSpacer, formLayout, hintLayout};
			// Payment tab content, in order: the Type row, the top spacer, the card form and the
			// hint.
			ColumnLayout paymentLayout = new ColumnLayout(".---", paymentRows, (byte)2);
			TextBoxPanel paymentTabPanel = ActionHandler.INSTANCE.createTextBoxPanel();
			String paymentTitle = Localizer.INSTANCE.localize("Payment[i18n]: Payment");
			// The Payment tab is added with flags false, true, false and the Purchase tab with
			// true, true, true.
			tabs.setChildFlags(new TextWidget(paymentTabPanel, paymentTitle, paymentLayout), false, true, false);
			Element2[] pickerRow = {countryPicker};
			ComponentHandle pickerBox = UiFactory.createFourSidedBox(3, UiFactory.createBorderBox(536870912, new ColumnLayout("-", pickerRow, (byte)1)));
			Spacer pickerSpacer = UiFactory.createEmptySpacer();
			AlignedLayout countryLabelBox = UiFactory.createLeftMiddleBox(UiFactory.createColorBox(-2130706433, countryLabel));
			Spacer pictSpacer = UiFactory.createHorizontalSpacer(3);
			// the pict is decoded once and then kept in the cache
			PictImage pict = ImageResources.cachedImage;
			// Loading runs only while the cache is null. On an exception the error is logged,
			// PictView gets null and cachedImage stays null, so the next build of this screen
			// tries again.
			if (pict == null) {
				try {
					// the pict's bytes are a hidden image container: a plain placeholder stands in
					pict = PictImage.EMPTY;
					ImageResources.cachedImage = pict;
				} catch (Exception e) {
					UiFactory.logError("Error obtaining pict.", e);
					pict = null;
				}
			}
			Element2[] pictRow = {countryLabelBox, pictSpacer, UiFactory.createRightMiddleBox(new PictView(pict))};
			ComponentHandle pictBox = UiFactory.createFourSidedBox(3, UiFactory.createBorderBox(536870912, new ColumnLayout("-..", pictRow, (byte)1)));
			TextBuffer emailField = screen.email;
			TextBuffer phoneField = screen.phone;
			Element2[] purchaseRow = {UiFactory.createHorizontalSpacer(120), screen.purchaseButton};
			// Purchase tab content: the bordered country picker, a spacer, the country label with
			// the pict, email, phone, and the purchase button behind a 120-wide spacer.
			Element2[] purchaseRows = {pickerBox, pickerSpacer, pictBox, emailField, phoneField, new ColumnLayout(".-", purchaseRow, (byte)1)};
			ColumnLayout purchaseLayout = new ColumnLayout(".-....", purchaseRows, (byte)2);
			TextBoxPanel purchaseTabPanel = ActionHandler.INSTANCE.createTextBoxPanel();
			String purchaseTitle = Localizer.INSTANCE.localize("Purchase[i18n]: Purchase");
			tabs.setChildFlags(new TextWidget(purchaseTabPanel, purchaseTitle, purchaseLayout), true, true, true);
			ChildWidget dialogContent = ActionHandler.INSTANCE.createChildWidget();
			// The dialog wraps the whole form; its body is the tabs container in a grid cell with
			// 10 and 410, and its title is localized.
			OptionPanel dialog = new OptionPanel(dialogContent, null, null, null);
			screen.dialog = dialog;
			// The dialog's own close button, which the order callbacks enable again after a failure.
			screen.closeButton = dialog.button;
			dialog.refresher = new PaymentListener(screen);
			dialog.title = Localizer.INSTANCE.localize("PaymentDialog[i18n]: Payment Dialog");
			dialog.setBody(UiFactory.createGridCell(tabs, 10, 410));
			// The returned screen already holds the dialog and every field created above.
			return screen;
		}
		case 28:{
			return new BoardPanelView(context);
		}
		case 29:{
			return new LayerDialog(context);
		}
		default:{
			return new ListPanel(context);
		}
		}
	}

	@Override
	public GameUtil getType() {
		// Returns the static key of the class that create builds for the same kind; a new kind has
		// to be added to both switches under the same number.
		switch(this.kind) {
		case 0:{
			return GameMenuScreen.MENU_TYPE;
		}
		case 1:{
			return ToolbarPanel.TOOLBAR_STYLE;
		}
		case 2:{
			return ListPanel4.FACTORY;
		}
		case 3:{
			return NewImageDialog.KEY;
		}
		case 4:{
			return TimeControlPanel.TYPE;
		}
		case 5:{
			return BalloonEditAction.DEFAULT_KIND;
		}
		case 6:{
			return StatTablePanel.TYPE;
		}
		case 7:{
			return EditorMenuBar.DEFAULT_STYLE;
		}
		case 8:{
			return RhythmEditorPanel.DEFAULT_STYLE;
		}
		case 9:{
			return CropBalloonSettingsPanel.PANEL_TYPE;
		}
		case 10:{
			return InterpolationPanel.STYLE;
		}
		case 11:{
			return ScenarioScreen.DEFAULT_CODEC;
		}
		case 12:{
			return GameScreen4.TYPE;
		}
		case 13:{
			return FrameEditorPanel.DEFAULT_PARAMS;
		}
		case 14:{
			return MapScreen3.SHARED;
		}
		case 15:{
			return MapZoomPanel.SERIALIZER;
		}
		case 16:{
			return EditorPanel.DEFAULT_SPEC;
		}
		case 17:{
			return SceneView2.KEY;
		}
		case 18:{
			return PanelSource.TAG;
		}
		case 19:{
			return ToolPanel.INSTANCE;
		}
		case 20:{
			return GridStylePanel.PANEL_TYPE;
		}
		case 21:{
			return TournamentPopupScreen.DEFAULT_ID;
		}
		case 22:{
			return BattleResultsScreen.RESULTS_TYPE;
		}
		case 23:{
			return GameMapPanel.TYPE_DEFAULT;
		}
		case 24:{
			return ConfigPanel.KEY;
		}
		case 25:{
			return ReportDialog.FACTORY;
		}
		case 26:{
			return ReportGameDialog.DEFAULT_LAYOUT;
		}
		case 27:{
			return PaymentScreen.DEFAULT_STYLE;
		}
		case 28:{
			return BoardPanelView.CODEC;
		}
		case 29:{
			return LayerDialog.KEY;
		}
		default:{
			// Same fallback as create: any kind outside 0 to 29 maps to ListPanel.
			return ListPanel.KEY;
		}
		}
	}
}
