package unnamed;

/** The name some callers use for CallNextDataLoader, which extends it; it stands between CallNextDataLoader and DataLoader. */
public abstract class ChildLoader extends DataLoader {
    protected ChildLoader(DataLoader parent, boolean retainResults) {
        super(parent, retainResults);
    }

    public abstract void attachCallNext(ThreadedUpdateTask task);
    public abstract void setResult(ThreadedUpdateTask task);
    public abstract CallNextDataLoader createChild();
    public abstract ProgressListener getLoader();
    public abstract ScaledCallback getActions();
}
