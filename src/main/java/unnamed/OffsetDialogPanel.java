/*
 * Builds a coordinate-offset dialog with x and y text fields and shows it when opened. The
 * constructor stacks a header and two labelled rows into a 350 by 180 body inside a themed dialog.
 * The dialog's single Apply button reports to a CommandHandler of kind 23 on this panel. onOpen
 * only shows the dialog built here, so the fields and their text carry over from one opening to
 * the next.
 */
package unnamed;

public final class OffsetDialogPanel extends CoinsScreenBase {
    public static final ChannelOp dialogStyle;
    public DialogCallback dialog;
    public final TextBuffer xOffsetField;
    public final TextBuffer yOffsetField;
    public final Dialog dialogPanel;

    static {
        // One ChannelOp with code 29, created at class load and shared by every instance.
        dialogStyle = new ChannelOp(((byte)29));
    }

    public OffsetDialogPanel(IconLinkResolver context) {
        super(context, ((byte)9));
        this.xOffsetField = new TextBuffer(AppContext.theme.textFieldModel(), 16);
        // The hints show the expected form: a signed whole number, such as +12 or -4.
        this.xOffsetField.setHint(LogSettings.INSTANCE.translate("EGPlus12[i18n]: e.g. +12."));
        this.yOffsetField = new TextBuffer(AppContext.theme.textFieldModel(), 16);
        this.yOffsetField.setHint(LogSettings.INSTANCE.translate("EGMinus4[i18n]: e.g. -4."));
        HeaderPanel header = new HeaderPanel(AppContext.theme.headerModel(), UiFactory.padded(8, new TextWidget2(AppContext.theme.labelModel(), LogSettings.INSTANCE.translate("EnterTheOffsetETC[i18n]: Enter the offset."))), ((byte)1));
        // Each row has a gap of 8, then a label filling the free space on white with alpha 0x80
        // (half transparent), then a field held at width 250.
        Content[] xOffsetPanel = {UiFactory.gap(8), UiFactory.fill(UiFactory.colored(0x80FFFFFF, new TextWidget2(AppContext.theme.labelModel(), LogSettings.INSTANCE.translate("xOffset[i18n]: x-Offset")))), UiFactory.withWidth(250, this.xOffsetField)};
        GameDisplayOptionsPanel xOffsetPanel1 = new GameDisplayOptionsPanel(".-.", xOffsetPanel, ((byte)1));
        Content[] yOffsetPanel = {UiFactory.gap(8), UiFactory.fill(UiFactory.colored(0x80FFFFFF, new TextWidget2(AppContext.theme.labelModel(), LogSettings.INSTANCE.translate("yOffset[i18n]: y-Offset")))), UiFactory.withWidth(250, this.yOffsetField)};
        // The header sits above the x row and the y row; the body uses layout string "-.." with
        // code 2, and each row uses ".-." with code 1.
        Content[] rows = {header, xOffsetPanel1, new GameDisplayOptionsPanel(".-.", yOffsetPanel, ((byte)1))};
        GameDisplayOptionsPanel body = new GameDisplayOptionsPanel("-..", rows, ((byte)2));
        ThemeFactory theme = AppContext.theme;
        Dialog optionGroup = new Dialog(BrushFactory.dialogFrame(theme, theme));
        this.dialogPanel = optionGroup;
        optionGroup.title = LogSettings.INSTANCE.translate("CoordinateOffset[i18n]: Coordinate Offset");
        optionGroup.setContent(UiFactory.sized(body, 350, 180));
        CharSequence applyText = LogSettings.INSTANCE.translate("Apply[i18n]: Apply");
        // Only one label is passed, so Apply is the dialog's only button.
        optionGroup.setButtons(new CharSequence[]{applyText});
        optionGroup.listener = new CommandHandler(this, ((byte)23));
    }

    @Override
    public final void onOpen(UiHost uiHost, int x, int y) {
        // The x and y position are ignored; the host decides where the dialog appears.
        uiHost.showDialog(this.dialogPanel);
    }
}
