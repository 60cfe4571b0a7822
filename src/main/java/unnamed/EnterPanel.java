/*
 * Builds a dialog once, in the constructor: a header text label, then a row holding a value label
 * and an input field, all inside a 350 by 180 box. The dialog carries one translated "Enter" text,
 * and its listener is a CommandHandler bound to this panel with code 24. buildView only adds that
 * prebuilt dialog to the layout.
 */
package unnamed;

public final class EnterPanel extends BaseAction {
    public static final ComponentFactory3 TYPE_INFO;
    public final InputField inputField;
    public DialogCallback listener;
    public final TextWidget2 valueLabel;
    public final Dialog panel;
    public final TextWidget2 textLabel;

    static {
        TYPE_INFO = new ComponentFactory3(((byte) 13));
    }

    public EnterPanel(IconLinkResolver resolver) {
        super(resolver, ((byte) 9));
        this.textLabel = new TextWidget2(AppContext.theme.labelStyle());
        this.valueLabel = new TextWidget2(AppContext.theme.labelStyle());
        this.inputField = new InputField(AppContext.theme.inputStyle(), null);
        DecoratedContainer header = new DecoratedContainer(AppContext.theme.getPanelStyle(), AppHelpers.createFourSidedBox(8, this.textLabel), ((byte) 1));
        // The row holds, in order, an 8-wide spacer, the value label in a left-middle box wrapped
        // in a colour box, and the field fixed at 250 wide.
        Content[] inputRow = {AppHelpers.createHorizontalSpacer(8), AppHelpers.createLeftMiddleBox(AppHelpers.createColorBox(0x80FFFFFF, this.valueLabel)), AppHelpers.createFixedWidthBox(250, this.inputField)};
        Content[] rows = {header, new GameDisplayOptionsPanel(".-.", inputRow, ((byte) 1))};
        GameDisplayOptionsPanel body = new GameDisplayOptionsPanel("-.", rows, ((byte) 2));
        ThemeFactory theme = AppContext.theme;
        this.panel = new Dialog(UiUtils.createStack(theme, theme));
        Content box = AppHelpers.createFilledBox(body, 350, 180);
        this.panel.setContent(box);
        CharSequence[] texts = new CharSequence[] {LogSettings.logger.translate("Enter[i18n]: Enter")};
        this.panel.setTexts(texts);
        this.panel.listener = new CommandHandler(this, ((byte) 24));
    }

    @Override
    public final void buildView(TextLayout2 layout, int x, int y) {
        // Every call adds the same Dialog instance, since the dialog is created only in the
        // constructor.
        layout.add(this.panel);
    }
}
