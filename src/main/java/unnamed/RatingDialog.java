/*
 * Builds an option panel titled with the translated Adjust Rating text and sized 450 by 420. It
 * holds a padded description, a filler and an initially empty ratingBox list that other code can
 * add to. render shows that panel through the given TextLayout2 and ignores its two int arguments.
 */
package unnamed;

public final class RatingDialog extends BaseAction {
    public static final ChannelOp FACTORY;

    static {
        FACTORY = new ChannelOp((byte) 8);
    }

    public final OptionPanel dialog;
    public final BoxLayoutPanel ratingBox;
    public RankingHelpHandler frame;

    public RatingDialog(Context4 context) {
        super(context, (byte) 9);

        BoxLayoutPanel vertical = UiFactory.verticalList(8);
        Content description = UiFactory.padded(8,
                new TextWidget2(AppContext.INSTANCE.labelStyle(), LogSettings.current.translate("RatingSelectNewETC[i18n]: Select the new rating to apply to the user.")));
        vertical.addChild(description, false);
        vertical.addChild(UiFactory.filler(), true);

        ratingBox = UiFactory.verticalList(8);

        vertical.addChild(ratingBox, false);
        dialog = new OptionPanel(AppContext.INSTANCE.windowStyle(), null, null, null);
        dialog.title = LogSettings.current.translate("AdjustRating[i18n]: Adjust Rating");
        dialog.setContent(UiFactory.sized(vertical, 450, 420));
    }

    @Override
    public final void render(TextLayout2 g, int i, int i2) {
        g.show(dialog);
    }
}
