/*
 * Builds a gain settings block in a vertical box. A header row holds a 40-pixel icon in a frame, a
 * name label, a value label and an edit button. Below it is an indented line with a translated
 * Gain caption, a unit label and a low label. The labels are created without text. The edit
 * button's payload is a DispatchTask4 on this panel with code 27, and gainTask is not set here.
 */
package unnamed;

public final class GainPanel extends BaseAction {
    public static final ByteEnumType FACTORY = new ByteEnumType((byte) 29);
    public final BoxLayoutPanel root = UiFactory.createVerticalBoxSpaced(8);
    public final ImageHolder content = new ImageHolder();
    public final Label gainLabel;
    public final Label gainValue;
    public final ConfigPanel2 gainEditor;
    public final Label unitLabel;
    public final Label lowLabel;
    public DispatchTask4 gainTask;

    @Override
    public final Content getContent() {
        return this.root;
    }

    public GainPanel(Context4 context) {
        super(context, (byte) 9);
        EmptyLayout frameLayout = ActionHandler.skin.getEmptyLayout();
        SizedContainer iconBox = UiFactory.createFilledBox(this.content, 40, 40);
        BorderedElement iconFrame = new BorderedElement(frameLayout, iconBox, 2, 10, 0, 0, (byte) 3);
        StyleSheet labelStyle = ActionHandler.skin.createLabelStyle();
        this.gainLabel = new Label(labelStyle);
        StyleSheet valueStyle = ActionHandler.skin.createLabelStyle();
        this.gainValue = new Label(valueStyle);
        this.gainEditor = new ConfigPanel2((RotatingButtonScreen) context.getCachedFont(RotatingButtonScreen.FACTORY), ButtonStyle.EDIT);
        this.gainEditor.payload = new DispatchTask4(this, (byte) 27);
        // The layout pattern has one character per cell, six here, and its '-' falls on the empty
        // spacer. The detail row's pattern does the same with five cells.
        Element2[] header = new Element2[]{UiFactory.createLeftMiddleBox(iconFrame), UiFactory.createLeftMiddleBox(this.gainLabel), UiFactory.createEmptySpacer(), UiFactory.createPaddingBox(UiFactory.createLeftMiddleBox(this.gainValue), 110, 0), UiFactory.createHorizontalSpacer(5), this.gainEditor};
        this.root.addChild(new ColumnLayout("..-...", header, (byte) 1), false);
        StyleSheet unitStyle = ActionHandler.skin.createLabelStyle();
        this.unitLabel = new Label(unitStyle);
        StyleSheet lowStyle = ActionHandler.skin.createLabelStyle();
        this.lowLabel = new Label(lowStyle);
        Spacer indent = UiFactory.createHorizontalSpacer(52);
        StyleSheet captionStyle = ActionHandler.skin.createLabelStyle();
        StringBuilder builder = new StringBuilder();
        String caption = Formatter.appendTranslated(Localizer.instance, "Gain[i18n]: Gain", builder, ": ");
        // The low label's box is the editor's width + 115, which equals the header's 110-pixel
        // value box, 5-pixel spacer and editor together. The 52-pixel indent equals the 40-pixel
        // icon box plus the 2 and 10 given to its frame.
        Element2[] details = new Element2[]{indent, UiFactory.createColorBox(-2130706433, new Label(captionStyle, caption)), UiFactory.createColorBox(-2130706433, this.unitLabel), UiFactory.createEmptySpacer(), UiFactory.createColorBox(-2130706433, UiFactory.createPaddingBox(this.lowLabel, this.gainEditor.getPreferredWidth() + 115, 0))};
        Element2[] rows = new Element2[]{new ColumnLayout("...-.", details, (byte) 1), UiFactory.createVerticalSpacer(8)};
        // The detail line and an 8-pixel spacer are stacked in a two-cell column and padded by -8
        // on the right.
        this.root.addChild(UiFactory.createRightPaddingBoxAt(-8, new ColumnLayout("..", rows, (byte) 2)), false);
    }
}
