package unnamed;

/**
 * Builds the screen for a kind that a ServiceFactory2 or ElementFactory5 key hands out;
 * getType gives back the key of the same screen, so both switches use the same case numbers. The
 * other kinds, whose keys no screen declares, have no screen here.
 */
public final class TypeFactory2 implements ScreenProvider {
    public final byte kind;

    public TypeFactory2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final GameUtil getType() {
        return switch (this.kind) {
            case 5 -> ListScreen.SPEC;
            case 12 -> StreamingPage.DEFAULTS;
            case 15 -> ClanPanel.EMPTY_STYLE;
            case 17 -> AnimatedScreen.SPEC;
            case 20 -> PauseButton.STYLE;
            case 21 -> ScreenBuilder.TYPE;
            case 22 -> StartScreen.SCREEN_FLAG;
            case 23 -> LanguageSelectPanel.FACTORY;
            case 24 -> TileView.CODEC;
            case 25 -> ContextMenuPanel.CREATOR;
            case 27 -> TimeLabelWidget.SPEC;
            case 28 -> DateEditor.DATE_CODEC;
            case 29 -> FormattingLabel.FACTORY;
            default -> throw unknownKind();
        };
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        // Screens built from an Object and a kind take the context and the screen kind 9.
        return switch (this.kind) {
            case 5 -> new ListScreen(context, (byte) 9);
            case 12 -> new StreamingPage(context);
            case 15 -> new ClanPanel(context);
            case 17 -> new AnimatedScreen();
            case 20 -> new PauseButton(context);
            case 21 -> new ScreenBuilder();
            case 22 -> new StartScreen();
            case 23 -> new LanguageSelectPanel(context, (byte) 9);
            case 24 -> new TileView(context);
            case 25 -> new ContextMenuPanel();
            case 27 -> new TimeLabelWidget(context);
            case 28 -> new DateEditor();
            case 29 -> new FormattingLabel(context);
            default -> throw unknownKind();
        };
    }

    private IllegalStateException unknownKind() {
        return new IllegalStateException("No screen for TypeFactory2 kind " + this.kind);
    }
}
