package unnamed;

/** The name some callers use for CallbackDispatcher, which extends it; it stands between CallbackDispatcher and UserInfoLoader. */
public abstract class GuideSink extends UserInfoLoader implements Callback2 {
    protected GuideSink() {
        super();
    }

    public abstract void onResult2(Object o);
    public abstract void onProgress3(float delta);
    public abstract void applyDefaultSetup();
    public abstract void applySetup(SessionHolder2 setup);
    public abstract void onError(Exception e);
    public abstract void deliver(Document document);
    public abstract void display(Document document);
    public abstract void add(Document document);
    public abstract void onComplete();
    public abstract void onCancel();
}
