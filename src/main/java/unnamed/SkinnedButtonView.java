package unnamed;

public final class SkinnedButtonView extends BaseAction
{
    /**
     * Shared channel operation for this view type.
     */
    public static final ChannelOp CHANNEL_OP = new ChannelOp((byte) 4);
    /** The same key under the names that ScreenFactory3 code 24 and the proxy form read. */
    public static final ChannelOp DEFAULT_STATE = CHANNEL_OP;
    public static final ChannelOp FACTORY = CHANNEL_OP;

    public Dialog background;
    public ButtonLabel label;
    public RankingHelpHandler icon;
    /** The proxy form that the dialog shows (ConfigPanel2 code 25). */
    public ConfigPanel2 panel;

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
