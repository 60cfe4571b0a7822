/*
 * Builds a panel for one mutual connection: a header above a body row that holds a choice editor,
 * a title, a heart with hover text and an edit button, then a divider. The header and the body sit
 * in one list, and getContent returns that list. The editor's controller and the edit button's
 * payload each get a RemoveOrBlockUserAction bound to this panel. reset clears the selection, the
 * editor and the title, and when an account is set it shows the header and hides the body.
 */
package unnamed;

/**
 * A panel that shows a mutual connection with a selector, a label and an edit button.
 */
public final class MutualConnectionPanel extends
        BaseAction {
    public static final Defaults2 TYPE = new Defaults2(
            (byte) 0xA);

    /**
     * This list is the panel's root and holds the header first, then the body.
     */
    public final BoxLayoutPanel entries = UiFactory.
            list(2);
    public final TextLabel4 header;
    public final BoxLayoutPanel body;
    public final ChoiceController editor;
    public final Label title;
    public final HoverTextNode label;

    public Session account;
    public SessionState2 selection;
    public boolean visible;
    public TaggedTask state;

    public MutualConnectionPanel() {
        super(AppContext.context, (byte) 9);

        Context4 i =
                AppContext.MAIN;

        TextLabelLayout sr = Styles.
                textLayout(ActionHandler.theme, ActionHandler.theme);
        this.header = new TextLabel4(sr);
        this.entries.addChild(this.header, false);

        this.body = UiFactory.list(2);
        this.entries.addChild(this.body, false);

        // The map screen comes from the main context and must already be registered there, since
        // the editor is built from it.
        MapViewScreen backend =
                (MapViewScreen) i.get(MapViewScreen.KEY);
        this.editor = new ChoiceController(backend);
        this.editor.controller = new RemoveOrBlockUserAction(this);

        this.title = new Label(ActionHandler.theme.labelStyle());
        // The heart sign is wrapped so hovering it shows the translated mutual-connection text.
        this.label = new HoverTextNode(
                new Label(ActionHandler.theme.labelStyle(), String.valueOf((char) 0x2764)),
                Localizer.current.translate("MutualConnectionETC[i18n]: Mutual Connection."));

        RotatingButtonScreen iconSet =
                (RotatingButtonScreen) i.getCachedFont(RotatingButtonScreen.FACTORY);
        ConfigPanel2 reset = new ConfigPanel2(iconSet, ButtonStyle.EDIT);
        reset.payload = new RemoveOrBlockUserAction(this);

        {
            Content title = UiFactory.cell(this.editor);
            Content titleBox = UiFactory.gap(5);
            Content titleLabel = UiFactory.cell(this.title);
            Content spacer = UiFactory.spacer();
            Content label = UiFactory.cell(this.label);
            Content labelBox = UiFactory.gap(5);
            Content buttons = UiFactory.buttonCell(reset);
            Content[] parts = new Content[]{ title, titleBox, titleLabel, spacer, label, labelBox, buttons };
            // The seven cells go in a fixed order: editor, gap, title, spacer, heart, gap, edit
            // button.
            ColumnLayout columnLayout = new ColumnLayout("...-...", parts, (byte) 1);
            this.body.addChild(columnLayout, false);
        }
        {
            // A horizontal divider is added under the row inside the body.
            Label bg = Styles.brush(ActionHandler.theme, ActionHandler.theme);
            Content divider = new OrientedPanel(bg, Orientation.HORIZONTAL);
            this.body.addChild(divider, false);
        }
    }

    @Override
    public final Content getContent() {
        return this.entries;
    }

    public final void reset() {
        this.selection = null;

        ChoiceController content = this.editor;
        // The editor loses its items and selection before the title is cleared.
        content.setItems(null, null, null);
        content.setSelected(null);

        this.title.setText(null);

        // With no account, visibility is left as it was.
        if (this.account != null) {
            this.header.setVisibility(Visibility.VISIBLE);
            this.body.setVisibility(Visibility.INVISIBLE_GONE);
        }
    }
}
