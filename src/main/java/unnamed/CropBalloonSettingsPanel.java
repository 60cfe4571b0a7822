/*
 * Builds a column of eleven labeled rows of balloon controls once, in the constructor: crop
 * toggle, padding, font, font size with bold, four color editors, outline width with dash, tail
 * width and three transition buttons. Every control receives a listener or popup controller built
 * from this panel plus a byte code, so reacting to a change happens in those objects and not in
 * this class. The finished column is wrapped in a left padding box of 8, kept in root and returned
 * by getContent.
 */
package unnamed;

// Settings panel for a speech balloon: crop, padding, font, colors, outline, tail width and transitions.
public final class CropBalloonSettingsPanel extends BaseAction {

    /**
     * Assigned in the static block below; KEY and PANEL_TYPE copy it at the end of the class,
     * which works only because static initializers run in textual order, so moving those two
     * declarations above the static block would leave them null.
     */
    public static final WidgetFactory3 KIND;

    public BalloonPopup balloon;

    /**
     * Built as the last step of the constructor; getContent returns this same instance on every
     * call, so the controls are created once and live as long as the panel.
     */
    public final PaddedBox root;
    /** The editor whose balloons this panel edits; set while a timeline is active. */
    public MapHost model;

    static {
        KIND = new WidgetFactory3((byte) 12);
    }

