/*
 * Routes the outcome of a dialog on the play state by an action code fixed at construction. Cancel
 * and reset either hide the stage and fire a status refresh (code 0) or dismiss the owner. A
 * chosen target is always applied to the owner's settings and stored, and codes 2 and 3 then also
 * hide the stage and fire a refresh.
 */
package unnamed;

public final class ButtonActionHandler2 implements Resettable2, ElementVisitor2, TargetHandler, SoundMarker {
  public final byte action;
  public final StatePlay owner;

  public ButtonActionHandler2(StatePlay gp, byte b) {
    this.action = b;
    this.owner = gp;
  }

  /** A dialog closed without a result is handled as reset. */
  @Override
  public final void onCancel() {
    reset();
  }

  @Override
  public final void reset() {
    StatePlay gp = this.owner;
    // Any code other than 0 and 6 falls into the dismiss branch together with 1, so codes 1 and 6
    // act the same here.
    switch (this.action) {
    case 0:
      gp.stage.hide();
      AppContext.fireEvent(StatusInfo.REFRESH, null);
      return;
    case 1: default:
      gp.dismiss();
      return;
    case 6:
      gp.dismiss();
      return;
    }
  }

  @Override
  public final void handleTarget(PlayerState target) {
    StatePlay gp = this.owner;
    switch (this.action) {
     case 2:
      gp.settings.applyTarget(target);
      UiFactory.app.store(gp.settings);
      gp.stage.hide();
      AppContext.fireEvent(StatusInfo.REFRESH, null);
      return;
    case 3:
      gp.settings.applyTarget(target);
      UiFactory.app.store(gp.settings);
      gp.stage.hide();
      AppContext.fireEvent(StatusInfo.REFRESH, null);
      return;
    // Unlisted codes, 4 among them, apply and store the target but leave the stage shown and fire
    // no refresh.
    case 4: default:
      gp.settings.applyTarget(target);
      UiFactory.app.store(gp.settings);
      return;
    }
  }
}
