/*
 * Builds and shows a dialog for choosing a start time and a duration of frames to remove from the
 * timeline. Both choices are select boxes whose entries step by the movie's zoom value. The
 * dialog, both boxes and that step are handed to a SliderEventHandler listener before the dialog
 * is shown on the given screen.
 */
package unnamed;

public final class CutFramesAction extends BaseAction {

    /**
     * Supplies the duration and the zoom step, and must be non-null when the dialog is built.
     */
    public CanvasDocument timeline;
    public RankingHelpHandler selection;

    public void showCutFramesDialog(TextLayout2 screen, int x, int width) {
        var ds = timeline;
        // tt is the step between entries and must be positive, or the loops below never advance.
        var tt = ds.movieSource.metadata.zoom;
        var tp = ds.getDuration();

        // The capacity matches the item count: duration 1000 with step 250 gives 1000/250 + 1 = 5
        // entries, 0 to 1000ms.
        var ts = new SelectBox(AppContext.INSTANCE.getSelectBoxStyle(), tp / tt + 1);

        for (var i = 0; i <= tp; i += tt) {
            ts.addItem(i + "ms", null, null);
        }

        ts.refreshItems();

        var it = new SelectBox(AppContext.INSTANCE.getSelectBoxStyle(), 100);

        // Duration choices run from 0 to 10000ms in the same step, whatever the timeline length.
        for (var i = 0; i <= 10000L; i += tt) {
            it.addItem(i + "ms", null, null);
        }

        it.refreshItems();

        // p00 is a padded description line, and p01 and p02 each pair a label in a translucent box
        // with a 180-wide selector. p10 stacks all three.
        var //
                p00 = new ControlBase( //
                        AppContext.INSTANCE.getFsView() //
                        , AppHelpers.createFourSidedBox(8, new TextWidget2( //
                        AppContext.INSTANCE.getSelectionPanel() //
                        , /* i18n: Remove frames from the timeline for the selected start time and duration. */LogSettings.logger.translate("RemoveFromTimelineETC[i18n]: Remove frames from the timeline for the selected start time and duration.") //
                ))//
                        , (byte) 1);

        var p01 = new GameDisplayOptionsPanel(".-." //
                , new Content[] { //
                AppHelpers.createHorizontalSpacer(8) //
                , AppHelpers.createColorBox(-0x7f000001/* 0x80ffffff */ //
                , AppHelpers.createLeftMiddleBox(new TextWidget2( //
                        AppContext.INSTANCE.getSelectionPanel() //
                        , /* i18n: Start Time */LogSettings.logger.translate("StartTime[i18n]: Start Time") //
                ))) //
                , AppHelpers.createFixedWidthBox(180, ts)} //
                , (byte) 1 //
        );

        var p02 = new GameDisplayOptionsPanel(".-." //
                , new Content[] { //
                AppHelpers.createHorizontalSpacer(8) //
                , AppHelpers.createColorBox(-0x7f000001//0x80ffffff,
                , AppHelpers.createLeftMiddleBox(new TextWidget2(//
                        AppContext.INSTANCE.getSelectionPanel() //
                        , /* i18n: Duration */LogSettings.logger.translate("Duration[i18n]: Duration")) //
                )) //
                , AppHelpers.createFixedWidthBox(180, it)} //
                , (byte) 1//
        );

        var p10 = new GameDisplayOptionsPanel("-.." //
                , new Content[] { //
                p00 //
                , p01 //
                , p02} //
                , (byte) 2 //
        );

        var pop = new Dialog(UiUtils.createStack(//
                AppContext.INSTANCE//
                , AppContext.INSTANCE //
        ));

        pop.title = /* i18n: Cut Frames */LogSettings.logger.translate("CutFrames[i18n]: Cut Frames");
        pop.setContent(AppHelpers.createFilledBox(p10, 400, 200));
        pop.setTexts(new CharSequence[] { /* i18n: Delete */LogSettings.logger.translate("Delete[i18n]: Delete") //
                , /* i18n: Cancel */LogSettings.logger.translate("Cancel[i18n]: Cancel")});
        // The listener receives both select boxes, the step tt and the dialog, and is attached
        // before the dialog is shown.
        pop.listener = new SliderEventHandler(this, ts, tt, it, pop, (byte) 1);

        screen.show(pop);
    }

    public CutFramesAction(Object owner, byte mode) {
        super(owner, mode);
    }

    /**
     * Factory keyed by a fixed byte id; TYPE below aliases the same instance.
     */
    public static final ComponentFactory2 dialogFactory = new ComponentFactory2((byte) 28);
    /** The same key, under the name that some callers look the screen up by. */
    public static final ComponentFactory2 TYPE = dialogFactory;
}
