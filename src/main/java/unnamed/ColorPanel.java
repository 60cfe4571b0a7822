package unnamed;

final public class ColorPanel extends DelegatingView2 {
  public ColorAction colorPicker;

  /**
   * Only passes the context to the superclass; colorPicker starts as null.
   */
  public ColorPanel(BaseAction context) {
    super(context);
  }
}
