/*
 * Builds a panel whose header row holds a pin icon, a title, a subtitle and pin and delete
 * buttons, with a link list below it, and switches those buttons as the view turns active or
 * inactive. The constructor nests everything into dirHolder, which sits beside a horizontal scroll
 * panel inside root, and getRootView hands root out. setActive reads the pinned and canDelete
 * flags, so callers set those first; changing a flag on its own does not update the buttons until
 * setActive runs again.
 */
package unnamed;

public final class LineActionsView extends ChatViewBase {

    /**
     * Converted from markup once and shared by every instance; setActive swaps PIN_LABEL and
     * UNPIN_LABEL on the pin button, while DELETE_LABEL is fixed on the delete button at
     * construction.
     */
    public static final CharSequence PIN_LABEL = MarkupText.toCharSequence("{LINE}PIN{/LINE}"),
        UNPIN_LABEL = MarkupText.toCharSequence("{LINE}UNPIN{/LINE}"),
    	DELETE_LABEL = MarkupText.toCharSequence("{LINE}DEL{/LINE}");

    public final GameDisplayOptionsPanel root;
    public final ChoiceController controller;
    
    public final ShadowLabel pinIcon;
    public final ShadowLabel titleLabel;
    public final ShadowLabel subtitleLabel;
    public final Button pinButton;
    public final Button deleteButton;
    public final LinkBox listAdapter;

    public RankingHelpHandler pendingAction;

    /**
     * Inputs to setActive: pinned decides whether the pin button shows in either state, and
     * canDelete decides whether delete shows while inactive.
     */
    public boolean canDelete, pinned;

    public boolean active;

    public boolean dirty;

