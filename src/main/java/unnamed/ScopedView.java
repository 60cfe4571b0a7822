package unnamed;

public final class ScopedView extends DelegatingView2 {
    /** The presenter this view shows, under the names its callers read it by. */
    public final CoinsScreenBase content;
    public final CoinsScreenBase delegate;
    public final CoinsScreenBase adapter;
    /** The same presenter, under the name the settings screen's bridge task reads its music menu by (ResetBridgeTask). */
    public final CoinsScreenBase value;

    /**
     * Passes straight to the delegate view with no state of its own.
     */
    public ScopedView(CoinsScreenBase screen) {
        super(screen);
        this.content = screen;
        this.delegate = screen;
        this.adapter = screen;
        this.value = screen;
    }

    /**
     * Shows the totals in the four labels of the totals panel this view wraps (SettingsPanel3: the
     * panel's labels start with no text and its own code sets them): the texts go in the order
     * top left, top right, bottom left, bottom right; null clears all four, as the payment form
     * does before the picker is shown (ComponentFactory4). No caller passes totals yet, so their
     * form is the plainest: one text per label.
     */
    public final void updateTotals(CharSequence[] texts) {
        SettingsPanel3 panel = (SettingsPanel3) this.delegate;
        panel.gainSlider.setText(texts != null ? texts[0] : null);
        panel.highSlider.setText(texts != null ? texts[1] : null);
        panel.midSlider.setText(texts != null ? texts[2] : null);
        panel.lowSlider.setText(texts != null ? texts[3] : null);
    }

    /**
     * The matchmaker made a player (the Add Game screen's make button, TaskCallback10): a row for
     * it goes to the end of the list, a ware row bound as the edit popup rebinds one
     * (EntityRowBinder.bindPlayer, with the player's item and room looked up in this list),
     * followed by a separator as every list row is.
     */
    public final void addPlayer(PlayerRecord player) {
        SelectionScreen list = (SelectionScreen) this.delegate;
        WareInfoPanel view = (WareInfoPanel) ((Context4) list.context).getCachedFont(WareInfoPanel.WARE_DEFAULT);
        // Any kind but 8 (the coin list's own rows) leaves the binder's visibility plain.
        EntityRowBinder row = new EntityRowBinder(view, (byte) 2);
        row.bindPlayer(player, list.findItem(player), list.findGroup(player));
        list.contentView.addChild(row, false);
        ThemeFactory theme = AppContext.theme;
        list.contentView.addChild(new OrientedPanel(UiUtils.createScroll(theme, theme), Orientation.HORIZONTAL), false);
    }

    /**
     * An event was made (the schedule dialog's make button, TaskCallback10 kind 11), the twin of
     * addPlayer: a row for it goes to the end of the schedule list, a ware row bound as the edit
     * popup rebinds one (EntityRowBinder.bindFriend, with the event's item and room looked up in
     * this list), followed by a separator.
     */
    public final void addFriend(Friend event) {
        ScheduleAdapter list = (ScheduleAdapter) this.delegate;
        WareInfoPanel view = (WareInfoPanel) ((Context4) list.context).getCachedFont(WareInfoPanel.WARE_DEFAULT);
        EntityRowBinder row = new EntityRowBinder(view, (byte) 2);
        row.bindFriend(event, list.findItem(event), list.findGroup(event));
        list.root.addChild(row, false);
        ThemeFactory theme = AppContext.theme;
        list.root.addChild(new OrientedPanel(UiUtils.createScroll(theme, theme), Orientation.HORIZONTAL), false);
    }
}
