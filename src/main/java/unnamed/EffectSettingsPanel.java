/*
 * Builds an editor panel for an animated effect: a 100 by 100 preview of a 40 by 40 rectangle, two
 * millisecond pickers for duration and pause, and a scrollable timeline of effect sections, each
 * with a toggle button, an easing picker and one or more value pickers. Every control reports
 * changes through a SettingsBinder or OptionApplier built with this panel and a byte code; the
 * handling itself is not in this class. Callers assign transform, and where needed enabled and
 * owner, after construction. updateTransform then rebuilds the preview animation from transform,
 * refreshSelection does the same before highlighting the owner's selected entry, and getContent
 * hands out the root panel built once in the constructor.
 */
package unnamed;

/**
 * All controls are public final fields, so outside code can read them directly but can only
 * replace transform, owner and enabled; the control fields are fixed for the panel's lifetime once
 * the constructor has run.
 */
public final class EffectSettingsPanel extends BaseAction {

    public static final ComponentFactory3 DEFAULT_STYLE = new ComponentFactory3((byte) 29);
    /**
     * Initialized before the constructor body runs, so it already exists when the constructor adds
     * the preview row and the scroll area; it is the same object getContent returns on every call.
     */
    public final BoxLayoutPanel rootPanel = UiFactory.newList(4);
    public final SelectBox panningCombo;
    public final SelectBox timeCombo;
    public final PressableButton alphaFadeCheck;
    public final SelectBox alphaFadeCombo;
    public final PressableButton colorFadeCheck;
    public final SelectBox transparencyCombo;
    public final SelectBox colorFadeCombo;
    public final WidgetBinder colorPicker;
    public final PressableButton expansionCheck;
    public final SelectBox expansionCombo;
    public final SelectBox scaleCombo;
    public final PressableButton flyInOutCheck;
    public final SelectBox flyInOutCombo;
    public final SelectBox directionCombo;
    /**
     * The preview whose transform field updateTransform overwrites on each call; the constructor
     * only gives it the rectangle drawable and the default effect.
     */
    public final RotatedView stage;
    /**
     * Never assigned in this class and null after construction; it must be set before
     * updateTransform or refreshSelection runs, since every branch of updateTransform dereferences
     * it.
     */
    public AnimationConfig transform;
    public final PressableButton rotationCheck;
    public final SelectBox angleCombo;
    public final PressableButton twoSidedCheck;
    public final SelectBox rotationCombo;
    /**
     * Null after construction and read only by refreshSelection; besides the WidgetBinder cast
     * noted there, a non-null target must be a PlayerKickHandler whose component is a
     * TweenEditorPanel.
     */
    public PlayerKickHandler owner;
    /**
     * Three-state switch read by updateTransform: null, TRUE and FALSE each select a different way
     * to build the preview animation. It starts as null, so the buildForDuration path is used
     * until a caller assigns a value.
     */
    public Boolean enabled;
    public final PressableButton flippingCheck;
    public final SelectBox flippingCombo;
    public final PressableButton flippingTwoSidedCheck;
    public final SelectBox flippingAngleCombo;
    public final PressableButton movementCheck;
    public final SelectBox weightCombo;
    public final SelectBox xOffsetCombo;
    public final PressableButton movementTwoSidedCheck;
    public final SelectBox yOffsetCombo;
    public final PressableButton blinkingCheck;
    public final SelectBox blinkingCombo;
    public final WidgetBinder blinkingColorPicker;
    public final PressableButton saturationCheck;
    public final SelectBox saturationCombo;
    public final SelectBox saturationAlphaCombo;
    public final PressableButton chromaticCheck;
    public final SelectBox chromaticCombo;
    public final SelectBox distanceCombo;