    public LineActionsView(IconLinkResolver fragment) {
        super(fragment, (byte) 9);

        final BoxLayoutPanel
            dirHolder = new HostedBoxPanel(this, (byte) 7, false);
        this.root = new GameDisplayOptionsPanel("..",
            new Content[] {
                dirHolder,
                new OrientedPanel(BrushFactory.createScroll(AppContext.theme, AppContext.theme), Orientation.HORIZONTAL)},
            (byte) 2);

        MapViewScreen style = (MapViewScreen) fragment.resolve(MapViewScreen.KEY);
        this.controller = new ChoiceController(style);
        this.controller.controller = new RankingHelpHandler(this, (byte) 13);
        final Content tray = AppHelpers.createLeftTopBox(this.controller);
        dirHolder.addChild(tray, false);

        dirHolder.addChild(AppHelpers.createHorizontalSpacer(5), false);

        SettingsView
            pinIconHolder = AppContext.theme.newHeaderBlock();
        this.pinIcon = new ShadowLabel(pinIconHolder);
        SettingsView titleHolder = AppContext.theme.newHeaderBlock();
        this.titleLabel = new ShadowLabel(titleHolder);
        SettingsView subtitleHolder = AppContext.theme.newHeaderBlock();
        this.subtitleLabel = new ShadowLabel(subtitleHolder);
        // Starts with a null label, so the text comes only from setActive and the button is blank
        // until that first call.
        this.pinButton = new Button(new IconLabelView(
        new LabelLayout(Insets2.of(0, 0, 0, 0), BoxSize.ofSize(0, 0),
            IntOption.of(0), AppContext.theme.getButtonSkin(),
            AppContext.theme.getBodyFont(), AppContext.theme.getBodyFont(),
            LabelPosition.TEXT_C_VIEW_L, 0xFFF0F0F0,
            BoxSize.ofOffset(0, 0), ActionTask.NOOP_CALLBACK,
            0xFFF0F0F0, BoxSize.ofOffset(0, 0), ActionTask.NOOP_CALLBACK,
            0xFFFFFFFF, BoxSize.ofOffset(0, 0), ActionTask.NOOP_CALLBACK,
            0xFFFFFFFF, BoxSize.ofOffset(0, 0), ActionTask.NOOP_CALLBACK,
            0xFFFFFFFF, BoxSize.ofOffset(0, 1), ActionTask.NOOP_CALLBACK,
            0xFFFFFFFF, BoxSize.ofOffset(0, 1), ActionTask.NOOP_CALLBACK,
            0xFF000000, BoxSize.ofOffset(0, 0), ActionTask.NOOP_CALLBACK)
        ), null, null, null);
        // Both buttons get a PostConfirmAction bound to this view; the byte code, 0 here and 1 for
        // delete, is the only thing that tells the two apart.
        this.pinButton.action = new PostConfirmAction(this, (byte) 0);

        this.deleteButton = new Button(new IconLabelView(
            new LabelLayout(Insets2.of(0, 0, 0, 0), BoxSize.ofSize(0, 0),
                IntOption.of(0), AppContext.theme.getButtonSkin(),
                AppContext.theme.getBodyFont(), AppContext.theme.getBodyFont(),
                LabelPosition.TEXT_C_VIEW_L, 0xFFF0F0F0,
                BoxSize.ofOffset(0, 0), ActionTask.NOOP_CALLBACK,
                0xFFF0F0F0, BoxSize.ofOffset(0, 0), ActionTask.NOOP_CALLBACK,
                0xFFFFFFFF, BoxSize.ofOffset(0, 0), ActionTask.NOOP_CALLBACK,
                0xFFFFFFFF, BoxSize.ofOffset(0, 0), ActionTask.NOOP_CALLBACK,
                0xFFFFFFFF, BoxSize.ofOffset(0, 1), ActionTask.NOOP_CALLBACK,
                0xFFFFFFFF, BoxSize.ofOffset(0, 1), ActionTask.NOOP_CALLBACK,
                0xFF000000, BoxSize.ofOffset(0, 0), ActionTask.NOOP_CALLBACK)
            ), DELETE_LABEL, null, null);
        this.deleteButton.action = new PostConfirmAction(this, (byte) 1);

        // The list sits under the header row after a vertical gap of 2, wrapped in a
        // ContextMenuHandler.
        this.listAdapter = new LinkBox(AppContext.theme.getListStyle());
        this.listAdapter.linkHandler = new TextLogger((byte) 2);
        // The layout pattern has seven characters and there are seven children, in the order icon,
        // title, subtitle, spacer, pin, spacer, delete.
        final Content optionsHolder = new GameDisplayOptionsPanel(".-.....",
            new Content[] {
                AppHelpers.createColorBox(0xE0FFFFFF, this.pinIcon),
                AppHelpers.createColorBox(0x80FFFFFF, AppHelpers.createMarginBox(this.titleLabel.getInsets(), this.titleLabel)),
                AppHelpers.createColorBox(0xE0FFFFFF, this.subtitleLabel),
                AppHelpers.createHorizontalSpacer(5),
                this.pinButton,
                AppHelpers.createHorizontalSpacer(5),
                this.deleteButton},
            (byte) 1);

        dirHolder.addChild(new GameDisplayOptionsPanel("...",
                new Content[] {
                    optionsHolder,
                    AppHelpers.createVerticalSpacer(2),
                    new ContextMenuHandler(this.listAdapter)},
                (byte) 2),
            true);
    }

    @Override
    public Content getRootView() {
        return this.root;
    }

    /**
     * Active: the pin button reads UNPIN and delete is always hidden. Inactive: it reads PIN and
     * delete shows only if canDelete. In both states the pin button is visible only when pinned is
     * true, INVISIBLE_GONE otherwise. Example: pinned false, canDelete true and inactive gives a
     * hidden pin button and a visible delete button.
     */
    @Override
	public void setActive(boolean active) {
		this.active = active;
        final Button pin, del;
        pin = this.pinButton;
        del = this.deleteButton;
        if(active) {
            pin.setLabel(UNPIN_LABEL);
            pin.setVisibility(this.pinned ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
            del.setVisibility(Visibility.INVISIBLE_GONE);
        }
        else {
            pin.setLabel(PIN_LABEL);
            pin.setVisibility(pinned ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
            del.setVisibility(this.canDelete ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
        }
	}
}
