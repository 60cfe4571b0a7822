package unnamed;

/**
 * Channel toggle button whose images are built from three shared cell layouts; changing those
 * cells updates every image.
 */
public final class ChannelPanel extends BaseAction {
    public static final Defaults2 FACTORY;
    public final ChannelConfig config;
    public final CellLayout minField;
    public final CellLayout maxField;
    public final CellLayout stepField;
    public final Button root;
    public final ModeDelegatingPanel grid;
    /** The toggle button under the name that the pane wiring its click (ContentPane) reads it by. */
    public final Button control;
    /**
     * The panel's model: the number of entries it holds, by which the match info rows show the
     * panel on and the player panel starts it expanded.
     */
    public final ChannelModel model = new ChannelModel();
    /** The panel's filter, to which a match info row's title binding applies its selection. */
    public final ChannelFilter filter = new ChannelFilter();

    @Override
    public final Content getContent() {
        return this.grid;
    }

    public ChannelPanel(Context4 context, ChannelConfig config) {
        super(context, (byte) 9);
        this.config = config;
        this.minField = new CellLayout(null);
        this.maxField = new CellLayout(null);
        this.stepField = new CellLayout(null);
        CompositeAction idleImage = GameUtils.createSpriteList(this.minField, this.stepField, GameUtils.centerWrap(config.sprite));
        CompositeAction shadowImage = GameUtils.createShadowEffect(idleImage);
        // The pressed image is the shadow image offset by one pixel.
        MarginWrapper pressedImage = new MarginWrapper(shadowImage, 0, 0, 1, -1);
        CompositeAction activeImage = GameUtils.createSpriteList(this.maxField, this.stepField, GameUtils.centerWrap(config.sprite));
        Object defaultStyle = Resources.DEFAULT;
        ColorScheme scheme = Colors.DEFAULT_SCHEME;
        // The first six states use the min/step sprite and the last state uses the max/step
        // sprite, with its own text colour.
        LabelLayout layout = new LabelLayout(Insets2.of(0, 0, 0, 0), Dimension.of(0, 0), IntOption.of(0), ActionHandler.skin.getSound(), ActionHandler.skin.getLabelFont(), ActionHandler.skin.getLabelFont(), LabelPosition.TEXT_C_VIEW_L, -3092272, Dimension.at(0, 0), idleImage, -3092272, Dimension.at(0, 0), idleImage, -3092272, Dimension.at(0, 0), shadowImage, -3092272, Dimension.at(0, 0), shadowImage, -3092272, Dimension.at(0, 1), pressedImage, -3092272, Dimension.at(0, 1), pressedImage, -11513776, Dimension.at(0, 0), activeImage);
        Resources style = new Resources(layout);
        this.root = new Button(style, null, null, null);
        this.grid = new ModeDelegatingPanel(this, this.root);
        this.control = this.root;
    }

    /**
     * On state the grid shifts by -7 and off state resets it to 0; alternate chooses the secondary
     * value for minField only.
     */
    public final void applyState(boolean active, boolean alternate) {
        Wrapper grid = this.grid;
        BaseWrapper maxField = this.maxField;
        ChannelConfig config = this.config;
        BaseWrapper minField = this.minField;
        if (active) {
            minField.setValue(alternate ? config.onSecondary : config.onPrimary);
            maxField.setValue(config.onSecondary);
            grid.setOffset(-7);
        } else {
            minField.setValue(alternate ? config.offSecondary : config.offPrimary);
            maxField.setValue(config.offSecondary);
            grid.setOffset(0);
        }
    }

    public final void setValues(boolean active, boolean alternate) {
        applyState(active, alternate);
    }

    /**
     * The same, under the names that the match info rows (on while the channel has entries, the
     * secondary look while enabled) and the player panel (expanded while it has entries) call it
     * by.
     */
    public final void configure(boolean active, boolean alternate) {
        applyState(active, alternate);
    }

    public final void setExpanded(boolean active, boolean alternate) {
        applyState(active, alternate);
    }

    static {
        FACTORY = new Defaults2((byte) 13);
    }
}