    /**
     * Builds every control and the whole layout in one pass. Java requires each final control
     * field to be assigned exactly once before the constructor ends, which the nested blocks do,
     * so a new final control must also be assigned here. Inside each block the controls and their
     * listeners are created before the layout rows that hold them.
     */
    public EffectSettingsPanel() {
        // this.context is not assigned in this class; the two color picker blocks below cast it to
        // ComponentRegistry, so it must be usable once this call returns.
        super(AppContext.current, (byte) 9);
        // Created with no content and the default effect. setWrapped below supplies the rectangle
        // to animate, and updateTransform later replaces the transform.
        this.stage = new RotatedView(null, AbstractEffect.DEFAULT_EFFECT);
        // The 40 by 40 shape at the origin is smaller than the 100 by 100 SizedDrawable the
        // preview is placed in further down.
        final PolygonShape image = PolygonShape.createRectangle(0, 0, 40, 40);
        // The rectangle is drawn in the fixed color 0xff00aeef, whatever the colors the rest of
        // the panel takes from getColors().
        this.stage.setWrapped(new ScaledImageDrawable(image, 0xff00aeef));
        {
            // 5001 entries so that index i is labelled i ms for every i from 0 to 5000; for
            // example, selecting index 250 shows "250ms".
            this.timeCombo = new SelectBox(this.getColors().newBoxLayer(), 5001);
            // The byte codes passed to SettingsBinder in this constructor run from 0 to 22, and no
            // value is used twice; this combo uses 6.
            this.timeCombo.listener = new SettingsBinder(this, (byte) 6);
            for (int i = 0; i <= 5000; i++) {
                this.timeCombo.addItemWithActions(i + "ms", null, null);
            }
        }
        {
            // Same 0 to 5000 ms list as timeCombo, shown next to the Pause label in the layout
            // below, with binder code 13.
            this.panningCombo = new SelectBox(this.getColors().newBoxLayer(), 5001);
            this.panningCombo.listener = new SettingsBinder(this, (byte) 13);
            for (int i = 0; i <= 5000; i++) {
                this.panningCombo.addItemWithActions(i + "ms", null, null);
            }
        }
        // Each layout spec string has one character per child element, in this layout and in every
        // other one here. For example, "..-" matches the preview, the spacer and the timing
        // column. Keep the two counts equal when adding or removing children. The preview row is
        // added to rootPanel before the scroll area, so it sits above the timeline.
        this.rootPanel.addChild(UiFactory.wrap(new ColumnLayout("..-", // preview + timing controls
                        new Element2[] {
                                new DrawableElement(new SizedDrawable(100, 100,
                                        GameUtils.withMode(DrawMode.DEFAULT, GameUtils.toDrawable(this.stage)))),
                                UiFactory.spacer(8),
                                new ColumnLayout("-.-.-", // timing controls
                                        new Element2[] {
                                                UiFactory.flexSpacer(),
                                                new ColumnLayout("-..", // duration label + combo
                                                        new Element2[] {
                                                                UiFactory.alignRight(UiFactory.createColorBox(0x80ffffff,
                                                                        new Label(
                                                                                this.getColors().getFont(),
                                                                                Localizer.logger
                                                                                        .translate("Duration[i18n]: Duration")
                                                                                        + " [dt]: "))),
                                                                UiFactory.sized(this.timeCombo, 0x8c, 0),
                                                                UiFactory.spacer(0x23),
                                                        }, (byte) 1),
                                                UiFactory.flexSpacer(),
                                                new ColumnLayout("-..", // pause label + combo
                                                        new Element2[] {
                                                                UiFactory.alignRight(UiFactory.createColorBox(0x80ffffff,
                                                                        new Label(
                                                                                this.getColors().getFont(),
                                                                                Localizer.logger
                                                                                        .translate("Pause[i18n]: Pause")
                                                                                        + ": "))),
                                                                UiFactory.sized(this.panningCombo, 0x8c, 0),
                                                                UiFactory.spacer(0x23),
                                                        }, (byte) 1),
                                                UiFactory.flexSpacer(),
                                        }, (byte) 2),
                        }, (byte) 1)), false);
        {
            // Rows are added to timeline only after it has been handed to the ScrollBar below. The
            // panel is passed by reference, so those later rows still end up inside the scrolled
            // area.
            final BoxLayoutPanel timeline = UiFactory.newList(16);
            // Placed between the preview row and the scroll area; both arguments of createScroll
            // come from the same getColors() source.
            this.rootPanel.addChild(new OrientedPanel(BrushFactory.createScroll(this.getColors(), this.getColors()),
                    Orientation.HORIZONTAL), false);
            // The only child of rootPanel added with true as the second argument; the preview row
            // and the horizontal panel above both pass false.
            this.rootPanel.addChild(new ScrollBar(GameUtils2.createScrollStyle(this.getColors(), this.getColors()), timeline), true);
            {
                {
                    // Each section below follows the same order: create the toggle and its
                    // OptionApplier, then the easing combo and its SettingsBinder, then the value
                    // controls. After that it adds a header row, one row per value control and a
                    // one pixel separator.
                    this.alphaFadeCheck = new PressableButton(BrushFactory.createCheckImage(this.getColors(), this.getColors()));
                    // The byte codes passed to OptionApplier in this constructor run from 0 to 12,
                    // and no value is used twice; alpha fade takes 10.
                    this.alphaFadeCheck.listener = new OptionApplier(this, (byte) 10);
                    // Holds one entry per Easing.VALUES element in array order, so a selected
                    // index is also an index into Easing.VALUES; every easing combo below is
                    // filled the same way.
                    this.alphaFadeCombo = new SelectBox(this.getColors().newBoxLayer(), Easing.VALUES.length);
                    this.alphaFadeCombo.listener = new SettingsBinder(this, (byte) 19);
                    for (int i = 0; i < Easing.VALUES.length; i++) {
                        this.alphaFadeCombo.addItemWithActions(Easing.VALUES[i].toString(), null, null);
                    }
                    // 256 entries. Entry i is labelled "α = " followed by i passed through the
                    // padded-hex helper with width 2, so the selected index is the number the
                    // label shows.
                    this.transparencyCombo = new SelectBox(this.getColors().newBoxLayer(), 256);
                    this.transparencyCombo.listener = new SettingsBinder(this, (byte) 20);
                    for (int i = 0; i < 256; i++) {
                        this.transparencyCombo.addItemWithActions("α = " + StringUtils.toUpperLatin(StringUtils.toPaddedHex(2, i)),
                                null, null);
                    }
                    // Header row: the toggle, a 5 px gap, the section title, the "F(dt): " label
                    // and the easing combo. Every value control in the timeline is fixed at 0xa0
                    // (160) px, so the value column lines up across all rows.
                    timeline.addChild(new ColumnLayout("..-..", // Alpha Fade
                            new Element2[] {
                                    this.alphaFadeCheck,
                                    UiFactory.spacer(5),
                                    UiFactory.alignLeft(UiFactory.createColorBox(0x80ffffff,
                                            new Label(this.getColors().getFont(),
                                                    Localizer.logger.translate("AlphaFade[i18n]: Alpha Fade")))),
                                    UiFactory.alignRight(UiFactory.createColorBox(0x80ffffff, new Label(
                                            this.getColors().getFont(), "F(dt): "))),
                                    UiFactory.fixedWidth(0xa0, this.alphaFadeCombo)
                            }, (byte) 1), false);
                    // A value row pairs a right-aligned label with one control. The 0x80ffffff
                    // background on labels is the same one the timing labels at the top use.
                    timeline.addChild(new ColumnLayout("-.", new Element2[] {
                            UiFactory.alignRight(UiFactory.createColorBox(0x80ffffff,
                                    new Label(this.getColors().getFont(),
                                            Localizer.logger.translate("Transparency[i18n]: Transparency") + ": "))),
                            UiFactory.fixedWidth(0xa0, this.transparencyCombo)
                    }, (byte) 1), false);
                    // One pixel separator that closes the section. Integer.MIN_VALUE has the bit
                    // pattern 0x80000000, which, read as ARGB like the other colors here, has the
                    // same 0x80 alpha as the label boxes with every color channel zero.
                    timeline.addChild(UiFactory.fixedHeight(1, UiFactory.colorFill(Integer.MIN_VALUE)), false);
                }
                {
                    // Color fade toggle, with OptionApplier code 11; its easing combo uses binder
                    // code 21.
                    this.colorFadeCheck = new PressableButton(BrushFactory.createCheckImage(this.getColors(), this.getColors()));
                    this.colorFadeCheck.listener = new OptionApplier(this, (byte) 11);
                    this.colorFadeCombo = new SelectBox(this.getColors().newBoxLayer(), Easing.VALUES.length);
                    this.colorFadeCombo.listener = new SettingsBinder(this, (byte) 21);
                    for (int i = 0; i < Easing.VALUES.length; i++) {
                        this.colorFadeCombo.addItemWithActions(Easing.VALUES[i].toString(), null, null);
                    }
                    // Building the picker needs this.context to be a ComponentRegistry and the
                    // created component to be a MapScreen; otherwise a cast throws
                    // ClassCastException while the panel is still being built.
                    this.colorPicker = new WidgetBinder((MapScreen) ((ComponentRegistry) this.context).create(MapScreen.FACTORY), 0);
                    this.colorPicker.setVisible2(true);
                    // The picker reports through its target field, not through listener as the
                    // combos do, bound with code 22.
                    this.colorPicker.target = new SettingsBinder(this, (byte) 22);
                    timeline.addChild(new ColumnLayout("..-..", // Color Fade
                            new Element2[] {
                                    this.colorFadeCheck,
                                    UiFactory.spacer(5),
                                    UiFactory.alignLeft(UiFactory.createColorBox(0x80ffffff,
                                            new Label(this.getColors().getFont(),
                                                    Localizer.logger.translate("ColorFade[i18n]: Color Fade")))),
                                    UiFactory.alignRight(UiFactory.createColorBox(0x80ffffff, new Label(
                                            this.getColors().getFont(), "F(dt): "))),
                                    UiFactory.fixedWidth(0xa0, this.colorFadeCombo)
                            }, (byte) 1), false);
                    // The picker is left-aligned inside the 160 px cell, so it keeps its own width
                    // instead of being stretched like the combos.
                    timeline.addChild(new ColumnLayout("-.", new Element2[] {
                            UiFactory.alignRight(UiFactory.createColorBox(0x80ffffff,
                                    new Label(this.getColors().getFont(),
                                            Localizer.logger.translate("Color[i18n]: Color") + ": "))),
                            UiFactory.fixedWidth(0xa0, UiFactory.alignLeft(this.colorPicker))
                    }, (byte) 1), false);
                    timeline.addChild(UiFactory.fixedHeight(1, UiFactory.colorFill(Integer.MIN_VALUE)), false);
                }
                {
                    // Expansion toggle with OptionApplier code 12; its easing combo takes
                    // SettingsBinder code 0 and the scale combo takes code 1.
                    this.expansionCheck = new PressableButton(BrushFactory.createCheckImage(this.getColors(), this.getColors()));
                    this.expansionCheck.listener = new OptionApplier(this, (byte) 12);
                    this.expansionCombo = new SelectBox(this.getColors().newBoxLayer(), Easing.VALUES.length);
                    this.expansionCombo.listener = new SettingsBinder(this, (byte) 0);
                    for (int i = 0; i < Easing.VALUES.length; i++) {
                        this.expansionCombo.addItemWithActions(Easing.VALUES[i].toString(), null, null);
                    }
                    // Items run from 0% to 800% in steps of one, so index i is i percent; for
                    // example, 100% is index 100.
                    this.scaleCombo = new SelectBox(this.getColors().newBoxLayer(), 256);
                    this.scaleCombo.listener = new SettingsBinder(this, (byte) 1);
                    for (int i = 0; i <= 800; i++) {
                        this.scaleCombo.addItemWithActions(i + "%", null, null);
                    }
                    timeline.addChild(new ColumnLayout("..-..", // Expansion
                            new Element2[] {
                                    this.expansionCheck,
                                    UiFactory.spacer(5),
                                    UiFactory.alignLeft(UiFactory.createColorBox(0x80ffffff,
                                            new Label(this.getColors().getFont(),
                                                    Localizer.logger.translate("Expansion[i18n]: Expansion")))),
                                    UiFactory.alignRight(UiFactory.createColorBox(0x80ffffff, new Label(
                                            this.getColors().getFont(), "F(dt): "))),
                                    UiFactory.fixedWidth(0xa0, this.expansionCombo)
                            }, (byte) 1), false);
                    timeline.addChild(new ColumnLayout("-.", new Element2[] {
                            UiFactory.alignRight(UiFactory.createColorBox(0x80ffffff,
                                    new Label(this.getColors().getFont(),
                                            Localizer.logger.translate("Scale[i18n]: Scale") + ": "))),
                            UiFactory.fixedWidth(0xa0, this.scaleCombo)
                    }, (byte) 1), false);
                    timeline.addChild(UiFactory.fixedHeight(1, UiFactory.colorFill(Integer.MIN_VALUE)), false);
                }
                {
                    // Fly-In/Out toggle with OptionApplier code 0; the easing and direction combos
                    // use binder codes 2 and 3.
                    this.flyInOutCheck = new PressableButton(BrushFactory.createCheckImage(this.getColors(), this.getColors()));
                    this.flyInOutCheck.listener = new OptionApplier(this, (byte) 0);
                    this.flyInOutCombo = new SelectBox(this.getColors().newBoxLayer(), Easing.VALUES.length);
                    this.flyInOutCombo.listener = new SettingsBinder(this, (byte) 2);
                    for (int i = 0; i < Easing.VALUES.length; i++) {
                        this.flyInOutCombo.addItemWithActions(Easing.VALUES[i].toString(), null, null);
                    }
                    // Filled from CompassDirection.ALL rather than a numeric range, so the
                    // selected index is a position in that array, not a number of degrees.
                    this.directionCombo = new SelectBox(this.getColors().newBoxLayer(), 721);
                    this.directionCombo.listener = new SettingsBinder(this, (byte) 3);
                    // Each entry shows the direction's degrees field followed by "°", in the order
                    // CompassDirection.ALL lists them.
                    for (int i = 0; i < CompassDirection.ALL.length; i++) {
                        this.directionCombo.addItemWithActions(CompassDirection.ALL[i].degrees + "°", null, null);
                    }
                    timeline.addChild(new ColumnLayout("..-..", // Fly-In/Out
                            new Element2[] {
                                    this.flyInOutCheck,
                                    UiFactory.spacer(5),
                                    UiFactory.alignLeft(UiFactory.createColorBox(0x80ffffff,
                                            new Label(this.getColors().getFont(),
                                                    Localizer.logger.translate("FlyInOut[i18n]: Fly-In/Out")))),
                                    UiFactory.alignRight(UiFactory.createColorBox(0x80ffffff, new Label(
                                            this.getColors().getFont(), "F(dt): "))),
                                    UiFactory.fixedWidth(0xa0, this.flyInOutCombo)
                            }, (byte) 1), false);
                    timeline.addChild(new ColumnLayout("-.", new Element2[] {
                            UiFactory.alignRight(UiFactory.createColorBox(0x80ffffff, new Label(
                                    this.getColors().getFont(), Localizer.logger.translate("Direction[i18n]: Direction") + ": "))),
                            UiFactory.fixedWidth(0xa0, this.directionCombo)
                    }, (byte) 1), false);
                    timeline.addChild(UiFactory.fixedHeight(1, UiFactory.colorFill(Integer.MIN_VALUE)), false);
                }
                {
                    // Rotation toggle with OptionApplier code 1; its easing and angle combos use
                    // binder codes 4 and 5.
                    this.rotationCheck = new PressableButton(BrushFactory.createCheckImage(this.getColors(), this.getColors()));
                    this.rotationCheck.listener = new OptionApplier(this, (byte) 1);
                    this.rotationCombo = new SelectBox(this.getColors().newBoxLayer(), Easing.VALUES.length);
                    this.rotationCombo.listener = new SettingsBinder(this, (byte) 4);
                    for (int i = 0; i < Easing.VALUES.length; i++) {
                        this.rotationCombo.addItemWithActions(Easing.VALUES[i].toString(), null, null);
                    }
                    // 721 entries for -360 to 360 inclusive, one per degree.
                    this.angleCombo = new SelectBox(this.getColors().newBoxLayer(), 721);
                    this.angleCombo.listener = new SettingsBinder(this, (byte) 5);
                    // Index i is labelled i - 360 degrees: index 0 is -360°, index 360 is 0° and
                    // index 720 is 360°.
                    for (int i = -360; i <= 360; i++) {
                        this.angleCombo.addItemWithActions(i + "°", null, null);
                    }
                    // The two-sided toggle gets its own OptionApplier code, 2, separate from the
                    // section toggle, and sits in its own row below the angle.
                    this.twoSidedCheck = new PressableButton(BrushFactory.createCheckImage(this.getColors(), this.getColors()));
                    this.twoSidedCheck.listener = new OptionApplier(this, (byte) 2);
                    timeline.addChild(new ColumnLayout("..-..", // Rotation
                            new Element2[] {
                                    this.rotationCheck,
                                    UiFactory.spacer(5),
                                    UiFactory.alignLeft(UiFactory.createColorBox(0x80ffffff,
                                            new Label(this.getColors().getFont(),
                                                    Localizer.logger.translate("Rotation[i18n]: Rotation")))),
                                    UiFactory.alignRight(UiFactory.createColorBox(0x80ffffff, new Label(
                                            this.getColors().getFont(), "F(dt): "))),
                                    UiFactory.fixedWidth(0xa0, this.rotationCombo)
                            }, (byte) 1), false);
                    timeline.addChild(new ColumnLayout("-.", new Element2[] {
                            UiFactory.alignRight(UiFactory.createColorBox(0x80ffffff,
                                    new Label(this.getColors().getFont(),
                                            Localizer.logger.translate("Angle[i18n]: Angle") + ": "))),
                            UiFactory.fixedWidth(0xa0, this.angleCombo)
                    }, (byte) 1), false);
                    timeline.addChild(new ColumnLayout("-.", new Element2[] {
                            UiFactory.alignRight(UiFactory.createColorBox(0x80ffffff, new Label(
                                    this.getColors().getFont(), Localizer.logger.translate("TwoSided[i18n]: Two-Sided") + ": "))),
                            UiFactory.fixedWidth(0xa0, UiFactory.alignLeft(this.twoSidedCheck))
                    }, (byte) 1), false);
                    timeline.addChild(UiFactory.fixedHeight(1, UiFactory.colorFill(Integer.MIN_VALUE)), false);
                }
                {
                    // Flipping toggle with OptionApplier code 3; its easing and angle combos use
                    // binder codes 7 and 8.
                    this.flippingCheck = new PressableButton(BrushFactory.createCheckImage(this.getColors(), this.getColors()));
                    this.flippingCheck.listener = new OptionApplier(this, (byte) 3);
                    this.flippingCombo = new SelectBox(this.getColors().newBoxLayer(), Easing.VALUES.length);
                    this.flippingCombo.listener = new SettingsBinder(this, (byte) 7);
                    for (int i = 0; i < Easing.VALUES.length; i++) {
                        this.flippingCombo.addItemWithActions(Easing.VALUES[i].toString(), null, null);
                    }
                    // Same -360 to 360 mapping as the rotation angle combo, so index 360 again
                    // means 0°.
                    this.flippingAngleCombo = new SelectBox(this.getColors().newBoxLayer(), 721);
                    this.flippingAngleCombo.listener = new SettingsBinder(this, (byte) 8);
                    for (int i = -360; i <= 360; i++) {
                        this.flippingAngleCombo.addItemWithActions(i + "°", null, null);
                    }
                    // Flipping has its own two-sided toggle with code 4, so it is set
                    // independently of the rotation one.
                    this.flippingTwoSidedCheck = new PressableButton(BrushFactory.createCheckImage(this.getColors(), this.getColors()));
                    this.flippingTwoSidedCheck.listener = new OptionApplier(this, (byte) 4);
                    timeline.addChild(new ColumnLayout("..-..", // Flipping
                            new Element2[] {
                                    this.flippingCheck,
                                    UiFactory.spacer(5),
                                    UiFactory.alignLeft(UiFactory.createColorBox(0x80ffffff,
                                            new Label(this.getColors().getFont(),
                                                    Localizer.logger.translate("Flipping[i18n]: Flipping")))),
                                    UiFactory.alignRight(UiFactory.createColorBox(0x80ffffff, new Label(
                                            this.getColors().getFont(), "F(dt): "))),
                                    UiFactory.fixedWidth(0xa0, this.flippingCombo)
                            }, (byte) 1), false);
                    timeline.addChild(new ColumnLayout("-.", new Element2[] {
                            UiFactory.alignRight(UiFactory.createColorBox(0x80ffffff,
                                    new Label(this.getColors().getFont(),
                                            Localizer.logger.translate("Angle[i18n]: Angle") + ": "))),
                            UiFactory.fixedWidth(0xa0, this.flippingAngleCombo)
                    }, (byte) 1), false);
                    timeline.addChild(new ColumnLayout("-.", new Element2[] {
                            UiFactory.alignRight(UiFactory.createColorBox(0x80ffffff, new Label(
                                    this.getColors().getFont(), Localizer.logger.translate("TwoSided[i18n]: Two-Sided") + ": "))),
                            UiFactory.fixedWidth(0xa0, UiFactory.alignLeft(this.flippingTwoSidedCheck))
                    }, (byte) 1), false);
                    timeline.addChild(UiFactory.fixedHeight(1, UiFactory.colorFill(Integer.MIN_VALUE)), false);
                }
                {
                    // Movement toggle with OptionApplier code 5; its easing combo is stored in
                    // weightCombo and uses binder code 9.
                    this.movementCheck = new PressableButton(BrushFactory.createCheckImage(this.getColors(), this.getColors()));
                    this.movementCheck.listener = new OptionApplier(this, (byte) 5);
                    this.weightCombo = new SelectBox(this.getColors().newBoxLayer(), Easing.VALUES.length);
                    this.weightCombo.listener = new SettingsBinder(this, (byte) 9);
                    for (int i = 0; i < Easing.VALUES.length; i++) {
                        this.weightCombo.addItemWithActions(Easing.VALUES[i].toString(), null, null);
                    }
                    // 201 entries for -100 to 100 px, so index i means i - 100 px; for example,
                    // index 100 is 0px and index 0 is -100px.
                    this.xOffsetCombo = new SelectBox(this.getColors().newBoxLayer(), 201);
                    this.xOffsetCombo.listener = new SettingsBinder(this, (byte) 10);
                    for (int i = -100; i <= 100; i++) {
                        this.xOffsetCombo.addItemWithActions(i + "px", null, null);
                    }
                    // Same mapping as the X offset, with binder code 11, so both axes share one
                    // index scheme.
                    this.yOffsetCombo = new SelectBox(this.getColors().newBoxLayer(), 201);
                    this.yOffsetCombo.listener = new SettingsBinder(this, (byte) 11);
                    for (int i = -100; i <= 100; i++) {
                        this.yOffsetCombo.addItemWithActions(i + "px", null, null);
                    }
                    // Movement's two-sided toggle uses code 6, the last of the three two-sided
                    // toggles.
                    this.movementTwoSidedCheck = new PressableButton(BrushFactory.createCheckImage(this.getColors(), this.getColors()));
                    this.movementTwoSidedCheck.listener = new OptionApplier(this, (byte) 6);
                    timeline.addChild(new ColumnLayout("..-..", // Movement
                            new Element2[] {
                                    this.movementCheck,
                                    UiFactory.spacer(5),
                                    UiFactory.alignLeft(UiFactory.createColorBox(0x80ffffff,
                                            new Label(this.getColors().getFont(),
                                                    Localizer.logger.translate("Movement[i18n]: Movement")))),
                                    UiFactory.alignRight(UiFactory.createColorBox(0x80ffffff, new Label(
                                            this.getColors().getFont(), "F(dt): "))),
                                    UiFactory.fixedWidth(0xa0, this.weightCombo)
                            }, (byte) 1), false);
                    // The X and Y offsets each get their own row under the Movement header, before
                    // the two-sided row.
                    timeline.addChild(new ColumnLayout("-.", new Element2[] {
                            UiFactory.alignRight(UiFactory.createColorBox(0x80ffffff,
                                    new Label(this.getColors().getFont(),
                                            Localizer.logger.translate("XOffset[i18n]: X-Offset") + ": "))),
                            UiFactory.fixedWidth(0xa0, this.xOffsetCombo)
                    }, (byte) 1), false);
                    timeline.addChild(new ColumnLayout("-.", new Element2[] {
                            UiFactory.alignRight(UiFactory.createColorBox(0x80ffffff,
                                    new Label(this.getColors().getFont(),
                                            Localizer.logger.translate("YOffset[i18n]: Y-Offset") + ": "))),
                            UiFactory.fixedWidth(0xa0, this.yOffsetCombo)
                    }, (byte) 1), false);
                    timeline.addChild(new ColumnLayout("-.", new Element2[] {
                            UiFactory.alignRight(UiFactory.createColorBox(0x80ffffff, new Label(
                                    this.getColors().getFont(), Localizer.logger.translate("TwoSided[i18n]: Two-Sided") + ": "))),
                            UiFactory.fixedWidth(0xa0, UiFactory.alignLeft(this.movementTwoSidedCheck))
                    }, (byte) 1), false);
                    timeline.addChild(UiFactory.fixedHeight(1, UiFactory.colorFill(Integer.MIN_VALUE)), false);
                }
                {
                    // Blinking toggle with OptionApplier code 7; its easing combo uses binder code
                    // 12.
                    this.blinkingCheck = new PressableButton(BrushFactory.createCheckImage(this.getColors(), this.getColors()));
                    this.blinkingCheck.listener = new OptionApplier(this, (byte) 7);
                    this.blinkingCombo = new SelectBox(this.getColors().newBoxLayer(), Easing.VALUES.length);
                    this.blinkingCombo.listener = new SettingsBinder(this, (byte) 12);
                    for (int i = 0; i < Easing.VALUES.length; i++) {
                        this.blinkingCombo.addItemWithActions(Easing.VALUES[i].toString(), null, null);
                    }
                    // Same ComponentRegistry and MapScreen casts as the first color picker, with
                    // the same risk of ClassCastException; this picker reports through target with
                    // code 14.
                    this.blinkingColorPicker = new WidgetBinder((MapScreen) ((ComponentRegistry) this.context).create(MapScreen.FACTORY), 0);
                    this.blinkingColorPicker.setVisible2(true);
                    this.blinkingColorPicker.target = new SettingsBinder(this, (byte) 14);
                    timeline.addChild(new ColumnLayout("..-..", // Blinking
                            new Element2[] {
                                    this.blinkingCheck,
                                    UiFactory.spacer(5),
                                    UiFactory.alignLeft(UiFactory.createColorBox(0x80ffffff,
                                            new Label(this.getColors().getFont(),
                                                    Localizer.logger.translate("Blinking[i18n]: Blinking")))),
                                    UiFactory.alignRight(UiFactory.createColorBox(0x80ffffff, new Label(
                                            this.getColors().getFont(), "F(dt): "))),
                                    UiFactory.fixedWidth(0xa0, this.blinkingCombo)
                            }, (byte) 1), false);
                    // From here to the end, rows go to timeline through append instead of
                    // addChild(..., false).
                    timeline.append(new ColumnLayout("-.", new Element2[] {
                            UiFactory.alignRight(UiFactory.createColorBox(0x80ffffff,
                                    new Label(this.getColors().getFont(),
                                            Localizer.logger.translate("Color[i18n]: Color") + ": "))),
                            UiFactory.fixedWidth(0xa0, UiFactory.alignLeft(this.blinkingColorPicker))
                    }, (byte) 1));
                    timeline.append(UiFactory.fixedHeight(1, UiFactory.colorFill(Integer.MIN_VALUE)));
                }
                {
                    // Saturation and Chromatic build their toggle from newCoverLayer instead of
                    // the check image. They also fill their combos with addItem and build labels
                    // with getLabelFont and createBox, without the 0x80ffffff background used
                    // above.
                    this.saturationCheck = new PressableButton(this.getColors().newCoverLayer());
                    // OptionApplier code 8 for saturation and 9 for chromatic.
                    this.saturationCheck.listener = new OptionApplier(this, (byte) 8);
                    this.saturationCombo = new SelectBox(this.getColors().newBoxLayer(), Easing.VALUES.length);
                    this.saturationCombo.listener = new SettingsBinder(this, (byte) 15);
                    for (int i = 0; i < Easing.VALUES.length; i++) {
                        this.saturationCombo.addItem(Easing.VALUES[i].toString());
                    }
                    // Same 256-entry scheme as the transparency combo: index i is labelled with i
                    // in padded hex after "α = ", with binder code 16.
                    this.saturationAlphaCombo = new SelectBox(this.getColors().newBoxLayer(), 256);
                    this.saturationAlphaCombo.listener = new SettingsBinder(this, (byte) 16);
                    for (int i = 0; i < 256; i++) {
                        this.saturationAlphaCombo
                                .addItem("α = " + StringUtils.toUpperLatin(StringUtils.toPaddedHex(2, i)));
                    }
                    // UiFactory.layout takes the children directly after the spec string rather
                    // than in an Element2 array, and keeps the same one-character-per-child rule.
                    timeline.append(UiFactory.layout("..-..", // Saturation
                            this.saturationCheck,
                            UiFactory.spacer(5),
                            UiFactory.alignLeft(UiFactory.createBox(new Label(this.getColors().getLabelFont(),
                                    Translations.translate("Saturation[i18n]: Saturation")))),
                            UiFactory.alignRight(UiFactory.createBox(new Label(this.getColors().getLabelFont(),
                                    "F(dt): "))),
                            UiFactory.fixedWidth(0xa0, this.saturationCombo)
                    ));
                    // The label text comes from appendLocalized, which is given the key, the ": "
                    // suffix and a new StringBuilder.
                    timeline.append(UiFactory.layout("-.",
                            UiFactory.alignRight(UiFactory.createBox(new Label(this.getColors().getLabelFont(),
                                    GameUtils2.appendLocalized("Saturation[i18n]: Saturation", ": ", new StringBuilder())))),
                            UiFactory.fixedWidth(0xa0, this.saturationAlphaCombo)));
                    timeline.append(UiFactory.fixedHeight(1, UiFactory.colorFill(Integer.MIN_VALUE)));
                }
                {
                    // Chromatic section, built with the same helpers as Saturation; its easing
                    // combo uses binder code 17.
                    this.chromaticCheck = new PressableButton(this.getColors().newCoverLayer());
                    this.chromaticCheck.listener = new OptionApplier(this, (byte) 9);
                    this.chromaticCombo = new SelectBox(this.getColors().newBoxLayer(), Easing.VALUES.length);
                    this.chromaticCombo.listener = new SettingsBinder(this, (byte) 17);
                    for (int i = 0; i < Easing.VALUES.length; i++) {
                        this.chromaticCombo.addItem(Easing.VALUES[i].toString());
                    }
                    // Binder code 18, the last SettingsBinder code in the constructor.
                    this.distanceCombo = new SelectBox(this.getColors().newBoxLayer(), 256);
                    this.distanceCombo.listener = new SettingsBinder(this, (byte) 18);
                    // 101 entries from 0 to 100 px, so index i is i px.
                    for (int i = 0; i <= 100; i++) {
                        this.distanceCombo.addItem(i + "px");
                    }
                    timeline.append(UiFactory.layout("..-..", // Chromatic
                            this.chromaticCheck,
                            UiFactory.spacer(5),
                            UiFactory.alignLeft(UiFactory.createBox(new Label(this.getColors().getLabelFont(),
                                    Translations.translate("Chromatic[i18n]: Chromatic")))),
                            UiFactory.alignRight(UiFactory.createBox(new Label(this.getColors().getLabelFont(),
                                    "F(dt): "))),
                            UiFactory.fixedWidth(0xa0, this.chromaticCombo)
                    ));
                    // Distance value row, laid out like the saturation value row above.
                    timeline.append(UiFactory.layout("-.",
                            UiFactory.alignRight(UiFactory.createBox(new Label(this.getColors().getLabelFont(),
                                    GameUtils2.appendLocalized("Distance[i18n]: Distance", ": ", new StringBuilder())))),
                            UiFactory.fixedWidth(0xa0, this.distanceCombo)));
                    // The timeline ends with a separator after the last section, as every section
                    // does.
                    timeline.append(UiFactory.fixedHeight(1, UiFactory.colorFill(Integer.MIN_VALUE)));
                }
            }
        }
    }

