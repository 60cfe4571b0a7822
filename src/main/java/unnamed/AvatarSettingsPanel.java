package unnamed;

public final class AvatarSettingsPanel extends BaseScreen2 {

    public static final ScreenFactory FACTORY = new ScreenFactory((byte) 12);
    /** The key that builds the form (StageFactory2 kind 12: ScreenFactory8 kind 20), as the profile editor asks it. */
    public static final StageFactory2 PADDING = new StageFactory2((byte) 12);

    public ShapeList shapes;

    public Session session;

    public TreeNode node;

    public SocialContact contact;

    public ActionDispatcher5 dialog;

    public final BoxLayoutPanel root = UiFactory.createVerticalBoxSpaced(16);

    public final ConfigPanel2 iconPicker, avatarPicker;

    public final ColumnLayout iconRow, avatarRow, genderRow, websiteRow;

    public final TextEditor countryList;

    /** The country list under the name the profile form fills (ProfileView.populateProfile). */
    public final SelectBox countryField;

    /** The account state the profile form was last filled from. */
    public SessionState2 state;

    /** The picked entry awaiting a save; the profile form clears it when it refills the panel. */
    public Object selection;

    public final ListContainer genderList;

    public final SettingsPage inceptionYearList;

    /** The year list under the name the profile form fills the birth date by (ProfileView): its owner is the date editor. */
    public final SettingsPage birthDateView;

    /** The session the pickers load through (the default avatar box and the current texture). */
    public NetworkComponentsProvider provider;

    /** Lays the panel out again; run after the avatar's shapes or a picked value change. */
    public final Runnable refresher = () -> {
        root.requestLayout();
        // The profile dialog around the form (ImportPage, through its field: ActionDispatcher5
        // kind 1) highlights its Update button, as the settings editor does on a changed toggle.
        if (dialog != null) {
            dialog.highlightTarget();
        }
    };

    /** Run when a picker or field reports a change: the panel is laid out again with it. */
    public final Runnable finishAction = refresher;

    /** The finish action under the name ModeAction runs. */
    public final Runnable action = finishAction;

    /**
     * The year editor's pending work, called off when one of its date popups closes
     * (RefreshAction): calling it off lays the panel out again with the year as it now stands.
     */
    public final Operation worker = new Operation() {
        @Override
        public void cancel() {
            refresher.run();
        }
    };

    public final TextBuffer publicQuoteField, websiteField;

    /**
     * The rows the profile form shows or hides (ProfileView.populateProfile): the avatar row is
     * the editing that a disabled account loses, the gender row is shown for persons (PEER) only,
     * and the website row closes the form.
     */
    public ColumnLayout editSection, peerSection, footerSection;

    /** Shown instead of the edit section while the account is disabled (AccountMode.INVALID). */
    public AlignedLayout invalidNotice;

    /** The quote and website fields under the names the profile form fills them by. */
    public TextBuffer nicknameField, settingsField;

    /**
     * The same controls under the names the user dialog reads them by when it is applied
     * (CommandHandler's default kind): the gender list (entry 0 none, 1 male, 2 female), the
     * avatar chooser's selector (its content, the avatar button, holds the picked picture) and
     * the icon picker for a server that takes uploaded pictures, the country list (entry 0 none),
     * the birth date's day, month and year lists (its content, the date editor), and the quote
     * and website fields.
     */
    public final ListContainer genderGroup;
    public final FormHolder ownerSource;
    public final ConfigPanel2 groupEditor;
    public final SelectBox regionList;
    public final FormHolder datePanel;
    public final TextBuffer descriptionField, aliasField;

