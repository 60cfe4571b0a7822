/*
 * Builds a member list panel with three parts. The first is a legend pairing short labels with
 * their full texts: AFK with Inactive, ER with Expected Rank, WP with Win Probability. The second
 * is a horizontal scroll strip, and the third is a scrolled area with a text label above the
 * member rows. The rows are bound through list, which starts hidden and whose context is a
 * PlayerKickHandler on this panel. Each removeMember takes a player's row out of the row cache,
 * the panel and the bound set, and getContent hands the built tree to the screen base.
 */
package unnamed;

public final class LobbyPanel extends CoinsScreenBase {

    public static final StageFactory2 FACTORY = new StageFactory2((byte)3);

    public BillingEventLogger view;
    public final TextLabel4 model;
    public final EntityRowBinder list;
    public final GameDisplayOptionsPanel root;

    public LobbyPanel(IconLinkResolver x) {
        super(x, (byte)9);

        ThemeFactory y = AppContext.INSTANCE;
        TextLabelLayout z = UiUtils.createSpacer(y, y);
        this.model = new TextLabel4(z);
        // The binder reads its rows from the CachePage that the resolver holds under
        // CachePage.KEY.
        this.list = new EntityRowBinder((CachePage)x.get(CachePage.KEY));
        this.list.context = new PlayerKickHandler(this);
        this.list.setVisibility(Visibility.INVISIBLE_GONE);

        RadialProgressView w = AppHelpers.createHorizontalSpacer(55);
        SelectionPanel st = AppContext.INSTANCE.getStyleSheet();
        StringBuilder text = new StringBuilder();
        // Each short label is formatted with a trailing ": " and placed before its full text,
        // which is wrapped by wrapWithDuration.
        String s0 = Formatter.format(LogSettings.logger, "AwayFromKeyboardABB[i18n]: AFK", text, ": ");
        TextWidget2 tt0 = new TextWidget2(st, s0);
        SelectionPanel st1 = AppContext.INSTANCE.getStyleSheet();
        String s1 = LogSettings.logger.translate("Inactive[i18n]: Inactive");
        TextWidget2 tt1 = new TextWidget2(st1, s1);
        Content[] cArr1 = new Content[]{tt0, GameUtils2.wrapWithDuration(tt1, tt1, -2130706433)};
        Content[] contents = new Content[]{new GameDisplayOptionsPanel(".-", cArr1, (byte)1), AppHelpers.createHorizontalSpacer2()};
        // The first legend column is held at 150 wide and holds the AFK row above a spacer.
        SizeLimitedWrapper ec0 = AppHelpers.createFixedWidthBox(150, new GameDisplayOptionsPanel("..", contents, (byte)2));

        RadialProgressView w2 = AppHelpers.createHorizontalSpacer(10);
        SelectionPanel st3 = AppContext.INSTANCE.getStyleSheet();
        StringBuilder text3 = new StringBuilder();
        String s3 = Formatter.format(LogSettings.logger, "ExpectedRankABB[i18n]: ER", text3, ": ");
        // The ER and WP labels sit in right-top boxes 60 wide each, so both full texts start at
        // the same offset.
        SizeLimitedWrapper ec1 = AppHelpers.createFixedWidthBox(60, AppHelpers.createRightTopBox(new TextWidget2(st3, s3)));
        SelectionPanel st4 = AppContext.INSTANCE.getStyleSheet();
        String s4 = LogSettings.logger.translate("ExpectedRank[i18n]: Expected Rank");
        TextWidget2 tt4 = new TextWidget2(st4, s4);
        Content[] cArr2 = new Content[]{ec1, GameUtils2.wrapWithDuration(tt4, tt4, -2130706433)};
        GameDisplayOptionsPanel j4 = new GameDisplayOptionsPanel(".-", cArr2, (byte)1);

        SelectionPanel st5 = AppContext.INSTANCE.getStyleSheet();
        StringBuilder text5 = new StringBuilder();
        String s5 = Formatter.format(LogSettings.logger, "WinProbabilityABB[i18n]: WP", text5, ": ");
        SizeLimitedWrapper ec2 = AppHelpers.createFixedWidthBox(60, AppHelpers.createRightTopBox(new TextWidget2(st5, s5)));
        SelectionPanel st6 = AppContext.INSTANCE.getStyleSheet();
        String s6 = LogSettings.logger.translate("WinProbability[i18n]: Win Probability");
        TextWidget2 tt6 = new TextWidget2(st6, s6);
        Content[] cArr3 = new Content[]{ec2, GameUtils2.wrapWithDuration(tt6, tt6, -2130706433)};
        Content[] cArr4 = new Content[]{j4, new GameDisplayOptionsPanel(".-", cArr3, (byte)1)};

        Content[] cArr5 = new Content[]{w, ec0, w2, new GameDisplayOptionsPanel("..", cArr4, (byte)2)};
        // The legend row holds a 55 spacer, the 150 column, a 10 spacer and the ER/WP rows, padded
        // by 5 and put in a slider panel.
        SliderPanel uu = AppHelpers.createSliderPanel(AppHelpers.createPaddedBox(5, new GameDisplayOptionsPanel("....", cArr5, (byte)1)));

        ThemeFactory y2 = AppContext.INSTANCE;
        Label vp = UiUtils.createScroll(y2, y2);
        Orientation s = Orientation.HORIZONTAL;
        OrientedPanel y3 = new OrientedPanel(vp, s);

        ThemeFactory y4 = AppContext.INSTANCE;
        ScrollPane qu = GameUtils2.createScrollPane(y4, y4);
        Content[] cArr6 = new Content[]{model, list};
        GameDisplayOptionsPanel p6 = new GameDisplayOptionsPanel("--", cArr6, (byte)2);
        // The root holds the legend, the horizontal strip, and a scroll bar over the label and the
        // member list.
        Content[] cArr7 = new Content[]{uu, y3, new ScrollBar((EditorCallback)qu, (Content)p6)};
        this.root = new GameDisplayOptionsPanel("..-", cArr7, (byte)2);
    }

