/*
 * Builds a bottom button bar for a play page: a framed row of up to four icon buttons with a
 * larger tabbed button at its right end, plus a separate bottom-right overlay that opens the game
 * menu. The constructor only stores the per-button arrays. createView reads them, fills buttonRow,
 * gives each button a StateTask carrying its own code, and returns a column of overlay, gap and
 * footer. setButtonEnabled toggles the built buttons, so it relies on createView having run.
 */
package unnamed;

public abstract class ButtonBarPage extends BaseScreen2 {
    /**
     * button0 is always built by createView; button1 to button3 stay null when buttonCounts is too
     * short for them.
     */
    public BoardPanel button0, button1, button2, button3;
    public final EntityId buttonStyle;
    public DialogController mapSelector;
    /**
     * Button n takes label n-1 (button0 has none) and icon tag n from buttonIcons, where a null
     * tag means no icon wrapper.
     */
    public final String[] buttonLabels;
    public final IntTag[] buttonIcons;
    /**
     * Only set when buttonCounts has five or more entries; zoomIn becomes button3's icon.
     */
    public ImageDrawable zoomIn, zoomOut;
    /**
     * Each entry is a column in the 40-pixel icon strip, so entry 2 picks x 80. The array length
     * decides which buttons exist: length 1 gives button0 only, 2 adds button1, 3 adds button2,
     * and 4 or more adds button3.
     */
    public final int[] buttonCounts;
    public OverlayBox wrapper;
    /**
     * The same overlay (the game menu button in the bottom right corner), under the name the page
     * frame (LayoutUpdater mode 1) hides it by on screens of size 800 or more.
     */
    public OverlayBox mapView;
    public final BoxLayoutPanel buttonRow;

    public ButtonBarPage(final int[] buttonCount, final String[] labels,
        final IntTag[] labelIcons,
        final EntityId buttonStyle) {
        super();
        Icon defaultSprite = Icons.NONE;
        this.buttonCounts = buttonCount;
        this.buttonLabels = labels;
        this.buttonIcons = labelIcons;
        this.buttonStyle = buttonStyle;

        // createView appends to this row without clearing it.
        buttonRow = Ui.row(16);
    }

    /**
     * The bar's four textures, taken from the session's resources as the sibling play pages take
     * theirs (nothing sets a skin on the page): the hud_next panel (nine-patch and the game menu
     * button image, cut as hud_misc is for the edit menu) with its hud_next_button_icon strip of 40
     * by 40 icons, the five-frame play button that the other play pages' options buttons use, and
     * the four-state big play button for the tabs. Both hud_next images are loaded and read
     * nowhere else.
     */
    private Skin skin() {
        SessionResources resources = (SessionResources) this.game.resources;
        Skin skin = new Skin();
        skin.panelTexture = resources.keyBuffer;
        skin.iconTexture = resources.labelBuffer;
        skin.buttonTexture = resources.headerBuffer;
        skin.tabTexture = resources.bodyBuffer;
        return skin;
    }

