package unnamed;

public final class DimensionScreen extends CoinsScreenBase {
    public DialogCallback listener;
    public final Dialog dialog;
    public final TextBuffer widthField;
    public final TextBuffer heightField;

    public DimensionScreen(final IconLinkResolver resolver)
    {
        super(resolver, (byte)9);
        // Both dimension fields are text buffers sized 16.
        this.widthField = new TextBuffer(AppContext.theme.newCircleLayer(), 16);
        this.heightField = new TextBuffer(AppContext.theme.newCircleLayer(), 16);
        final DecoratedContainer prompt;
        prompt = new DecoratedContainer(AppContext.theme.newSectionBlock(), UiFactory.createFourSidedBox(8, new TextWidget2(AppContext.theme.newGradientLayer(), Localizer.logger.translate("EnterTheDimensionsETC[i18n]: Enter the dimensions."))), (byte) 1);
        Content[] widthCells;
        // Horizontal spacer
        final Content widthSpacer = UiFactory.createHorizontalSpacer(8);
        widthCells = new Content[]{widthSpacer , null, null};
        // Width text label
        final Content widthLabel = UiFactory.createColorBox(-2130706433, new TextWidget2(
                AppContext.theme.newGradientLayer(),
                Localizer.INSTANCE.translate("Width[i18n]: Width")
        ));
        widthCells[1] = UiFactory.createLeftMiddleBox(widthLabel);

        // Fixed width box with width text field (250 width)
        widthCells[2] = UiFactory.createFixedWidthBox(250, this.widthField);
        
        // Create options panel with label, spacer, and fixed width input
        final GameDisplayOptionsPanel widthRow = new GameDisplayOptionsPanel(".-.", widthCells, (byte)1);

        // Create array for second row contents
        Content[] heightCells;
        // Second horizontal spacer
        final Content heightSpacer = UiFactory.createHorizontalSpacer(8);
        heightCells = new Content[]{heightSpacer , null, null};
        // Height text label
        final Content heightLabel = UiFactory.createColorBox(-2130706433, new TextWidget2(
                AppContext.theme.newGradientLayer(),
                Localizer.INSTANCE.translate("Height[i18n]: Height")
        ));
        heightCells[1] = UiFactory.createLeftMiddleBox(heightLabel);
        
        // Fixed width box with height text field (250 width)
        heightCells[2] = UiFactory.createFixedWidthBox(250, this.heightField);
        
        // Create options panel with label, spacer, and fixed width input
        final Content[] rows = new Content[]{ prompt, widthRow, new GameDisplayOptionsPanel(".-.", heightCells, (byte)1)};
        
        // Create main options panel with prompt, width row, height row
        final GameDisplayOptionsPanel optionsPanel;
        // The "-.." pattern lays out the prompt, the width row and the height row inside a 350x180
        // box.
        optionsPanel = new GameDisplayOptionsPanel("-..", rows, (byte)2);
        
        final Dialog group;
        group = new Dialog(UiUtils.createStack(AppContext.theme, AppContext.theme));
        this.dialog = group;
        this.dialog.title = Localizer.INSTANCE.translate("Dimension[i18n]: Dimension");
        
        // Create filled box with the main options panel (350x180)
        final Content body;
        body = UiFactory.createFilledBox(optionsPanel, 350, 180);
        this.dialog.setBody(body);
        final CharSequence[] buttons;
        buttons = new CharSequence[]{Localizer.INSTANCE.translate("Apply[i18n]: Apply")};
        // There is a single Apply button, and its command goes to a CommandHandler of kind 22 that
        // is bound to this screen.
        this.dialog.setTexts(buttons);
        
        final CommandHandler handler;
        handler = new CommandHandler(this, (byte)22);
        this.dialog.listener = handler;
    }

    @Override
    public final void onOpen(final TextLayout2 layout, final int x, final int y)
    {
        // Opening the screen only shows its dialog, and the x and y position is not used.
        layout.showDialog(this.dialog);
    }

    public static final ChannelOp STYLE;

    static
    {
        STYLE = new ChannelOp((byte)28);
    }
}
