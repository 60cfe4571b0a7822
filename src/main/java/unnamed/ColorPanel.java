package unnamed;

final public class ColorPanel extends DelegatingView2 {
  public ColorAction colorPicker;
  /** The panel the accept-or-reject prompt opens the accepted user's profile from; null until set. */
  public FormattedPanel callback;

  /**
   * Only passes the context to the superclass; colorPicker starts as null.
   */
  public ColorPanel(BaseAction context) {
    super(context);
  }
}
