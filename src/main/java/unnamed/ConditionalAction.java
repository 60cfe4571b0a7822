package unnamed;

/**
 * Shows one of two images on the target, depending on whether chat output is enabled while
 * closed.
 */
public final class ConditionalAction extends Button {

  public final ChatPanel context;
  public final CellLayout target;
  public final ImageDrawable onTrue;
  public final ImageDrawable onFalse;

  public ConditionalAction(
      ChatPanel context,
      Resources uo,
      CellLayout target,
      ImageDrawable onTrue,
      ImageDrawable onFalse) {
    super(uo, null, null, null);

    this.context = context;
    this.target = target;
    this.onTrue = onTrue;
    this.onFalse = onFalse;
  }

  /**
   * The setting is read when the button runs, so changes take effect on the next press.
   */
  @Override
  public void onInput(Canvas fj) {
    // The setting is the session settings, which NavigationController holds.
    if (NavigationController.getSession().outputChatIfClosed) {
      target.show(onTrue);
    } else {
      target.show(onFalse);
    }
  }
}
