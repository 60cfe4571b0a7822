package unnamed;

public final class ScreenBuilder extends CoinsScreenBase {

    public final LayoutWrapper rootLayout;
    public final GameDisplayOptionsPanel titleStyle = new GameDisplayOptionsPanel(64, (byte)2);
    /** The list that the rows go into, under the name the settings page reads it by. */
    public final BoxLayoutPanel content = this.titleStyle;
    /** The whole screen's view, which a changed language setting refreshes. */
    public final Content view;
    /** The handler that the page filling this screen installs, which refreshes that page. */
    public ActionHandler6 controller;
    public PopupScreen popup;
    /**
     * This screen under the name the machine-translation toggle (DeferredAction7 kind 8) reads it
     * by: its update shows the settings again with the changed translations.
     */
    public final ScreenBuilder preview = this;

    /** A shown setting changed: the whole view refreshes, as for a newly loaded language. */
    public final void update() {
        this.view.refresh();
    }

    public static final ElementFactory5 TYPE = new ElementFactory5((byte)13);

    public static GameDisplayOptionsPanel keyRow(GameSettings settings, KeyCode keycode, String label) {

        return keyRowWithHint(settings, keycode, label, null);
    }

    public static GameDisplayOptionsPanel customRow(DeferredAction7 configHandler, boolean currentValue) {
        return optionToggleRow("LanguageTrial[i18n]: Language/Trial", "LanguageTrialETC[i18n]: If enabled, translations automatically done via e.g. Google-Translate will also be shown. Please note that translations can be very bad at times.", null, currentValue, configHandler);
    }

    public static GameDisplayOptionsPanel toggleRow(String message, boolean isSelected, BooleanCallback addNotifier) {

        return optionToggleRow(message, null, null, isSelected, addNotifier);
    }

    /**
     * The shown key is the settings mapping of keycode when there is one, or else keycode itself;
     * the menu refreshes only when a key value changes.
     */
    public static GameDisplayOptionsPanel keyRowWithHint(GameSettings settings, KeyCode keycode, String text, final String suffixText) {
        final AvatarPanel menuContent = (AvatarPanel)MarkupText.dictionary.getCachedFont(AvatarPanel.TYPE);
        final ConfigPanel2 dropDown = new ConfigPanel2(menuContent, (byte)6);
        menuContent.clickHandler = new KeyboardSkin(dropDown, (byte)15);
        if (keycode != menuContent.inputKey) {
            menuContent.inputKey = keycode;
            menuContent.refresh();
        }
        if (settings != null) {
            // the key shown is the one the settings map the input key to, if any
            final KeyCode mapping = (KeyCode)settings.keyboardMapping.findByKey(keycode);
            if (mapping != null)
                keycode = mapping;
            if (keycode != menuContent.mappedKey) {
                menuContent.mappedKey = keycode;
                menuContent.refresh();
            }
        }
        dropDown.payload = new DeferredAction7(settings, dropDown, (byte)9);
        final RadialProgressView innerView = UiFactory.createHorizontalSpacer(0);
        final AlignedLayout titleBox = UiFactory.createLeftMiddleBox(new TextWidget2(Translator.instance.translate(text)));
        final AlignedLayout dropDownBox = UiFactory.createLeftMiddleBox(dropDown);
        final Content suffix;
        if (suffixText != null) {
            // The leading space keeps the suffix apart from the dropdown.
            final TextWidget2 suffixLabel = new TextWidget2(MarkupText.toCharSequence(" " + suffixText));
            suffix = UiFactory.createMarginBox(suffixLabel.getMargin(), suffixLabel);
        }
        else {
            suffix = UiFactory.createEmptySpacer();
        }
        // The control column is fixed at 255 wide so rows line up; the same width is used in
        // optionToggleRow.
        return new GameDisplayOptionsPanel(".-.", new Content[] { innerView, titleBox, UiFactory.createFixedWidthBox(255, new GameDisplayOptionsPanel(".-.", new Content[] { dropDownBox, UiFactory.createLeftMiddleBox(suffix), UiFactory.createHorizontalSpacer(10) }, (byte)1)) }, (byte)1);
    }

    public static ComponentHandle sectionHeader(String message) {
        return UiFactory.createPaddedBox(new Label(((BoardPanelView)MarkupText.dictionary.getCachedFont(BoardPanelView.CODEC)).surface, message), 0, 0, -2, 2);
    }

    /**
     * A null tooltipText or rightText leaves an empty spacer, so every row keeps the same number
     * of cells.
     */
    public static GameDisplayOptionsPanel optionToggleRow(String mainText, String tooltipText, String rightText, boolean selected, BooleanCallback changeCallback) {
        final PressableButton button = new PressableButton();
        button.listener = new ActionBinding(changeCallback, button, (byte)2);
        button.toggled = selected;

        final RadialProgressView innerView = UiFactory.createHorizontalSpacer(0);
        final AlignedLayout paddedBox = UiFactory.createLeftMiddleBox(new TextWidget2(MarkupText.toCharSequence(Translator.instance.translate(mainText))));
        final AlignedLayout paddedBox2 = UiFactory.createLeftMiddleBox((tooltipText != null) ? (Content)new PushButtonWidget(MarkupText.toCharSequence(Translator.instance.translate(tooltipText))) : (Content)UiFactory.createEmptySpacer());
        final AlignedLayout paddedBox3 = UiFactory.createLeftMiddleBox((Content)button);
        final Content rightContent;
        if (rightText != null) {
            final TextWidget2 rightLabel = new TextWidget2(MarkupText.toCharSequence(" " + Translator.instance.translate(rightText)));
            rightContent = UiFactory.createMarginBox(rightLabel.getMargin(), rightLabel);
        }
        else {
            rightContent = UiFactory.createEmptySpacer();
        }
        final AlignedLayout paddedBox4 = UiFactory.createLeftMiddleBox(rightContent);
        return new GameDisplayOptionsPanel(".-..", new Content[] { innerView, paddedBox, paddedBox2, UiFactory.createFixedWidthBox(255, new GameDisplayOptionsPanel(".-", new Content[] { paddedBox3, paddedBox4 }, (byte)1)) }, (byte)1);
    }

    public ScreenBuilder() {
        super(MarkupText.dictionary, (byte)9);

        this.rootLayout = UiFactory.createLeftPaddingBox(8, (Content)this.titleStyle);
        this.view = (Content)this.rootLayout;
    }

    @Override
    public final Content getContent() {
        return (Content)this.rootLayout;
    }

    /** The theme that the rows' widgets are styled with. */
    public final ThemeFactory theme() {
        return AppContext.theme;
    }

    /** A view of the given type, built by the dictionary this screen was made with. */
    public final DelegatingWrapper createView(GameUtil type) {
        return MarkupText.dictionary.getCachedFont(type);
    }
}
