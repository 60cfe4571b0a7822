/*
 * Horizontal box panel whose mode byte is fixed by the constructor used. Modes 3, 4 and 5 each
 * keep a host as source and a DownloadQueue as model; they forward enabled state into the host and
 * paint a background through the queue before drawing children. refreshRows reads source as a
 * ViewHost and model as a TargetHandler to keep one row per nation, while bindEntries reads model
 * as a PlayerState. The orientation constructor leaves source and model null, so they must be
 * assigned before either method runs.
 */
package unnamed;

/**
 * Horizontal list container; the mode it is built with selects where its
 * enabled state is forwarded and how its background is painted.
 */
public final class RankingList extends BoxLayoutPanel {

    /**
     * Shared ordering that every refreshRows call installs through setListener.
     */
    public static final ModeDispatcher2 EMPTY_ROW = new ModeDispatcher2((byte) 25);


    /**
     * 3 = MatchInfoPanel host, 4 = SetupScreen host, 5 = Panel2 host; any other value uses plain
     * superclass behaviour.
     */
    public final byte mode;
    /**
     * Untyped on purpose: each method casts source and model to the type it needs.
     */
    public Object source;
    public Object model;

    public RankingList(SetupScreen screen, DownloadQueue queue) {
        super(Orientation.HORIZONTAL, 2);
        mode = 4;
        source = screen;
        model = queue;
    }

    public RankingList(Panel2 panel, DownloadQueue queue) {
        super(Orientation.HORIZONTAL, 2);
        mode = 5;
        source = panel;
        model = queue;
    }

    public RankingList(MatchInfoPanel matchPanel, DownloadQueue queue) {
        super(Orientation.HORIZONTAL, 2);
        mode = 3;
        source = matchPanel;
        model = queue;
    }

    public RankingList(Orientation orientation, int spacing, byte mode) {
        super(orientation, spacing);
        this.mode = mode;
    }

    /**
     * Keeps one row per nation of the shown world and fills it with the
     * nation's share and output; dead or filtered-out nations are hidden.
     */
    public final void refreshRows() {
        ViewHost view = (ViewHost) source;
        // The row count is grown, then shrunk, to equal the nation count; existing rows are reused
        // and only the tail is added or removed.
        while (children.size < ((GameWorld) view.getContent()).getNationCount()) {
            ListItemPanel row = new ListItemPanel(view, (TargetHandler) model);
            row.content = view;
            addChild(row, false);
        }
        while (children.size > ((GameWorld) view.getContent()).getNationCount())
            removeChildAt(children.size - 1);
        // When the view has an owner, its trade route limits which living nations are shown; with
        // no owner, every living nation is shown.
        TradeRoute filter = view.getOwner() != null ? view.getOwner().tradeRoute : null;
        for (int i = 0; i < ((GameWorld) view.getContent()).getNationCount(); ++i) {
            ListItemPanel row = (ListItemPanel) getChildAt(i);
            PlayerState nation = ((GameWorld) view.getContent()).getNation(i);
            if (!nation.alive) row.setVisibility(Visibility.INVISIBLE_GONE);
            else if (filter == null || filter.knows(nation)) {
                MapActions rowView = row.content;
                row.bind(nation);
                // index holds the count of regions the nation controls and feeds the share below.
                row.index = nation.countControlled((GameWorld) rowView.getContent());
                int total = ((GameWorld) rowView.getContent()).regions.size();
                // Per mille is truncated: 37 of 120 regions gives 37000 / 120 = 308, shown as
                // "30.8%"; zero regions gives 0.
                int permille = total > 0 ? row.index * 1000 / total : 0;
                String share = BrushFactory.appendIntAndString(
                        new StringBuilder().append(permille / 10).append("."),
                        permille % 10, "%");
                long output = nation.sumOutput((GameWorld) rowView.getContent());
                // The search starts at the largest prefix and stops at index 1; index 0 is never
                // tested and falls through to MetricPrefix.ONE with no decimals. When output /
                // unit is 45, one decimal is used; at 9 or less two decimals are used, and above
                // 99 none.
                int p = MetricPrefix.VALUES.length - 1;
                String amount;
                // largest prefix not above the output; fewer decimals for bigger values
                while (true) {
                    if (p >= 1) {
                        MetricPrefix prefix = MetricPrefix.VALUES[p];
                        long unit = prefix.value;
                        if (output >= unit) {
                            long scaled = output / unit;
                            amount = FractionFormat.formatFraction(output, prefix,
                                    scaled <= 9L ? 2 : scaled <= 99L ? 1 : 0);
                            break;
                        }
                        --p;
                    } else {
                        amount = FractionFormat.formatFraction(output, MetricPrefix.ONE, 0);
                        break;
                    }
                }
                String label = "\uc6c3 ".concat(amount);
                SliderLayout layout = (SliderLayout) row.layout;
                TextFieldHolder start = layout.startField;
                start.setContent(share);
                TextFieldHolder end = layout.endField;
                end.setContent(label);
                start.setLimit(-4671304);
                end.setLimit(-16777216);
                // Hidden rows stay in place, so child i always belongs to nation i.
                row.setVisibility(Visibility.VISIBLE);
            } else {
                row.setVisibility(Visibility.INVISIBLE_GONE);
            }
        }
        // Reapplied on every refresh because row contents and visibility have just changed.
        setFallbackRow(EMPTY_ROW);
    }

