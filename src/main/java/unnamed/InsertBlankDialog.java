/*
 * Shows a dialog for inserting blank frames into a timeline. There are two drop-downs, position
 * from 0 to the timeline's duration and duration from 0 to 10000 ms, both stepped by the
 * timeline's zoom value. Each sits in a labelled row under a translated description. The Insert
 * and Cancel buttons are wired to a SliderEventHandler that receives both boxes, the step and the
 * dialog. The finished dialog is shown in the given TextLayout2.
 */
package unnamed;

public final class InsertBlankDialog extends BaseAction {

    public static final ComponentFactory2 FACTORY = new ComponentFactory2((byte) 27);
    public static final ComponentFactory2 CODEC = FACTORY;
    /** The same key, under the name that some callers look the screen up by. */
    public static final ComponentFactory2 TYPE = FACTORY;

    public CanvasDocument timeline;

    public RankingHelpHandler track;

    @Override
    public final void populateDialog(TextLayout2 box, int width, int height) {
        final CanvasDocument timeline = this.timeline;
        // The zoom value is the step between choices and must be positive. A zero step throws
        // ArithmeticException at the division below.
        final int timeInt = timeline.movieSource.metadata.zoom;
        final int totalTime = timeline.getDuration();

        final Context4 controller = (Context4) this.context;

        SelectBox positionBox;
        {
            final ListModel layer = AppContext.themeFactory.newBoxLayer();

            // For example, a duration of 1000 with a step of 250 gives 1000 / 250 + 1 = 5 entries:
            // 0, 250, 500, 750 and 1000 ms. With a duration of 1100 the result is the same 5
            // entries, because the integer division drops the remainder.
            final int size = totalTime / timeInt + 1;
            final SelectBox p = new SelectBox(layer, size);

            for (int i = 0; i <= totalTime; i += timeInt) {
                // Entry k is labelled k * timeInt ms, and the null arguments attach no actions to
                // the entry.
                p.addItemWithActions(i + "ms", null, null);
            }

            // Both boxes start on their first entry, 0 ms.
            p.selectFirst();
            positionBox = p;
        }

        SelectBox durationBox;
        {
            final ListModel layer = AppContext.themeFactory.newBoxLayer();

            // The box is sized 100, while the loop adds 10000 / timeInt + 1 entries, for example
            // 41 with a step of 250.
            final int size = 100;
            final SelectBox p = new SelectBox(layer, size);

            final long maxDuration = 10000L;
            for (int i = 0; i <= maxDuration; i += timeInt) {
                p.addItemWithActions(i + "ms", null, null);
            }

            p.selectFirst();
            durationBox = p;
        }

        GameDisplayOptionsPanel top;
        {
            final ExtendedFsView panel1 = AppContext.themeFactory.newSectionBlock();

            DecoratedContainer title;
            {
                final SelectionPanel label1 = AppContext.themeFactory.newGradientLayer();
                final String key1 = LogSettings.logger.translate("InsertIntoTimelineETC[i18n]: Insert blank frames into the timeline for the selected position and duration.");
                final TextWidget2 label2 = new TextWidget2(label1, key1);

                // The description gets 8 pixels of padding on all four sides.
                final ComponentHandle group = AppHelpers.createFourSidedBox(8, label2);

                title = new DecoratedContainer(panel1, group, (byte) 1);
            }

            GameDisplayOptionsPanel positionBox1;
            {
                final RadialProgressView leftPad = AppHelpers.createHorizontalSpacer(8);
                final AlignedLayout leftLabel;
                {
                    final SelectionPanel label1 = AppContext.themeFactory.newGradientLayer();
                    final String key1 = LogSettings.logger.translate("Position[i18n]: Position");
                    final TextWidget2 label2 = new TextWidget2(label1, key1);
                    leftLabel = AppHelpers.createLeftMiddleBox(label2);
                }

                final int minSize = 180;

                // Each row is an 8-pixel spacer, the label on a coloured box, then the select box
                // held to a width of 180.
                final Content[] parts = {leftPad, AppHelpers.createColorBox(0x80FFFFFF, leftLabel), AppHelpers.createFixedWidthBox(minSize, positionBox)};

                positionBox1 = new GameDisplayOptionsPanel(".-.", parts, (byte) 1);
            }

            GameDisplayOptionsPanel durationBox1;
            {
                final RadialProgressView leftPad = AppHelpers.createHorizontalSpacer(8);
                final AlignedLayout leftLabel;
                {
                    final SelectionPanel label1 = AppContext.themeFactory.newGradientLayer();
                    final String key1 = LogSettings.logger.translate("Duration[i18n]: Duration");
                    final TextWidget2 label2 = new TextWidget2(label1, key1);
                    leftLabel = AppHelpers.createLeftMiddleBox(label2);
                }

                final int minSize = 180;

                final Content[] parts = {leftPad, AppHelpers.createColorBox(0x80FFFFFF, leftLabel), AppHelpers.createFixedWidthBox(minSize, durationBox)};

                durationBox1 = new GameDisplayOptionsPanel(".-.", parts, (byte) 1);
            }

            final Content[] r = {title, positionBox1, durationBox1};

            // Stacks the description, the position row and the duration row.
            top = new GameDisplayOptionsPanel("-..", r, (byte) 2);
        }

        final DialogNode buttonTheme;
        {
            final ThemeFactory mp = AppContext.themeFactory;
            buttonTheme = UiUtils.createStack(mp, mp);
        }

        final Dialog buttons;
        {
            final Dialog dialog = new Dialog(buttonTheme);
            dialog.title = LogSettings.logger.translate("Insert[i18n]: Insert");

            // The content area is 400 by 200.
            dialog.setContent(AppHelpers.createFilledBox(top, 400, 200));

            // Insert is the first button and Cancel the second, in the order the listener receives
            // them.
            dialog.setButtons(new CharSequence[]{
                    LogSettings.logger.translate("Insert[i18n]: Insert"),
                    LogSettings.logger.translate("Cancel[i18n]: Cancel")
            });

            dialog.listener = new SliderEventHandler(this, positionBox, timeInt, durationBox, dialog, (byte) 0);
            buttons = dialog;
        }

        box.show(buttons);
    }

    public InsertBlankDialog(Object state, byte hwType) {
        super(state, hwType);
    }
}
