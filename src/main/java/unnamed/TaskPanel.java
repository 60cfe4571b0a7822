package unnamed;

/**
 * The panel of a bundle list: its install step (an ActionTask5 whose target is the
 * PackInstallTask), as ActionTask5 flushCache reads it from the row's callback.
 */
public final class TaskPanel {
    public ActionTask5 installTask;
}
