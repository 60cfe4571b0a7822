package unnamed;

/**
 * The OK of the "Template Created" message (TaskCallbackImpl kind 19): once the player closes it,
 * the templates window scrolls to its end, where the new template is listed, and the admin city
 * view of the window's connection opens, as ActionTask2 kind 2 does for its callback owner.
 * The task's owner is the GameCreation that the request was sent for; its session is the
 * SwitchCallback whose owner is the templates screen's dispatcher.
 */
public final class TemplateCallback extends RunOnceTask {
    public final TaskCallbackImpl task;
    /** ActionTask2's numbering of this step (2); kept as the creator passes it. */
    public final byte kind;

    public TemplateCallback(TaskCallbackImpl task, byte kind) {
        super();
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void run() {
        GameCreation creation = (GameCreation) this.task.owner;
        TemplatesScreen screen = (TemplatesScreen) ((DispatchTask4) ((SwitchCallback) creation.session).owner).payload;
        screen.templateGrid.scrollToEnd();
        ScreenCommand.showCity(screen.callback);
    }
}
