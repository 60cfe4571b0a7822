package unnamed;

/** Holder of the panel that gets a user action's feedback: binder is the panel's ViewBinder. */
public final class PanelContext {
    public Object binder;
}
