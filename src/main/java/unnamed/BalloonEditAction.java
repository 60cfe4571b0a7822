/*
 * Builds the create-or-modify dialog for a speech balloon and adds it to the given parent. With
 * the balloon field null the controls take their defaults from the OVAL template. Otherwise they
 * mirror that balloon's text, shape, centring, tail style, tail count and parent link. The
 * template list is matched from the balloon's shape, centring and tail style, and its popup
 * controller is handed the shape, centring and tail controls. The dialog's listener,
 * SendMessageAction, receives every control plus a list that runs parallel to the join-balloon
 * combo, so that a selected index can be turned back into a balloon.
 */
package unnamed;

public final class BalloonEditAction extends BaseAction {
    public static final WidgetFactory3 KEY = new WidgetFactory3((byte) 5);
    /**
     * Must be set before populateDialog runs, because the balloon pool is read from its document.
     */
    public MapHost mapHolder;
    /**
     * Balloon being edited; null switches the dialog into create mode with template defaults.
     */
    public BalloonPopup balloon;

    public BalloonEditAction(Object context, byte type) {
        super(context, type);
    }

    @Override
    public final void populateDialog(TextLayout2 parent, int width, int height) {
        // content
        MultiplayerSetupScreen textWidget = new MultiplayerSetupScreen((ChartPanel2) ((Context4) context).getCachedFont(ChartPanel2.DEFAULT_STYLE));
        // The local copy holds the same value as the field, which later lines read directly.
        BalloonPopup balloon = this.balloon;
        if (balloon != null)
            textWidget.setDisplayText(balloon.text);
        else
            textWidget.setDisplayText(null);

        // select lists
        CaptionStyle currentType = null;
        // A shape matches a template only when the centring flag and the tail style also agree;
        // otherwise currentType stays null and the custom entry stays selected. For example,
        // ordinal 3 that is centred with a NEEDLE tail gives OVAL, while the same shape without
        // centring stays custom.
        if (balloon != null) {
            Shape shape = balloon.style;
            boolean centerText = balloon.centredText;
            IndicatorStyle tailType = balloon.tailStyle;
            switch (shape.ordinal()) {
                case 5:
                    if (centerText && tailType == IndicatorStyle.BUBBLE)
                        currentType = CaptionStyle.OVAL_CLOUD;
                    break;
                case 4:
                    if (centerText && tailType == null)
                        currentType = CaptionStyle.OVAL_SPIKE;
                    break;
                case 3:
                    if (centerText && tailType == IndicatorStyle.NEEDLE)
                        currentType = CaptionStyle.OVAL;
                    break;
                case 0:
                    if (centerText && tailType == null)
                        currentType = CaptionStyle.NONE;
                    break;
                case 1:
                    if (!centerText && tailType == null)
                        currentType = CaptionStyle.RECT;
                    break;
                // Shape ordinal 2 never matches a template, so it always shows as custom.
                case 2:
                    break;
                default:
                    // An unrecognised shape ordinal ends the method before any dialog is added to
                    // the parent.
                    Failures.unsupported(shape, "Blob not implemented: ");
                    return;
            }
        } else
            currentType = CaptionStyle.OVAL;

        Button removeTemplateButton = new Button(AppContext.translate(String.valueOf(GdxUtils.toFancyLetter('i'))));
        removeTemplateButton.action = new Listener2(removeTemplateButton, (byte) 3);

        // Each list is sized from the enum or table whose items it will hold.
        SelectBox shapeList = new SelectBox(AppContext.theme.newBoxLayer(), Shape.ALL.length);
        PressableButton centerText = new PressableButton(UiUtils.createBox(AppContext.theme, AppContext.theme));
        SelectBox sizeList = new SelectBox(AppContext.theme.newBoxLayer(), 10);
        SelectBox tailShapeList = new SelectBox(AppContext.theme.newBoxLayer(), IndicatorStyle.ALL.length);

        SelectBox templateList = new SelectBox(AppContext.theme.newBoxLayer(), CaptionStyle.VALUES.length);
        // The template controller holds the shape list, centring toggle and tail list; refreshTabs
        // is called only after all of them are filled and selected.
        templateList.popupController = new ActionHandler(templateList, shapeList, centerText, tailShapeList, (byte) 15, false);
        // Index 0 is the custom entry, so template i sits at index i + 1.
        templateList.addItemWithActions(LogSettings.logger.translate("custom[i18n]: custom"), null, null);
        templateList.setSelectedIndex(0);
        for (int i = 0; i < CaptionStyle.VALUES.length; i++) {
            templateList.addItemWithActions(LogSettings.logger.translate(CaptionStyle.VALUES[i].label), null, null);
            // selectPrevious is called right after the matching template's item is added.
            if (CaptionStyle.VALUES[i] == currentType)
                templateList.selectPrevious();
        }

        for (int i = 0; i < Shape.ALL.length; i++)
            shapeList.addItemWithActions(LogSettings.logger.translate(Shape.ALL[i].label), null, null);
        // The index passed is the Shape ordinal, so this relies on Shape.ALL being listed in
        // ordinal order.
        if (this.balloon != null)
            shapeList.setSelectedIndex(this.balloon.style.ordinal());
        else
            shapeList.setSelectedIndex(currentType.shape.ordinal());

        if (this.balloon != null)
            centerText.toggled = this.balloon.centredText;
        else
            centerText.toggled = currentType.shape.filled;

        // The tail count list offers 0 to 8.
        for (int i = 0; i < 9; i++)
            sizeList.addItemWithActions(String.valueOf(i), null, null);
        if (this.balloon != null)
            sizeList.setSelectedIndex(9 > this.balloon.tails.size ? this.balloon.tails.size : 8);
        else
            sizeList.setSelectedIndex(currentType.tail != null ? 1 : 0);

        // The tail style controller is given the count list, which it can act on when the style
        // changes.
        tailShapeList.popupController = new ActionHandler11(this, tailShapeList, sizeList, (byte) 12);
        // Because "none" takes index 0, a tail style sits at its ordinal + 1: ordinal 2 is index
        // 3, and a null style is index 0.
        tailShapeList.addItemWithActions(LogSettings.logger.translate("none[i18n]: none"), null, null);
        for (int i = 0; i < IndicatorStyle.ALL.length; i++)
            tailShapeList.addItemWithActions(LogSettings.logger.translate(IndicatorStyle.ALL[i].label), null, null);
        if (this.balloon != null)
            tailShapeList.setSelectedIndex(this.balloon.tailStyle != null ? this.balloon.tailStyle.ordinal() + 1 : 0);
        else
            tailShapeList.setSelectedIndex(currentType.tail != null ? currentType.tail.ordinal() + 1 : 0);
        // Runs only now, once every list the template controller touches holds its items and
        // selection.
        templateList.popupController.refreshTabs();

        // linked balloons
        // ---- LINKED BALLOONS COMBO ----
        SceneGroup balloonPool = mapHolder.getDocument().comicSource;

        // Capacity covers every balloon in the pool, even though some are skipped below.
        SelectBox linkedBalloonsList = new SelectBox(AppContext.theme.newBoxLayer(), balloonPool.children.size);
        // Kept index-aligned with the combo: entry 0 is null for "n/a", then one entry for each
        // balloon listed.
        ObjectList cbItemBalloons = new ObjectList(balloonPool.children.size, 0);
        linkedBalloonsList.addItemWithActions(LogSettings.logger.translate("na[i18n]: n/a"), null, null);
        cbItemBalloons.add(null);
        linkedBalloonsList.selectFirst();
        // Only other balloons that have no parent are listed, so a balloon can join only a
        // top-level one and never itself.
        for (int i = 0; i < balloonPool.children.size; i++) {
            BalloonPopup b = balloonPool.getChild(i);
            if (this.balloon == b)
                continue;
            if (b.hasParent())
                continue;

            String desc = b.text;
            // Labels are the translated text, wrapped for left-to-right display and cut to 24
            // characters with an ellipsis.
            desc = TextUtils2.truncateWithEllipsis(24, AppContext.wrapLtr(LogSettings.logger.translate(desc)));
            linkedBalloonsList.addItemWithActions(desc, null, null);
            cbItemBalloons.add(b);

            // When the balloon is already joined, its current parent is selected as it is added.
            if (this.balloon != null && this.balloon.parent == b)
                linkedBalloonsList.selectPrevious();
        }

        // layout
        ScrollPane contentScroll = GameUtils2.createScrollPane(AppContext.theme, AppContext.theme);

        ScrollBar input = new ScrollBar(contentScroll, textWidget);
        // ScrollPane.isDirty reads this flag; true makes a ScrollPane drawing this bar skip
        // painting while the text fits.
        input.reversed = true;

        // Each layout spec string holds one character per child; this one has eight for the eight
        // rows below.
        ColumnLayout mainLayout = new ColumnLayout("-.......", new Content[]{
                input,

                new ColumnLayout("--", new Content[]{
                        new ColumnLayout(".-", new Content[]{
                                removeTemplateButton,
                                AppHelpers.createLeftMiddleBox(AppHelpers.tint(-2130706433, new TextWidget2(AppContext.theme.newLabelStyle(),
                                        LogSettings.logger.translate("Balloon[i18n]: Balloon") + ": "))),
                        }, (byte) 1),
                        templateList,
                }, (byte) 1),

                new OrientedPanel(UiUtils.createScroll(AppContext.theme, AppContext.theme), Orientation.HORIZONTAL),

                new ColumnLayout("--", new Content[]{
                        AppHelpers.createLeftMiddleBox(AppHelpers.tint(-2130706433, new TextWidget2(AppContext.theme.newLabelStyle(),
                                LogSettings.logger.translate("BlobShape[i18n]: Blob Shape") + ": "))),
                        shapeList,
                }, (byte) 1),

                new ColumnLayout("--", new Content[]{
                        AppHelpers.createLeftMiddleBox(AppHelpers.tint(-2130706433, new TextWidget2(AppContext.theme.newLabelStyle(),
                                LogSettings.logger.translate("TextCentered[i18n]: Text Centered") + ": "))),
                        AppHelpers.createLeftMiddleBox(centerText),
                }, (byte) 1),

                // tails
                new ColumnLayout("--", new Content[]{
                        AppHelpers.createLeftMiddleBox(AppHelpers.tint(-2130706433, new TextWidget2(AppContext.theme.newLabelStyle(),
                                LogSettings.logger.translate("Tails[i18n]: Tails") + ": "))),
                        new ColumnLayout("-.", new Content[]{tailShapeList, sizeList}, (byte) 1),
                }, (byte) 1),

                new OrientedPanel(UiUtils.createScroll(AppContext.theme, AppContext.theme), Orientation.HORIZONTAL),
                new ColumnLayout("--", new Content[]{
                        AppHelpers.createLeftMiddleBox(AppHelpers.tint(-2130706433, new TextWidget2(AppContext.theme.newLabelStyle(),
                                LogSettings.logger.translate("JoinBalloon[i18n]: Join Balloon") + ": "))),
                        linkedBalloonsList}, (byte) 1)
        }, (byte) 2);

        // result
        Dialog contentLayout = new Dialog(UiUtils.createStack(AppContext.theme, AppContext.theme));
        // The title and button text depend only on whether a balloon was given.
        if (balloon == null) {
            contentLayout.title = LogSettings.logger.translate("CreateBalloon[i18n]: Create Balloon");
            contentLayout.setTexts(new CharSequence[]{LogSettings.logger.translate("Create[i18n]: Create")});
        } else {
            contentLayout.title = LogSettings.logger.translate("ModifyBalloon[i18n]: Modify Balloon");
            contentLayout.setTexts(new CharSequence[]{LogSettings.logger.translate("Modify[i18n]: Modify")});
        }
        // Content is boxed at 380 by 380.
        contentLayout.setContent(AppHelpers.createFilledBox(mainLayout, 380, 380));
        // The listener gets the parallel balloon list together with the combo, so a selected index
        // maps straight to a balloon, or to null for "n/a".
        contentLayout.listener = new SendMessageAction(
                this, textWidget, shapeList, centerText, tailShapeList, sizeList, cbItemBalloons, linkedBalloonsList, contentLayout);

        parent.add(contentLayout);
    }

    /** The factory that builds this panel (WidgetFactory3 kind 5 gives ComponentFactory4 kind 5). */
    public static final WidgetFactory3 DEFAULT_KIND = new WidgetFactory3((byte) 5);
}
