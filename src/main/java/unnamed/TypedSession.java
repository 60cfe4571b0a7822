package unnamed;

/**
 * A RenderSessionBase that also implements Drawable2, with a constructor that only forwards.
 */
public final class TypedSession extends RenderSessionBase implements Drawable2 {
    public TypedSession(ChainedSource source, SecretKey mode, Drawable2 dispatcher) {
    	super(source, mode, dispatcher);
    }
}
