package unnamed;

/**
 * Common base for ViewFactory implementations.
 */
public abstract class ViewFactoryBase extends TypeProvider {
    /** The kind the subclass passes: which type this factory builds its panels under. */
    public final byte kind;

    public ViewFactoryBase(byte kind) {
        super(kind);
        this.kind = kind;
    }

}
