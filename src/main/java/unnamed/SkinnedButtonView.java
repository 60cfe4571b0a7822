package unnamed;

public final class SkinnedButtonView extends BaseAction
{
    /**
     * Shared channel operation for this view type.
     */
    public static final ChannelOp CHANNEL_OP = new ChannelOp((byte) 4);

    public Dialog background;
    public ButtonLabel label;
    public RankingHelpHandler icon;

    public SkinnedButtonView(Object target, byte kind)
    {
        super(target, kind);
    }

    @Override
    public final void layout(TextLayout2 layoutTarget, int width, int height)
    {
        // Only the background is drawn; width and height are not used.
        layoutTarget.drawBackground(background);
    }
}