    public CropBalloonSettingsPanel(Context4 context) {
        super(context, (byte) 9);

        TextButtonLayout cropButton = ActionHandler.theme.newGridLayer();

        String cropLabel = Localizer.instance.translate("Crop[i18n]: Crop");
        // ActionEnabler gives the crop toggle its label with code 0, and its listener,
        // CommandTask2 with code 1, is handed the toggle itself as well as the panel; the toggle
        // sits in the first row beside the two stacked crop captions.
        ToggleButton2 cropToggle = new ActionEnabler(this, cropButton, cropLabel, (byte) 0);
        cropToggle.listener = new CommandTask2(this, cropToggle, (byte) 1);

        ListModel paddingBox = ActionHandler.theme.newBoxLayer();
        // ParamSlider codes 2, 3, 4 and 0 go to the padding, font, size and width combos; the tail
        // combo is constructed without a code.
        SelectBox paddingCombo = new ParamSlider(this, paddingBox, (byte) 2);
        // The padding, font and font-size combos use MultiActionCallback popup controllers with codes 0,
        // 1 and 2; the width and tail combos use DeferredAction7 instead.
        paddingCombo.popupController = new MultiActionCallback(this, paddingCombo, (byte) 0);
        // Fills 51 entries, 0px through 50px, so the entry at index n reads n px; changing the
        // bounds changes how indexes line up with pixel values.
        for (int i = 0; i <= 50; i++) {
            paddingCombo.addItemWithActions(i + "px", null, null);
        }

        ListModel fontBox = ActionHandler.theme.newBoxLayer();
        SelectBox fontCombo = new ParamSlider(this, fontBox, (byte) 3);
        fontCombo.popupController = new MultiActionCallback(this, fontCombo, (byte) 1);
        Localizer localizer = Localizer.instance;
        // The font list has exactly two entries: index 0 is the translated default and index 1 the
        // Comic label.
        fontCombo.addItemWithActions(localizer.translate("default"), null, null);

        localizer = Localizer.instance;
        String comicLabel = localizer.translate("Comic[i18n]: Comic");
        fontCombo.addItemWithActions(comicLabel, null, null);

        ListModel fontSizeBox = ActionHandler.theme.newBoxLayer();
        SelectBox fontSizeCombo = new ParamSlider(this, fontSizeBox, (byte) 4);
        fontSizeCombo.popupController = new MultiActionCallback(this, fontSizeCombo, (byte) 2);
        // Sizes run from 3 to 144, 142 entries, so index n reads n + 3; for example index 9 reads
        // 12.0.
        for (int i = 3; i <= 144; i++) {
            fontSizeCombo.addItemWithActions(i + ".0", null, null);
        }

        SceneContext boldBox = BrushFactory.createBox(ActionHandler.theme, ActionHandler.theme);
        // The bold toggle uses ButtonEnabledState code 1 and ActionBinding code 4; the dash toggle
        // below uses codes 0 and 5.
        PressableButton boldToggle = new ButtonEnabledState(this, boldBox, (byte) 1);
        boldToggle.listener = new ActionBinding(this, boldToggle, (byte) 4);

        // All four color editors look up the same SettingsPanel8.DEFAULT_KEY from the context and are told
        // apart only by the byte 0 to 3 passed to EnabledStateControl.
        SettingsPanel8 textColorKey = (SettingsPanel8) ((Context4) this.context).getCachedFont(SettingsPanel8.DEFAULT_KEY);
        GamePanelPresenter textColorEditor = new EnabledStateControl(this, textColorKey, (byte) 0);
        textColorEditor.setLocked(true);
        // The DeferredAction7 codes 24 to 29 are handed out in sequence to the four color editors,
        // the width combo and the tail combo, one code per control.
        textColorEditor.target = new DeferredAction7((byte) 24, this, textColorEditor, false);

        SettingsPanel8 outlineColorKey = (SettingsPanel8) ((Context4) this.context).getCachedFont(SettingsPanel8.DEFAULT_KEY);
        GamePanelPresenter outlineColorEditor = new EnabledStateControl(this, outlineColorKey, (byte) 1);
        outlineColorEditor.setLocked(true);
        outlineColorEditor.target = new DeferredAction7((byte) 25, this, outlineColorEditor, false);

        SettingsPanel8 bgColorKey = (SettingsPanel8) ((Context4) this.context).getCachedFont(SettingsPanel8.DEFAULT_KEY);
        GamePanelPresenter bgColorEditor = new EnabledStateControl(this, bgColorKey, (byte) 2);
        bgColorEditor.setLocked(true);
        // Unlike the text color and text outline editors, which are only locked, both balloon
        // editors also call enableEditing after setLocked(true).
        bgColorEditor.enableEditing();
        bgColorEditor.target = new DeferredAction7((byte) 26, this, bgColorEditor, false);

        SettingsPanel8 bgOutlineKey = (SettingsPanel8) ((Context4) this.context).getCachedFont(SettingsPanel8.DEFAULT_KEY);
        GamePanelPresenter bgOutlineEditor = new EnabledStateControl(this, bgOutlineKey, (byte) 3);
        bgOutlineEditor.setLocked(true);
        bgOutlineEditor.enableEditing();
        bgOutlineEditor.target = new DeferredAction7((byte) 27, this, bgOutlineEditor, false);

        ListModel widthBox = ActionHandler.theme.newBoxLayer();
        SelectBox widthCombo = new ParamSlider(this, widthBox, (byte) 0);
        widthCombo.popupController = new DeferredAction7((byte) 28, this, widthCombo, false);
        // Six widths, 0px to 5px, so the index equals the pixel count.
        for (int i = 0; i <= 5; i++) {
            widthCombo.addItemWithActions(i + "px", null, null);
        }

        SceneContext dashBox = BrushFactory.createBox(ActionHandler.theme, ActionHandler.theme);
        PressableButton dashToggle = new ButtonEnabledState(this, dashBox, (byte) 0);
        dashToggle.listener = new ActionBinding(this, dashToggle, (byte) 5);

        ListModel tailBox = ActionHandler.theme.newBoxLayer();
        SelectBox tailCombo = new ParamSlider(this, tailBox);
        tailCombo.popupController = new DeferredAction7((byte) 29, this, tailCombo, false);
        // 201 entries from 50% to 250%, so index n reads n + 50 percent; index 50 reads 100%.
        for (int i = 50; i <= 250; i++) {
            tailCombo.addItemWithActions(i + "%", null, null);
        }

        IconLabelView btnRes1 = ActionHandler.theme.newShadowLayer();
        // The three transition buttons are built in order: this one draws a '<' glyph, the next a
        // 12 by 12 rectangle, the third a '>' glyph; their FlagSetter codes 0, 1 and 2 follow that
        // order, which matches the fade-in, in-between and fade-out hints attached further down.
        AbstractLayoutSpec leftArrowShape = UiFactory.createGlyphShape('<', 12.0f, 12.0f);
        ScaledImageDrawable leftArrowDrawable = new ScaledImageDrawable(leftArrowShape, -3092272);
        Button leftArrowBtn = new Button(btnRes1, null, leftArrowDrawable, null);
        leftArrowBtn.action = new FlagSetter(this, (byte) 0);

        IconLabelView btnRes2 = ActionHandler.theme.newShadowLayer();
        PolygonShape rightArrowShape = PolygonShape.createRectangle(0.0f, 0.0f, 12.0f, 12.0f);
        ScaledImageDrawable rightArrowDrawable = new ScaledImageDrawable(rightArrowShape, -3092272);
        Button rightArrowBtn = new Button(btnRes2, null, rightArrowDrawable, null);
        rightArrowBtn.action = new FlagSetter(this, (byte) 1);

        // This glyph shape is shared by the normal and active drawables of the third button, which
        // differ only in color.
        AbstractLayoutSpec randomShape = UiFactory.createGlyphShape('>', 12.0f, 12.0f);

        IconLabelView menuRes = ActionHandler.theme.newShadowLayer();
        ScaledImageDrawable normalIcon = new ScaledImageDrawable(randomShape, -3092272);
        ScaledImageDrawable activeIcon = new ScaledImageDrawable(randomShape, -12566464);
        // Only this button is a DynamicStateButton given two drawables; the other two pass a
        // single drawable and null.
        Button menuBtn = new DynamicStateButton(this, menuRes, normalIcon, activeIcon);
        menuBtn.action = new FlagSetter(this, (byte) 2);

        Element2 cropSection;
        {
            Object align = ColumnLayout.DEFAULT_OPTION_TYPE;
            localizer = Localizer.instance;
            StyleSheet labelRes = ActionHandler.theme.newGradientLayer();
            String keepInFrameLabel = localizer.translate("KeepInFrame[i18n]: Keep in Frame");
            keepInFrameLabel = localizer.translate(keepInFrameLabel);
            ColorBox keepInFrameBox = UiFactory.createColorBox(-2130706433, new Label(labelRes, keepInFrameLabel));

            localizer = Localizer.instance;
            SettingsView headerRes = ActionHandler.theme.newHeaderBlock();
            String cropWhenOutsideLabel = localizer.translate("CropWhenOutside[i18n]: Crop when Outside");
            cropWhenOutsideLabel = localizer.translate(cropWhenOutsideLabel);
            // The second crop caption is a ShadowLabel on a header block, where every other
            // caption is a Label on a gradient layer.
            ColorBox cropWhenOutsideBox = UiFactory.createColorBox(-2130706433, new ShadowLabel(headerRes, cropWhenOutsideLabel, (byte) 0));

            Element2[] cropItems = new Element2[2];
            cropItems[0] = keepInFrameBox;
            cropItems[1] = cropWhenOutsideBox;
            // Stacks the two crop captions; in every layout here the spec string has one character
            // per child, so adding or removing a child means editing the string too.
            ColumnLayout cropColumn = new ColumnLayout("..", cropItems, (byte) 2);
            AlignedLayout cropLabelWrapper = UiFactory.createLeftMiddleBox(cropColumn);

            Element2[] cropRow = new Element2[2];
            cropRow[0] = cropLabelWrapper;
            // Every row puts its control in a box 150 wide, so all controls share one width.
            cropRow[1] = UiFactory.createFixedWidthBox(150, cropToggle);
            // The pattern every section follows: a left-middle aligned caption, then the
            // fixed-width control box, in a "-." layout of kind 1.
            cropSection = new ColumnLayout("-.", cropRow, (byte) 1);
        }

        Element2 paddingSection;
        {
            localizer = Localizer.instance;
            StyleSheet labelRes = ActionHandler.theme.newGradientLayer();
            String paddingLabel = localizer.translate("Padding[i18n]: Padding");
            paddingLabel = localizer.translate(paddingLabel);
            ColorBox paddingBox2 = UiFactory.createColorBox(-2130706433, new Label(labelRes, paddingLabel));
            AlignedLayout labelWrapper = UiFactory.createLeftMiddleBox(paddingBox2);

            Element2[] items = new Element2[2];
            items[0] = labelWrapper;
            items[1] = UiFactory.createFixedWidthBox(150, paddingCombo);
            paddingSection = new ColumnLayout("-.", items, (byte) 1);
        }

        Element2 fontSection;
        {
            localizer = Localizer.instance;
            StyleSheet labelRes = ActionHandler.theme.newGradientLayer();
            String fontLabel = localizer.translate("Font[i18n]: Font");
            fontLabel = localizer.translate(fontLabel);
            ColorBox fontLabelBox = UiFactory.createColorBox(-2130706433, new Label(labelRes, fontLabel));
            AlignedLayout labelWrapper = UiFactory.createLeftMiddleBox(fontLabelBox);

            Element2[] items = new Element2[2];
            items[0] = labelWrapper;
            items[1] = UiFactory.createFixedWidthBox(150, fontCombo);
            fontSection = new ColumnLayout("-.", items, (byte) 1);
        }

        Element2 sizeSection;
        {
            localizer = Localizer.instance;
            StyleSheet labelRes = ActionHandler.theme.newGradientLayer();
            String sizeLabel = localizer.translate("FontSizeAndBold[i18n]: Font Size & Bold");
            sizeLabel = localizer.translate(sizeLabel);
            ColorBox sizeLabelBox = UiFactory.createColorBox(-2130706433, new Label(labelRes, sizeLabel));
            AlignedLayout labelWrapper = UiFactory.createLeftMiddleBox(sizeLabelBox);

            Element2[] items = new Element2[2];
            items[0] = fontSizeCombo;
            items[1] = boldToggle;
            Element2[] columnItems = new Element2[2];
            columnItems[0] = labelWrapper;
            // Font size and bold share the single 150-wide box as an inner two-child row, the same
            // nesting the outline width and dash row uses.
            columnItems[1] = UiFactory.createFixedWidthBox(150, new ColumnLayout("-.", items, (byte) 1));
            sizeSection = new ColumnLayout("-.", columnItems, (byte) 1);
        }

        Element2 colorSection;
        {
            localizer = Localizer.instance;
            StyleSheet labelRes = ActionHandler.theme.newGradientLayer();
            String colorLabel = localizer.translate("TextColor[i18n]: Text Color");
            colorLabel = localizer.translate(colorLabel);
            ColorBox colorLabelBox = UiFactory.createColorBox(-2130706433, new Label(labelRes, colorLabel));
            AlignedLayout labelWrapper = UiFactory.createLeftMiddleBox(colorLabelBox);

            Element2[] items = new Element2[2];
            items[0] = labelWrapper;
            items[1] = UiFactory.createFixedWidthBox(150, textColorEditor);
            colorSection = new ColumnLayout("-.", items, (byte) 1);
        }

        Element2 outlineSection;
        {
            localizer = Localizer.instance;
            StyleSheet labelRes = ActionHandler.theme.newGradientLayer();
            String outlineLabel = localizer.translate("TextOutline[i18n]: Text Outline");
            outlineLabel = localizer.translate(outlineLabel);
            ColorBox outlineLabelBox = UiFactory.createColorBox(-2130706433, new Label(labelRes, outlineLabel));
            AlignedLayout labelWrapper = UiFactory.createLeftMiddleBox(outlineLabelBox);

            Element2[] items = new Element2[2];
            items[0] = labelWrapper;
            items[1] = UiFactory.createFixedWidthBox(150, outlineColorEditor);
            outlineSection = new ColumnLayout("-.", items, (byte) 1);
        }

        Element2 bgColorSection;
        {
            localizer = Localizer.instance;
            StyleSheet labelRes = ActionHandler.theme.newGradientLayer();
            String bgLabel = localizer.translate("BalloonColor[i18n]: Balloon Color");
            bgLabel = localizer.translate(bgLabel);
            ColorBox bgLabelBox = UiFactory.createColorBox(-2130706433, new Label(labelRes, bgLabel));
            AlignedLayout labelWrapper = UiFactory.createLeftMiddleBox(bgLabelBox);

            Element2[] items = new Element2[2];
            items[0] = labelWrapper;
            items[1] = UiFactory.createFixedWidthBox(150, bgColorEditor);
            bgColorSection = new ColumnLayout("-.", items, (byte) 1);
        }

        Element2 bgOutlineSection;
        {
            localizer = Localizer.instance;
            StyleSheet labelRes = ActionHandler.theme.newGradientLayer();
            String outlineLabel = localizer.translate("BalloonOutline[i18n]: Balloon Outline");
            outlineLabel = localizer.translate(outlineLabel);
            ColorBox outlineLabelBox = UiFactory.createColorBox(-2130706433, new Label(labelRes, outlineLabel));
            AlignedLayout labelWrapper = UiFactory.createLeftMiddleBox(outlineLabelBox);

            Element2[] items = new Element2[2];
            items[0] = labelWrapper;
            items[1] = UiFactory.createFixedWidthBox(150, bgOutlineEditor);
            bgOutlineSection = new ColumnLayout("-.", items, (byte) 1);
        }

        Element2 dashSection;
        {
            localizer = Localizer.instance;
            StyleSheet labelRes = ActionHandler.theme.newGradientLayer();
            String dashLabel = localizer.translate("OutlineAndDash[i18n]: Outline & Dash");
            dashLabel = localizer.translate(dashLabel);
            ColorBox dashLabelBox = UiFactory.createColorBox(-2130706433, new Label(labelRes, dashLabel));
            AlignedLayout labelWrapper = UiFactory.createLeftMiddleBox(dashLabelBox);

            Element2[] items = new Element2[2];
            items[0] = widthCombo;
            items[1] = dashToggle;
            Element2[] columnItems = new Element2[2];
            columnItems[0] = labelWrapper;
            columnItems[1] = UiFactory.createFixedWidthBox(150, new ColumnLayout("-.", items, (byte) 1));
            dashSection = new ColumnLayout("-.", columnItems, (byte) 1);
        }

        Element2 tailSection;
        {
            localizer = Localizer.instance;
            StyleSheet labelRes = ActionHandler.theme.newGradientLayer();
            String tailLabel = localizer.translate("TailWidth[i18n]: Tail Width");
            tailLabel = localizer.translate(tailLabel);
            ColorBox tailLabelBox = UiFactory.createColorBox(-2130706433, new Label(labelRes, tailLabel));
            AlignedLayout labelWrapper = UiFactory.createLeftMiddleBox(tailLabelBox);

            Element2[] items = new Element2[2];
            items[0] = labelWrapper;
            items[1] = UiFactory.createFixedWidthBox(150, tailCombo);
            tailSection = new ColumnLayout("-.", items, (byte) 1);
        }

        Element2 transitionSection;
        {
            localizer = Localizer.instance;
            StyleSheet labelRes = ActionHandler.theme.newGradientLayer();
            String transitionLabel = localizer.translate("Transitions[i18n]: Transitions");
            transitionLabel = localizer.translate(transitionLabel);
            ColorBox transitionLabelBox = UiFactory.createColorBox(-2130706433, new Label(labelRes, transitionLabel));
            AlignedLayout labelWrapper = UiFactory.createLeftMiddleBox(transitionLabelBox);

            // Each transition button is wrapped in a HoverTextNode with its own overlay and
            // translated hint; the hover node, not the bare button, is what enters the layout.
            OverlayRenderer overlay1 = Builder.createOverlay(ActionHandler.theme, ActionHandler.theme);
            localizer = Localizer.instance;
            String fadeInHint = localizer.translate("TransitionFadeInBalloonETC[i18n]: Transition when fading in the balloon.");
            HoverTextNode fadeInHover = new HoverTextNode(overlay1, leftArrowBtn, fadeInHint);

            OverlayRenderer overlay2 = Builder.createOverlay(ActionHandler.theme, ActionHandler.theme);
            localizer = Localizer.instance;
            String inBetweenHint = localizer.translate("TransitionInBetweenBalloonETC[i18n]: In-Between transition for the balloon.");
            HoverTextNode inBetweenHover = new HoverTextNode(overlay2, rightArrowBtn, inBetweenHint);

            OverlayRenderer overlay3 = Builder.createOverlay(ActionHandler.theme, ActionHandler.theme);
            localizer = Localizer.instance;
            String fadeOutHint = localizer.translate("TransitionFadeOutBalloonETC[i18n]: Transition when fading out the balloon.");
            HoverTextNode fadeOutHover = new HoverTextNode(overlay3, menuBtn, fadeOutHint);

            Element2[] transitionButtonItems = new Element2[3];
            transitionButtonItems[0] = fadeInHover;
            transitionButtonItems[1] = inBetweenHover;
            transitionButtonItems[2] = fadeOutHover;
            // Three characters for the three hover-wrapped buttons.
            ColumnLayout transitionButtons = new ColumnLayout("---", transitionButtonItems, (byte) 1);

            Element2[] items = new Element2[2];
            items[0] = labelWrapper;
            items[1] = UiFactory.createFixedWidthBox(150, transitionButtons);
            transitionSection = new ColumnLayout("-.", items, (byte) 1);
        }

        // The order in this array is the order of the sections in the column; its length of 11
        // must match the eleven dots of the spec string below.
        Element2[] allItems = new Element2[11];
        allItems[0] = cropSection;
        allItems[1] = paddingSection;
        allItems[2] = fontSection;
        allItems[3] = sizeSection;
        allItems[4] = colorSection;
        allItems[5] = outlineSection;
        allItems[6] = bgColorSection;
        allItems[7] = bgOutlineSection;
        allItems[8] = dashSection;
        allItems[9] = tailSection;
        allItems[10] = transitionSection;

        // Kind 2, as in the crop caption stack, while every caption-and-control row uses kind 1.
        ColumnLayout mainColumn = new ColumnLayout("...........", allItems, (byte) 2);
        root = UiFactory.createLeftPaddingBox(8, mainColumn);
    }

    @Override
    public final Content getContent() {
        // Returns the tree built in the constructor without rebuilding it, so control state
        // persists between calls.
        return root;
    }

    /** The same panel factory, under the names other screens use. */
    public static final WidgetFactory3 KEY = KIND;
    public static final WidgetFactory3 PANEL_TYPE = KIND;
}
