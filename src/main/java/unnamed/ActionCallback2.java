/*
 * Callback for an ImageWorkerTask that cleans up whether the task succeeds or fails. On either
 * outcome it closes the task's source label and releases the Drawable reached through the task's
 * payload chain. On failure it also shows the error in a popup. The kind byte selects a switch
 * branch, but every branch, default included, runs the same steps, so any value behaves alike.
 */
package unnamed;

public final class ActionCallback2 extends LoadScreen {
  public final ImageWorkerTask owner;
  public final byte kind;

  public ActionCallback2(ImageWorkerTask task, byte kind) {
    this.kind = kind;
    owner = task;
  }

  @Override
  public final void fail(Exception err) {
    switch (kind) {
      case 0:
        ((TextLabel) owner.source).close();
        ((Drawable) ((DeferredAction7) ((ActionHandler6) owner.payload).target).first).release();
        GdxUtils.showThrowablePopup(err, null);
        break;
      case 1:
        ((TextLabel) owner.source).close();
        ((Drawable) ((DeferredAction7) ((ActionHandler6) owner.payload).target).first).release();
        GdxUtils.showThrowablePopup(err, null);
        break;
      case 2:
        ((TextLabel) owner.source).close();
        ((Drawable) ((DeferredAction7) ((ActionHandler6) owner.payload).target).first).release();
        GdxUtils.showThrowablePopup(err, null);
        break;
      default:
        ((TextLabel) owner.source).close();
        ((Drawable) ((DeferredAction7) ((ActionHandler6) owner.payload).target).first).release();
        GdxUtils.showThrowablePopup(err, null);
        break;
    }
  }

  @Override
  public final void finish() {
    switch (kind) {
      case 0:
        ((TextLabel) owner.source).close();
        ((Drawable) ((DeferredAction7) ((ActionHandler6) owner.payload).target).first).release();
        break;
      case 1:
        ((TextLabel) owner.source).close();
        ((Drawable) ((DeferredAction7) ((ActionHandler6) owner.payload).target).first).release();
        break;
      case 2:
        ((TextLabel) owner.source).close();
        ((Drawable) ((DeferredAction7) ((ActionHandler6) owner.payload).target).first).release();
        break;
      default:
        ((TextLabel) owner.source).close();
        ((Drawable) ((DeferredAction7) ((ActionHandler6) owner.payload).target).first).release();
        break;
    }
  }
}
