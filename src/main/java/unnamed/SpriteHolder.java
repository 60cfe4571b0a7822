package unnamed;

/**
 * The view it shows is the target field, which stays null until a caller sets it.
 */
public final class SpriteHolder extends CoinsScreenBase
{
    public TargetView target;
    
    public SpriteHolder(final Object owner, final byte kind) {
        super(owner, kind);
    }
    
    @Override
    public final Content getView() {
        return this.target;
    }
    
    public static final ChannelOp OP = new ChannelOp((byte)9);
}
