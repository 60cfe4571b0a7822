package unnamed;

/**
 * The details of one rating row of a user's ratings screen (the row's "· inf ·" link, EventRouter
 * kind 2, then TaskCallback8 kind 10 and ActionCallback kind 4): a window titled with the rating
 * category's name that shows the range the rating service answered and the user's rating mandate in
 * that category. The window is obtained from the context and filled through content before it is
 * shown, centred on the app.
 */
public final class DetailsDialog extends CoinsScreenBase {

    /** Builds the window for the context that caches it. */
    public static final GameUtil TYPE = new GameUtil((byte) 23) {
        @Override
        public ScreenProvider getSettings() {
            final GameUtil type = this;
            return new ScreenProvider() {
                @Override
                public GameUtil getType() {
                    return type;
                }

                @Override
                public DelegatingWrapper create(Context4 connection) {
                    return new DetailsDialog(connection);
                }
            };
        }
    };

    /** The window the details are shown in. */
    public final OptionPanel panel;
    /** The body of the window; setup fills it for one category. */
    public final Body content;

    public DetailsDialog(Context4 context) {
        super(context, (byte) 9);
        this.panel = new OptionPanel(AppContext.instance.panelStyle(), null, null, null);
        this.content = new Body(this.panel);
        // The body is fixed at 300 by 120, as the other admin and rating windows fix theirs.
        this.panel.setContent(AppHelpers.withSize(this.content.rows, 300, 120));
    }

    @Override
    public final void addContent(TextLayout2 layout, int w, int h) {
        layout.add(this.panel);
    }

    /**
     * The rows of the window: the range line and, when the mandate holds a range, the mandate line.
     */
    public static final class Body {
        public final OptionPanel window;
        public final BoxLayoutPanel rows = AppHelpers.createGroup(8);
        public final TextWidget2 rangeLabel = new TextWidget2("");
        public final TextWidget2 mandateLabel = new TextWidget2("");

        public Body(OptionPanel window) {
            this.window = window;
            this.rows.addChild(this.rangeLabel, false);
            this.rows.addChild(this.mandateLabel, false);
            this.rows.addChild(AppHelpers.createFiller(), true);
        }

        /**
         * Shows the category (its translated name as the title), the answered range as "start – end",
         * and the mandate's range (IdFactory.owner, as the admin rating rows show it) when the holder
         * is the user's mandate and has one; otherwise that line stays empty.
         */
        public final void setup(Object holder, Range range, String groupName) {
            this.window.title = LogSettings.logger.translate(groupName);
            this.rangeLabel.setText(LogSettings.logger.translate("Rating[i18n]: Rating") + ": " + range.start + " \u2013 " + range.end);
            Range4 mandate = holder instanceof IdFactory ? ((IdFactory) holder).owner : null;
            this.mandateLabel.setText(mandate != null ? mandate.toString() : "");
        }
    }
}