    public AvatarSettingsPanel (Context4 context) {
        super(context, (byte) 9);
        final ControlBinding binding = new ControlBinding(this, Localizer.instance.translate("ChooseAnAvatarETC[i18n]: Choose an avatar..."), (byte) 3);
        binding.setEnabledFlag(false);
        (avatarPicker = new ConfigPanel2((RemoveContentScreen) context.getCachedFont(RemoveContentScreen.REMOVE_TYPE))).payload = new LoadingTask2(this, (byte) 0);
        binding.setItem(avatarPicker);
        Label avatarLabel;
        // Every row shares this shape: a label at half-opaque white, padded 8 on the left,
        // followed by a 300-wide control.
        avatarRow = new ColumnLayout("-.", new Element2[] {
            UiFactory.createLeftMiddleBox(UiFactory.createPaddedBox(
                BrushFactory.createRowWithPadding(avatarLabel = new Label(ActionHandler.palette.getStyleSheet(), Formatter.formatLabel(Localizer.logger, "Avatar[i18n]: Avatar", new StringBuilder(), ":")), avatarLabel, 0x80FFFFFF), 8, 0, 0, 0
            )),
            UiFactory.createFixedWidthBox(300, UiFactory.createLeftMiddleBox(binding))
        }, (byte) 1);
        this.root.addChild(avatarRow, false);
        final MapScreen2 iconContext = (MapScreen2) context.get(MapScreen2.FACTORY);
        final PixelBuffer buffer = ActionHandler.createPixelBuffer(100, 100, 18, 18, 64, 64);
        // The same size is used for the IconSpec and the size label, so the two must change
        // together.
        final Integer iconSize = 100;
        final PanelState iconSpec = PanelState.of(100, 100, 100, 100);
        final CacheEntry2 cacheConfig = iconSpec.cache;
        cacheConfig.timestamp = 32000L;
        cacheConfig.count = 4096;
        cacheConfig.enabled = true;
        cacheConfig.event = buffer;
        (iconPicker = new ConfigPanel2(iconContext, iconSpec, true)).payload = new LoadingTask2(this, (byte) 1);
        Label iconLabel;
        iconRow = new ColumnLayout("-.", new Element2[] {
            UiFactory.createLeftMiddleBox(UiFactory.createPaddedBox(
                BrushFactory.createRowWithPadding(iconLabel = new Label(ActionHandler.palette.getStyleSheet(), Formatter.formatLabel(Localizer.logger, "Icon[i18n]: Icon", new StringBuilder(), ":")), iconLabel, 0x80FFFFFF), 8, 0, 0, 0
            )),
            UiFactory.createFixedWidthBox(300, UiFactory.createLeftMiddleBox(new ColumnLayout("..-", new Element2[] {
                iconPicker,
                UiFactory.createHorizontalSpacer(5),
                UiFactory.createColorBox(0x80FFFFFF, UiFactory.createLeftMiddleBox(
                    new Label(Dialogs.formatText("SizeXYpx[i18n]: Size: {0}x{1}px", iconSize, iconSize))
                ))
            }, (byte) 1)))
        }, (byte) 1);
        this.root.addChild(iconRow, false);
        (countryList = new TextEditor(new BlinkingCaretRenderer(ActionHandler.palette), Country.ALL.length + 1)).listener = new LoadingTask2(this, (byte) 2);
        countryField = countryList;
        countryList.addItemWithActions(Localizer.instance.translate("na[i18n]: n/a"), null, null);
        for (int i = 0; i < Country.ALL.length; ++i) {
            countryList.addItemWithActions(Country.ALL[i].toString(), null, null);
        }
        Label countryLabel;
        this.root.addChild(new ColumnLayout("-.", new Element2[] {
            UiFactory.createLeftMiddleBox(UiFactory.createPaddedBox(
                BrushFactory.createRowWithPadding(countryLabel = new Label(ActionHandler.palette.getStyleSheet(), Formatter.formatLabel(Localizer.logger, "Country[i18n]: Country", new StringBuilder(), ":")), countryLabel, 0x80FFFFFF), 8, 0, 0, 0
            )),
            UiFactory.createFixedWidthBox(300, countryList)
        }, (byte) 1), false);
        genderList = new ListContainer(new PopupStyles(ActionHandler.palette), 4);
        genderList.decor = new LoadingTask2(this, (byte) 3);
        // The order n/a, male, female sets the index the handler receives.
        genderList.addItem(Localizer.instance.translate("na[i18n]: n/a"));
        genderList.addItem(Localizer.instance.translate("male[i18n]: male"));
        genderList.addItem(Localizer.instance.translate("female[i18n]: female"));
        Label genderLabel;
        genderRow = new ColumnLayout("-.", new Element2[] {
            UiFactory.createLeftMiddleBox(UiFactory.createPaddedBox(
                BrushFactory.createRowWithPadding(genderLabel = new Label(ActionHandler.palette.getStyleSheet(), Formatter.formatLabel(Localizer.logger, "Gender[i18n]: Gender", new StringBuilder(), ":")), genderLabel, 0x80FFFFFF), 8, 0, 0, 0
            )),
            UiFactory.createFixedWidthBox(300, genderList)
        }, (byte) 1);
        this.root.addChild(genderRow, false);
        final DateEditor settings = (DateEditor) context.getCachedFont(DateEditor.DATE_CODEC);
        final SettingsPage yearPopups = new SettingsPage(settings);
        // The year popup is stored on the shared settings provider, so this screen refills a list
        // other screens also use.
        settings.listener = new ActionHandler6(yearPopups, (byte) 23);
        inceptionYearList = yearPopups;
        birthDateView = yearPopups;
        final DateTime calendar = DateTime.now();
        // Divides the current time by a fixed millisecond count to get the last year to offer.
        final int currentYear = (int) MathUtils.divide(calendar.toLocalMillis(calendar.millis), 35942400000L);
        final SelectBox yearList = settings.yearModel;
        int year = 1900;
        // It is kept alongside the list so that a list index can be mapped back to a year as
        // startYear + index - 1, with index 0 being the kept first entry.
        settings.firstYear = 1900;
        // Remove all but the first entry before refilling the years
        while (yearList.getItemCount() > 1) {
            int index = yearList.getItemCount() - 1;
            final ListAdapter adapter = yearList.adapter;
            // Item graphics are released only when the list owns them.
            if (yearList.disposeOnRemove) {
                final Drawable leading = ((ListItem) adapter.items.get(index)).leading;
                if (leading != null) {
                    leading.release();
                }
                final Drawable trailing = ((ListItem) adapter.items.get(index)).trailing;
                if (trailing != null) {
                    trailing.release();
                }
            }
            adapter.items.remove(index);
            adapter.views.removeViewAt(index);
            // Keeps the selection valid once its item or one before it is removed, clamping to the
            // new last item.
            if (index <= yearList.selectedIndex) {
                final int count = adapter.items.size;
                if (index >= count) {
                    index = count - 1;
                }
                yearList.selectedIndex = index;
            }
            yearList.requestLayout();
        }
        // Years are added from 1900 to the current year inclusive.
        for (; year <= currentYear; year++) {
            yearList.addItemWithActions(String.valueOf(year), null, null);
        }
        inceptionYearList.callback = new LoadingTask2(this, (byte) 4);
        Label inceptionLabel;
        this.root.addChild(new ColumnLayout("-.", new Element2[] {
            UiFactory.createLeftMiddleBox(UiFactory.createPaddedBox(
                BrushFactory.createRowWithPadding(inceptionLabel = new Label(ActionHandler.palette.getStyleSheet(), Formatter.formatLabel(Localizer.logger, "Inception[i18n]: Inception", new StringBuilder(), ":")), inceptionLabel, 0x80FFFFFF), 8, 0, 0, 0
            )),
            UiFactory.createFixedWidthBox(300, inceptionYearList)
        }, (byte) 1), false);
        publicQuoteField = new TextBuffer(ActionHandler.palette.createTextStyle(), "", 32);
        publicQuoteField.setHint(Localizer.instance.translate("PublicQuote[i18n]: Public quote") + "...");
        publicQuoteField.listener = new FieldListener(this, (byte) 0);
        Label quoteLabel;
        this.root.addChild(new ColumnLayout("-.", new Element2[] {
            UiFactory.createLeftMiddleBox(UiFactory.createPaddedBox(
                BrushFactory.createRowWithPadding(quoteLabel = new Label(ActionHandler.palette.getStyleSheet(), Formatter.formatLabel(Localizer.logger, "Quote[i18n]: Quote", new StringBuilder(), ":")), quoteLabel, 0x80FFFFFF), 8, 0, 0, 0
            )),
            UiFactory.createFillXMiddleBox(UiFactory.createFixedWidthBox(300, publicQuoteField))
        }, (byte) 1), false);
        websiteField = new TextBuffer(ActionHandler.palette.createTextStyle(), "", 64);
        // The hint is literal and not translated.
        websiteField.setHint("http://...");
        websiteField.setDirection(Justification.POPULAR);
        websiteField.listener = new FieldListener(this, (byte) 1);
        websiteRow = new ColumnLayout("-.", new Element2[] {
            UiFactory.createLeftMiddleBox(UiFactory.createPaddedBox(UiFactory.createColorBox(0x80FFFFFF, new Label(ActionHandler.palette.getStyleSheet(), Formatter.formatLabel(Localizer.instance, "Website[i18n]: Website", new StringBuilder(), ":"))), 8, 0, 0, 0)),
            UiFactory.createFillXMiddleBox(UiFactory.createFixedWidthBox(300, websiteField))
        }, (byte) 1);
        this.root.addChild(websiteRow, false);
        editSection = avatarRow;
        peerSection = genderRow;
        footerSection = websiteRow;
        nicknameField = publicQuoteField;
        settingsField = websiteField;
        invalidNotice = UiFactory.createLeftMiddleBox(UiFactory.createPaddedBox(UiFactory.createColorBox(0x80FFFFFF, new Label(ActionHandler.palette.getStyleSheet(), AccountMode.INVALID.toString())), 8, 0, 0, 0));
        invalidNotice.setVisibility(Visibility.INVISIBLE_GONE);
        this.root.insertChild(0, invalidNotice, false);
        genderGroup = genderList;
        ownerSource = new FormHolder(avatarPicker.owner, null);
        groupEditor = iconPicker;
        regionList = countryField;
        datePanel = new FormHolder(settings, null);
        descriptionField = publicQuoteField;
        aliasField = websiteField;
    }

    @Override public final Content getContent () {
        return root;
    }

    @Override public final Content createView () {
        return root;
    }
}
