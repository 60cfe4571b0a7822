package unnamed;

/**
 * The callback that a FileSource is given to hand what it loaded back to (DispatchCallback kind 10
 * makes it with kind 29). Like the other kinded callbacks it holds its owner and the kind that
 * picks what the owner does with the result; no use shows what kind 29 does with it.
 */
public final class LoadedFileCallback {
    public final Object target;
    public final byte kind;

    public LoadedFileCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }
}