    /**
     * Puts the rows in the given order (setListener): refreshRows sorts the nation rows by the
     * ordering of EMPTY_ROW (ModeDispatcher2 kind 25), most provinces first.
     */
    public final void setFallbackRow(ContentComparator order) {
        setListener(order);
    }

    /**
     * Shows one row per record in the player's resource pool and hides the
     * remaining rows.
     */
    public final void bindEntries() {
        // A null player skips filling and hides every existing row below.
        PlayerState player = (PlayerState) model;
        int i = 0;
        if (player != null) {
            ResourceIndex pool = player.resourcePool;
            // Rows are only added here, never removed; surplus rows are cleared and hidden in the
            // loop below.
            while (children.size < pool.list.size) addChild(new InquiryDialog((ViewHost) source),
                    false);
            for (; i < pool.list.size; ++i) {
                InquiryDialog entry = (InquiryDialog) getChildAt(i);
                entry.showBulletin((KeyedRecord) pool.list.get(i));
                entry.setVisibility(Visibility.VISIBLE);
            }
        }
        // i continues from the pool size, or from 0 without a player, so only rows past the pool
        // are cleared.
        while (i < children.size) {
            InquiryDialog entry = (InquiryDialog) getChildAt(i);
            entry.showBulletin(null);
            entry.setVisibility(Visibility.INVISIBLE_GONE);
            ++i;
        }
    }

    @Override
    public final void setEnabledState(Enabled state) {
        // In modes 3 to 5 the field is set directly and the state is forwarded to the host's
        // model, settings or view, without calling the superclass.
        switch (mode) {
            case 3 -> {
                this.enabledState = state;
                ((MatchInfoPanel) source).model.setEnabledState(state);
            }
            case 4 -> {
                this.enabledState = state;
                ((SetupScreen) source).settings.setEnabledState(state);
            }
            case 5 -> {
                this.enabledState = state;
                ((Panel2) source).view.setEnabledState(state);
            }
            default -> super.setEnabledState(state);
        }
    }

    @Override
    public final void drawSelf(Canvas canvas) {
        // The background is painted before super so children appear on top; mode 3 leaves a
        // 50-unit strip on the left, while modes 4 and 5 fill the full bounds.
        switch (mode) {
            case 3 -> {
                int w = width, h = height;
                ((BoxPainter) ((DownloadQueue) model).executorProvider).paintBounds(canvas,
                        50, 0, w - 50, h);
                super.drawSelf(canvas);
            }
            case 4 -> {
                int w = width, h = height;
                ((BoxPainter) ((DownloadQueue) model).executorProvider).paintBounds(canvas, 0,
                        0, w, h);
                super.drawSelf(canvas);
            }
            case 5 -> {
                int w = width, h = height;
                ((BoxPainter) ((DownloadQueue) model).executorProvider).paintBounds(canvas, 0,
                        0, w, h);
                super.drawSelf(canvas);
            }
            default -> super.drawSelf(canvas);
        }
    }
}