    /**
     * Builds a new animation from transform on every call and replaces stage.transform with it, so
     * calling it after each settings change refreshes the preview. enabled chooses one of three
     * builds, and every path needs transform to be non-null.
     */
    public final void updateTransform() {
        // null is tested first, so booleanValue() below is never called on a null Boolean.
        if (this.enabled != null) {
            if (this.enabled.booleanValue()) {
                // TRUE: a fresh buildAnimation(false) result goes straight to ScaledDuration.of
                // with the bound Integer.MAX_VALUE.
                this.stage.transform = ScaledDuration.of(this.transform.buildAnimation(false), Integer.MAX_VALUE);
            } else {
                // wrap the effect in a clamped filter before repeating it
                final AbstractEffect animator = this.transform.buildAnimation(false);
                // The delegate is assigned before the filter is passed on, so ScaledDuration.of
                // receives a ClampedOffset that already wraps the new animation, with the same
                // Integer.MAX_VALUE bound as the TRUE branch.
                final DelegatingTimeFilter out = new ClampedOffset();
                out.delegate = animator;
                this.stage.transform = ScaledDuration.of(out, Integer.MAX_VALUE);
            }
        } else {
            // null: uses buildForDuration with the long bound Long.MAX_VALUE instead of
            // buildAnimation and ScaledDuration.
            this.stage.transform = this.transform.buildForDuration(Long.MAX_VALUE);
        }
    }

    /**
     * Updates the preview first and then highlights the selection, in that order. The call needs
     * owner to be set and owner.component to be a WidgetBinder, or the cast throws. A null target is
     * allowed and only skips the highlight.
     */
    public final void refreshSelection() {
        // Runs first, so if transform is null the NullPointerException is thrown before owner is
        // read, and nothing is highlighted.
        this.updateTransform();
        {
            // The target is cast to PlayerKickHandler, and its component is later cast to
            // TweenEditorPanel; a target of any other type throws ClassCastException.
            final PlayerKickHandler selection = (PlayerKickHandler) ((WidgetBinder) this.owner.component).target;
            // Only view state 0 of the selected entry is set; this method never clears a highlight
            // left on any other entry.
            if (selection != null) {
                ((TweenEditorPanel) selection.component).view.setState(0, Enabled.ENABLED_HIGHLIGHTED);
            }
        }
    }

    /**
     * Returns the same rootPanel on every call and never rebuilds it, so later control changes
     * show in the panel a caller already holds.
     */
    @Override
    public final Content getContent() {
        return rootPanel;
    }
}