    @Override
    public final Content createView() {
        final ResourceHolder e;
        // The panel texture gives both the frame's height and, further down, the game menu button
        // image.
        final Texture comp = skin().panelTexture;
        Object entries = ResourceHolder.SCHEMA;
        e = new ResourceHolder(new StyledPanel(
            Insets2.of(0, 0, 9, 17),
            Dimension.of(0, ((RefCountedBitmap) comp).height),
            new SplitLayout(comp, 0, 22, 93, 185, 0, ((RefCountedBitmap) comp).height, true, (byte) 0)
        ));
        final LayoutUpdater pageFrame = new LayoutUpdater(this, e, (byte) 1);

        final BoxLayoutPanel buttonRow = this.buttonRow;
        // Buttons are appended from the highest index down, so the row reads button3, button2,
        // button1, button0 after a 22 pixel lead gap. Each small button is preceded by 4 pixels
        // and followed by 6.
        buttonRow.add(Ui.hgap(22), false);

        // Five or more entries build button3 with a separate zoom icon and StateTask code 0;
        // exactly four build it with its icon inline and code 1.
        if (this.buttonCounts.length >= 5) {
            {
                buttonRow.add(Ui.hgap(4), false);
                Texture zoomInTexture = skin().iconTexture;
                // Both zoom icons are cut the same way as every other button icon, at their entry
                // times 40.
                this.zoomIn = new ImageDrawable(
                    this.buttonCounts[3] * 40, 0,
                    40, 40, zoomInTexture);
                Texture zoomOutTexture = skin().iconTexture;
                this.zoomOut = new ImageDrawable(
                    this.buttonCounts[4] * 40, 0,
                    40, 40, zoomOutTexture);
                Texture buttonTexture = skin().buttonTexture;
                this.button3 = new BoardPanel(buttonTexture);
                this.button3.action = new StateTask(
                    this, (byte) 0);
                // A non-null icon tag wraps the styled button through Theme.withIcon; otherwise
                // the plain styled button is used. Either way it is boxed and inset by 1, the same
                // in every branch below.
                if (this.buttonIcons[3] != null) {
                    buttonRow.add(Ui.boxed(Ui.inset(
                        1, Theme.withIcon(this.buttonIcons[3],
                            new StyledButton(
                                this.button3,
                                this.buttonLabels[2]))
                    )), false);
                } else {
                    buttonRow.add(Ui.boxed(Ui.inset(
                        1, new StyledButton(
                            this.button3,
                            this.buttonLabels[2])
                    )), false);
                }
                // This branch's BoardPanel is built from the button texture alone, so the icon is
                // attached afterwards.
                this.button3.setIcon(this.zoomIn);
                buttonRow.add(Ui.hgap(6), false);
            }
        } else if (this.buttonCounts.length >= 4) {
            buttonRow.add(Ui.hgap(4), false);
            Skin div = skin();
            this.button3 = new BoardPanel(div.buttonTexture, new ImageDrawable(
                this.buttonCounts[3] * 40, 0, 40, 40,
                div.iconTexture), (byte) 0);
            this.button3.action = new StateTask(
                this, (byte) 1);
            if (this.buttonIcons[3] != null) {
                buttonRow.add(Ui.boxed(Ui.inset(
                    1, Theme.withIcon(this.buttonIcons[3],
                        new StyledButton(
                            this.button3,
                            this.buttonLabels[2]))
                )), false);
            } else {
                buttonRow.add(Ui.boxed(Ui.inset(
                    1, new StyledButton(
                        this.button3,
                        this.buttonLabels[2])
                )), false);
            }
            buttonRow.add(Ui.hgap(6), false);
        }

        if (this.buttonCounts.length >= 3) {
            buttonRow.add(Ui.hgap(4), false);
            Skin div = skin();
            this.button2 = new BoardPanel(div.buttonTexture, new ImageDrawable(
                this.buttonCounts[2] * 40, 0, 40, 40,
                div.iconTexture), (byte) 0);
            // StateTask codes tell the buttons apart for the page: button2 sends 2, button1 sends
            // 3 and button0 sends 4.
            this.button2.action = new StateTask(
                this, (byte) 2);
            if (this.buttonIcons[2] != null) {
                buttonRow.add(Ui.boxed(Ui.inset(
                    1, Theme.withIcon(this.buttonIcons[2],
                        new StyledButton(
                            this.button2,
                            this.buttonLabels[1]))
                )), false);
            } else {
                buttonRow.add(Ui.boxed(Ui.inset(
                    1, new StyledButton(
                        this.button2,
                        this.buttonLabels[1])
                )), false);
            }
            buttonRow.add(Ui.hgap(6), false);
        }

        if (this.buttonCounts.length >= 2) {
            buttonRow.add(Ui.hgap(4), false);
            Skin div = skin();
            this.button1 = new BoardPanel(div.buttonTexture, new ImageDrawable(
                this.buttonCounts[1] * 40, 0, 40, 40,
                div.iconTexture), (byte) 0);
            this.button1.action = new StateTask(
                this, (byte) 3);
            if (this.buttonIcons[1] != null) {
                buttonRow.add(Ui.boxed(Ui.inset(
                    1, Theme.withIcon(this.buttonIcons[1],
                        new StyledButton(
                            this.button1,
                            this.buttonLabels[0]))
                )), false);
            } else {
                buttonRow.add(Ui.boxed(Ui.inset(
                    1, new StyledButton(
                        this.button1,
                        this.buttonLabels[0])
                )), false);
            }
            buttonRow.add(Ui.hgap(6), false);
        }

        buttonRow.add(Ui.hgap(5), false);

        Skin div = skin();
        final Texture tabTexture = div.tabTexture;
        final Texture iconTexture = div.iconTexture;
        // buttonCounts[0] is read unconditionally, so the array needs at least one entry.
        final ImageDrawable iconRegion = new ImageDrawable(
            this.buttonCounts[0] * 40, 0, 40, 40,
            iconTexture);

        // four tab states side by side, each a quarter of the tab texture
        Object tabDefaults = Resources.DEFAULT;
        // With a 400 pixel wide texture, tabWidth is 100 and the seven regions start at x 0, 0,
        // 100, 100, 200, 200 and 300, each paired with a zero fixed size.
        int tabWidth = ((RefCountedBitmap) tabTexture).width / 4;
        int tabHeight = ((RefCountedBitmap) tabTexture).height;
        Insets2 tabInsets = Insets2.of(0, 0, 0, 0);
        Dimension tabSize = Dimension.of(tabWidth, tabHeight);
        IntOption tabPadding = IntOption.of(0);
        ThemeFactory palette = AppContext.INSTANCE;
        SoundPlayer colors = AppContext.INSTANCE.getSound();
        TextMeasurer font = AppContext.INSTANCE.getFont();
        TextMeasurer font2 = AppContext.INSTANCE.getFont();
        LabelPosition layout = LabelPosition.TEXT_L_VIEW_L;
        Dimension size1 = Dimension.fixed(0, 0);
        ImageDrawable region1 = new ImageDrawable(0, 0, tabWidth, tabHeight, tabTexture);
        Dimension size2 = Dimension.fixed(0, 0);
        ImageDrawable region2 = new ImageDrawable(0, 0, tabWidth, tabHeight, tabTexture);
        Dimension size3 = Dimension.fixed(0, 0);
        ImageDrawable region3 = new ImageDrawable(tabWidth, 0, tabWidth, tabHeight, tabTexture);
        Dimension size4 = Dimension.fixed(0, 0);
        ImageDrawable region4 = new ImageDrawable(tabWidth, 0, tabWidth, tabHeight, tabTexture);
        Dimension size5 = Dimension.fixed(0, 0);
        int doubleWidth = tabWidth << 1;
        ImageDrawable region5 = new ImageDrawable(doubleWidth, 0, tabWidth, tabHeight, tabTexture);
        Dimension size6 = Dimension.fixed(0, 0);
        ImageDrawable region6 = new ImageDrawable(doubleWidth, 0, tabWidth, tabHeight, tabTexture);
        Dimension size7 = Dimension.fixed(0, 0);
        ImageDrawable region7 = new ImageDrawable(tabWidth * 3, 0, tabWidth, tabHeight, tabTexture);
        // The seven colour, size and region triples follow the insets, size, padding, sound, two
        // fonts and label position in the LabelLayout arguments.
        LabelLayout tabStyle = new LabelLayout(tabInsets, tabSize, tabPadding, colors, font, font2, layout,
                -16777216, size1, region1, -16777216, size2, region2, -16777216, size3, region3, -16777216,
                size4, region4, -16777216, size5, region5, -16777216, size6, region6, -16777216, size7, region7);
        Resources tabView = new Resources(tabStyle);
        // Unlike the smaller buttons, button0 takes the tabbed view built above instead of the
        // plain button texture, with iconRegion passed alongside it.
        this.button0 = new BoardPanel(tabView, null, iconRegion, null, (byte) 1);

        this.button0.action = new StateTask(
            this, (byte) 4);
        if (this.buttonIcons[0] != null) {
            // button0 is framed rather than boxed and inset like the smaller buttons.
            buttonRow.add(Ui.framed(Theme.withIcon(
                this.buttonIcons[0], this.button0)), false);
        } else {
            buttonRow.add(Ui.framed(this.button0), false);
        }
        buttonRow.add(Ui.hgap(14), false);
        pageFrame.add(buttonRow);

        // The game menu image is the 88 by 88 square at x 185 of the panel texture.
        ImageDrawable zoomBg = new ImageDrawable(185, 0, 88, 88, comp);
        Model2 model = getSession();
        NetworkComponentsProvider hubDataView = App.session;
        PatternRow frame = new PatternRow();
        // The button opens the game menu (PopupScreen kind 13) of the page's game, as the options
        // buttons of the other game pages do; ActionCommand kind 2 shows it for this page.
        PopupScreen exportPanel = new PopupScreen((ViewHost) model, hubDataView, frame);
        // Completion of the popup comes back to this page as TaggedCallback4 kind 11.
        exportPanel.callback = new TaggedCallback4(this, (byte) 11);

        ClickView btn = new ImageButton(skin().buttonTexture, zoomBg);
        btn.action = new ActionCommand(this, exportPanel, (byte) 2);

        // The button is anchored north inside an Icons.BADGE frame. The overlay on layer 19 then
        // right- and bottom-aligns it over an empty layout.
        Content contentView2 = Theme.anchored(Icons.BADGE, btn, CompassDirection.NORTH, 0, 0);
        this.wrapper = Ui.overlay(19, new AlignedLayout(
            EmptyLayout2.INSTANCE, contentView2,
            Alignment2.RIGHT, VerticalAlign.BOTTOM));
        this.mapView = this.wrapper;



        // The frame is wrapped and limited to 350 by 99. The footer row places it beside a
        // placeholder positioned by OffsetCalculator mode 4.
        final SizeLimitedWrapper contentView3 = Ui.sized(Ui.wrapped(pageFrame), 350, 99);
        final OverlayBox overlay = this.wrapper;
        final Spacer footerGap = Ui.vgap(20);
        OffsetCalculator scrollHandler = new OffsetCalculator(contentView3, (byte) 4);
        Content[] footerItems = {
            contentView3,
            new PlaceholderElement(scrollHandler)};
        final PatternRow footer3;
        footer3 = new PatternRow("..", footerItems, (byte) 1);
        Content[] rootItems = {
            overlay,
            footerGap,
            footer3,
        };
        // The root column runs overlay, then a 20 pixel gap, then the footer.
        return new PatternRow("...", rootItems, (byte) 2);
    }

    /**
     * Indexes 1 to 3 are skipped silently when that button was never built. Index 0 is not
     * null-checked, so createView must have run. Any other index only logs a failure.
     */
    public final void setButtonEnabled(final int button, final boolean enabled) {
        switch (button) {
            case 0: {
                this.button0.setState(enabled ? ControlState.ENABLED : ControlState.DISABLED);
                break;
            }
            case 1: {
                final Button button2 = this.button1;
                if (button2 != null) {
                    button2.setState(enabled ? ControlState.ENABLED : ControlState.DISABLED);
                    break;
                }
                break;
            }
            case 2: {
                final Button button3 = this.button2;
                if (button3 != null) {
                    button3.setState(enabled ? ControlState.ENABLED : ControlState.DISABLED);
                    break;
                }
                break;
            }
            case 3: {
                final Button button4 = this.button3;
                if (button4 != null) {
                    button4.setState(enabled ? ControlState.ENABLED : ControlState.DISABLED);
                    break;
                }
                break;
            }
            default: {
                Log3.fail(Texts.concat(button, "Button not available: "));
                break;
            }
        }
    }
}
