package unnamed;

/**
 * The view it shows is the label field, which stays null until a caller sets it.
 */
public final class SpriteHolder extends CoinsScreenBase
{
    public TextWidget2 label;
    
    public SpriteHolder(final Object owner, final byte kind) {
        super(owner, kind);
    }
    
    @Override
    public final Content getView() {
        return this.label;
    }
    
    public static final ChannelOp OP = new ChannelOp((byte)9);
    public static final ChannelOp TYPE = OP;
}