    @Override
    public final Content getContent() {
        return root;
    }

    /**
     * Removes the first row whose player is q's key, from both the row cache and the panel. It also
     * drops q from the bound set even when no row matched.
     */
    public final void removeMember(SocialContact q) {
        EntityRowBinder w = this.list;
        // Rows live in the SettingsTab behind the binder's content; each panel child is a
        // RatioHolder owned by a StatusLinePanel.
        SettingsTab tab = (SettingsTab)(CachePage)w.content;
        BoxLayoutPanel d = tab.panel;
        for (int i = 0; i < d.children.size; i++) {
            DelegatingView2 om = (RatioHolder)d.getChildAt(i);
            if (((StatusLinePanel)om.owner).playerSelector.getPlayer().equals(q.contactId)) {
                // The row leaves the cache and the panel together. The loop stops at the first
                // match, so the index shift from removeChildAt never skips a row it still needs.
                tab.cache.remove(om);
                d.removeChildAt(i);
                break;
            }
        }
        ((ObjectHashSet)w.boundData).remove(q.contactId);
    }

    /** The same removal for a member known by its user key, as the kick handler passes it. */
    public final void removeMember(MapTexture q) {
        EntityRowBinder w = this.list;
        SettingsTab tab = (SettingsTab)(CachePage)w.content;
        BoxLayoutPanel d = tab.panel;
        for (int i = 0; i < d.children.size; i++) {
            DelegatingView2 om = (RatioHolder)d.getChildAt(i);
            // Same walk as above, but compared against q itself rather than a contact's contactId.
            if (((StatusLinePanel)om.owner).playerSelector.getPlayer().equals(q)) {
                tab.cache.remove(om);
                d.removeChildAt(i);
                break;
            }
        }
        ((ObjectHashSet)w.boundData).remove(q);
    }
}
