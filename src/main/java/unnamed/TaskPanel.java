package unnamed;

/**
 * The panel of a bundle list: its install step (an ActionTask5 whose target is the
 * PackInstallTask), as ActionTask5 flushCache reads it from the row's callback.
 */
public final class TaskPanel {
    public ActionTask5 installTask;
    /** The list's model, whose data is the play-mapping store the step updates (ActionTask5 onComplete). */
    public TaskPanelModel model;
}
