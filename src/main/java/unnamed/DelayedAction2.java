/*
 * Delayed callback that runs one of two continuations when its deadline expires. Type 0 is built
 * from a SelectionTask with deadline 1000; it hides the status message and passes the selected
 * list item to the owner's listener. Type 1 is built from an ActionTask5 with deadline 500; it
 * applies a config entry to the prompt's reader and posts a follow-up request.
 */
package unnamed;

public final class DelayedAction2 extends DeadlineChecker {
  public final byte type;
  public final Resettable item;
  public final StatusMessage listener;

  public DelayedAction2(ActionTask5 task, StatusMessage listener) {
    super(500L);
    this.type        =  1       ;
    this.item        = task    ;
    this.listener    = listener;
  }

  public DelayedAction2(SelectionTask task, StatusMessage listener) {
    super(1000L);
    this.type        =  0       ;
    this.item        = task    ;
    this.listener    = listener;
  }

  @Override
  public final void onExpired() {
    final byte type = this.type;
    final StatusMessage listener = this.listener;
    final Resettable item = this.item;
    switch (type) {
      case 0: {
        listener.hide();
        SelectionTask task = (SelectionTask) item;
        ActionHandler7 handler = task.source.handler;
        ListItem selected = task.item;
        FilePickCallback callback = (FilePickCallback) ((FilePickTarget) handler.target).callback;
        // Without a callback nothing is selected, but the message has already been hidden.
        if (callback != null) {
          ((ItemListener) callback.owner.listener).select(selected);
        }
        return;
      }
      default: {
        NotificationPrompt task = (NotificationPrompt) ((ActionTask5) item).target;
        try {
          MapTexture user = task.aiReader;
          FileNode entry = AppHelpers.findGearDirectory("init").withPath("daemon.user.id");
          CoreUtil.applyConfig(user, entry, null);
          TaskCallback10 call = new TaskCallback10(this, (byte) 0x1C);
          GameContext.getInstance().notifyRequest(call);
        } catch (final Exception ex) {
          listener.hide();
          GdxUtils.showThrowablePopup(ex, null);
          task.callback.onFailure();
        }
        return;
      }
    }
  }
}
