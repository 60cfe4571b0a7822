package unnamed;

/**
 * Adds the dialog group to the given layout and ignores the x and y it is passed.
 */
public final class GroupRenderer extends BaseAction
{
    /** The handler the lobby action sets (LobbyActionHandler kind 7 around the dialog's launcher). */
    public LobbyActionHandler painter;
    public Dialog group;
    public WidgetBinder layout;
    public LairGameLinks style;
    /** The panel whose content is the switch button that holds the active layout helper (ControllerCallback). */
    public BaseContainerView header;
    
    public GroupRenderer(final Object owner, final byte kind) {
        super(owner, kind);
    }
    
    @Override
    public final void populate(final TextLayout2 textLayout2, final int x, final int y) {
        textLayout2.addWidget(this.group);
    }
    
    public static final ChannelOp OP = new ChannelOp((byte)23);
    public static final ChannelOp TYPE = OP;
    /** The same key, under the name that some callers look the screen up by. */
    public static final ChannelOp KEY = OP;
}
