/*
 * Builds one of two panels, depending on the constructor. With options, it is a scroll box holding
 * a padded icon view, a 3 pixel gap and a 12 point label; without, it is a stack of two sized
 * boxes. variant records which was built, so getContent casts contentPanel to the matching type.
 */
package unnamed;

public final class TextPanel extends BaseAction {
    public static final ByteEnumType NULL_SPRITE = new ByteEnumType((byte) 18);
    public static final TaskFactory DEFAULT_FONT = new TaskFactory((byte) 12);
    public final byte variant;
    public final ViewComponent contentPanel;
    public final Content topPanel;
    public final Content actionPanel;

    public TextPanel(Context4 session, GridSegments options) {
        super(session, (byte) 9);
        // variant 1 pairs with the ScrollBox built here, and getContent relies on that match.
        this.variant = 1;

        final ScrollBox spriteModePanel = new ScrollBox(this, (byte) 3, false);
        contentPanel = spriteModePanel;
        topPanel = new IconView(null);
        spriteModePanel.add(Ui.padded(topPanel), false);
        spriteModePanel.add(Ui.hgap(3), false);
        TextMeasurer material =
            ScaledFont.of(AppContext.INSTANCE.getDefaultFont(), 12.0f);
        actionPanel = new Label(new StyleSheet(new TextStyleLoader(
            Insets2.of(0, 0, 0, 0), material, -2039584,
            FitMode.POPULAR, FitMode.POPULAR, false)));
        spriteModePanel.add(actionPanel, true);
    }

    @Override
    public final Content getContent() {
        // Any variant other than 0 is treated as the scroll layout.
        switch (variant) {
            case 0:
                return (StackBox) contentPanel;
            default:
                return (ScrollBox) contentPanel;
        }
    }

    public TextPanel(Context4 session) {
        super(session, (byte) 9);
        // variant 0 pairs with the StackBox built below; topPanel is stacked first, then
        // actionPanel.
        this.variant = 0;

        topPanel = new SizedBox();
        actionPanel = new SizedBox();

        StackBox view = new StackBox(this, (byte) 2);
        contentPanel = view;
        view.add(topPanel, false);
        view.add(actionPanel, false);
    }
}
