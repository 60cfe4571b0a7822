/*
 * Overlay dialog whose content list is cleared on each openWith and given a spacer label, after
 * which a Host task is started on the session's app-model queue.
 */
package unnamed;

public final class OverlayDialog extends BaseAction
{
    public static final ChannelOp DEFAULT_STYLE = new ChannelOp((byte) 20);

    public Backdrop backdrop;
    public BoxLayoutPanel content;

    public @Override final Content getContent() { return content; }

    public final void openWith(NetworkComponentsProvider session)
    {
            final BoxLayoutPanel list = this.content;
                  // Clearing first keeps repeated opens from stacking rows.
                  list .        removeAllChildren();
        list.addChild(new TextLabel4(BrushFactory.createSpacer(Themes.current, Themes.current)), true);

            ErrorCallback taskView = new Host(this, session, (byte) 27);
        // session.appContext must be an AppModel, or the cast throws.
        GameUtil.startTask
        (
            taskView, ((AppModel) session .appContext).queue,
            null, null, null, null
        );
    }
    public OverlayDialog(Object locator, byte style)
    {
        super(locator, style);
    }
}
