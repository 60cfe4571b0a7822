/*
 * Copies one item's label data into an ExpiryLabel view: the next run and start times, the host
 * session, the substituted description text, a fast or slow status tile, the expiry text and the
 * state.
 */
package unnamed;

/**
 * Fills an ExpiryLabel from the context item's label; owner must be an ExpiryLabel or refresh throws
 * ClassCastException.
 */
public final class ExpiryLabelUpdater extends Adapter {
    public IdentifiedItem2 context;
    public NetworkComponentsProvider host;
    /** The session as the list panel hands it in; refresh takes it as the host. */
    public NetworkComponentsProvider listener;

    public DateTime expiryTime, lastNotifiedTime;

    public ExpiryLabelUpdater(ExpiryLabel view) {
        super(view);
    }

    public final void refresh() {
        Friend boxWrapper = context.label;
        // calcNextRun may give null; the {YEAR} text and the expiry text both fall back to a
        // translated n/a then.
        DateTime p = boxWrapper.timer.calcNextRun(boxWrapper.startTime);
        lastNotifiedTime = p;
        IdentifiedItem2 c = context;
        Friend d = c.label;
        expiryTime = d.startTime;

        ExpiryLabel view = (ExpiryLabel) owner;
        // A set listener replaces host; otherwise the host from the previous refresh stays.
        if (listener != null) {
            host = listener;
        }
        NetworkComponentsProvider s = host;
        ExpandableText expandable = view.expandable;
        TileLayout tiles = view.tiles;
        TextWidget2 text2 = view.expiryLabel;
        view.host = s;
        view.context = c;

        // {ITER} shows lastSeen plus one, so a lastSeen of 0 reads as 1.
        long spinaxis = d.lastSeen + 1;
        view.text = TextUtils2.replaceAll(TextUtils2.replaceAll(GdxUtils.translateText(d.text), "{ITER}", String.valueOf(spinaxis)), "{YEAR}",
                p != null ? String.valueOf(p.getYear()) : LogSettings.logger.translate("na[i18n]: n/a"));
        TimingLimit n = c.controller.mode.settings;
        boolean fast = LiveMode.forSpan(n.span).isFast();
        IconView labels = view.statusLabel;
        if (fast) {
            labels.setValue(tiles.fastTile);
        } else {
            labels.setValue(tiles.slowTile);
        }
        // view.text is translated once more before it becomes markup for the expandable text.
        String localized = LogSettings.logger.translate(view.text);
        expandable.setText(AppContext.toMarkup(localized));
        expandable.key = c.label.title;

        if (p == null) {
            text2.setText(LogSettings.logger.translate("na[i18n]: n/a"));
        } else {
            long nowMs = Clock.currentMillis();
            // Once the next run is due the text reads preparing. Slow mode always gets the date
            // with year. Fast mode switches to weekday and time within 15,120,000,000 ms, which is
            // 175 × 86,400,000.
            if (nowMs >= p.millis) {
                text2.setText(LogSettings.logger.translate("preparing[i18n]: preparing") + "...");
            } else if (LiveMode.forSpan(n.span).isFast() && nowMs >= p.millis - 15120000000L) {
                // within 175 days: show weekday and time
                text2.setText(p.formatPattern("{W}, {MMM} {D} @ {hh}:{mm}"));
            } else {
                text2.setText(p.formatPattern("{MMM} {D}, {YYYY}"));
            }
        }
        view.stateView.setValue(c.label.state);
    }
}
