/*
 * Shows one of three funding texts and picks it by a kind byte. Kind 0 shows the total raised,
 * kind 1 the percent of a goal, and any other kind the product of a rate and a count, or a dash.
 * update runs on each frame but rebuilds text only when the computed number differs from
 * lastValue. Kinds 0 and 1 need a DonationPanel owner; other kinds need a SettingsPanel7.
 */
package unnamed;

/**
 * A {@link Label} that shows a funding value chosen by its kind.
 */
public final class FundingLabel extends
        Label {
    public final byte kind;
    public final CoinsScreenBase owner;
    /**
     * Caches the last shown value so text is rebuilt only on change; Long.MIN_VALUE marks nothing
     * shown yet, and -1 the dash.
     */
    public long lastValue;

    /**
     * This constructor always sets kind 2, so it always takes the default branch.
     */
    public FundingLabel(SettingsPanel7 panel, StyleSheet bgDrawable) {
        super(bgDrawable);
        this.kind = (byte) 2;
        this.owner = panel;
        this.lastValue = Long.MIN_VALUE;
    }

    @Override
    public final void update(Canvas event) {
        byte b = this.kind;
        long l = 0;
        CoinsScreenBase action = this.owner;
        switch (b) {
            case 0: {
                DonationPanel menu = (DonationPanel) action;
                TimeSpan span = menu.funding;
                // A null funding counts as 0: a duration of 300 plus 200 pledged gives 500.
                long totalFunds = (span != null ? span.duration : l) + menu.pledged;
                if (totalFunds != this.lastValue) {
                    this.lastValue = totalFunds;
                    Context4 backend = MarkupText.context;
                    // The text is the coin tag, a space and the colored label, then rendered as
                    // markup.
                    StringBuilder prefix = new StringBuilder(backend.toRefTag(":coin:")).append(" ");
                    String label = GdxUtils.format("XFunded[i18n]: {0} Funded", totalFunds);
                    CharSequence formatted = ActionHandler.colorize(0xFFFFB400, label);
                    String lookup = prefix.append(formatted).toString();
                    CharSequence value = MarkupText.render(lookup);
                    this.setText(value);
                }
                return;
            }
            case 1: {
                DonationPanel menu2 = (DonationPanel) action;
                TimeSpan span2 = menu2.funding;
                long totalCost = 0, totalFunds2 = 0;
                if (span2 != null) {
                    totalCost = span2.offset;
                    totalFunds2 = span2.duration;
                }
                long totalFunds = totalFunds2 + menu2.pledged;
                if (totalFunds != this.lastValue) {
                    this.lastValue = totalFunds;

                    String totalStr;
                    // A goal of zero or less leaves the text null, which also keeps the division
                    // below from dividing by zero.
                    if (totalCost > 0) {
                        Object[] objArr = new Object[2];
                        StringBuilder sb = new StringBuilder();
                        MoneyFormatter money = MoneyFormatter.WHOLE;
                        // The ratio is scaled by 10000 before dividing: 50 raised against 200
                        // gives 2500, formatted with unit 100 and a percent sign.
                        long percent = totalFunds * 10000 / (totalCost);
                        FractionFormat format = FractionFormat.INSTANCE;
                        objArr[0] = Formatter.concat(format.formatWithUnit(percent, 100), "%", sb);
                        objArr[1] = totalCost;
                        totalStr = GdxUtils.format("XPercentOfY[i18n]: {0} of {1}", objArr);
                    } else
                        totalStr = null;

                    this.setText(totalStr);
                }
                return;
            }
            default:
                SettingsPanel7 panel = (SettingsPanel7) action;
                RemoteDataSource data = panel.dataSource;
                if (data != null) {
                    GdxUtils.ensureMainThread();
                    TrackedItem task = data.secondCache;
                    if (task != null) {
                        data = panel.dataSource;
                        GdxUtils.ensureMainThread();
                        // The count is read again after each ensureMainThread check; an unchanged
                        // count skips the update.
                        if (this.lastValue == data.secondCache.count) {
                            return;
                        }

                        data = panel.dataSource;
                        GdxUtils.ensureMainThread();
                        // A count of zero or less is stored and shown as the empty-set sign.
                        if ((this.lastValue = data.secondCache.count) <= 0) {
                            this.setText(String.valueOf((char) 0x2205));
                            return;
                        }

                        // Shows "+" followed by the current service rate times the count.
                        String mtm = "+" + ((ServiceRegistry) panel.services.value).current().rate *
                                this.lastValue;
                        this.setText(mtm);

                        return;
                    }
                }

                // With no data source or no second cache, the dash is set once; lastValue -1 stops
                // resetting it on later frames.
                if (this.lastValue != -1) {
                    this.lastValue = -1;
                    this.setText("-");
                }
        }
    }

    /**
     * Kinds 0 and 1 need this constructor, since those branches cast the owner to DonationPanel.
     */
    public FundingLabel(DonationPanel settingsMenu, StyleSheet styleSheet, byte b) {
        super(styleSheet);
        this.kind = b;
        this.owner = settingsMenu;
        this.lastValue = Long.MIN_VALUE;
    }
}
