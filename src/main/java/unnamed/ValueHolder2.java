package unnamed;

/**
 * Plain holder of a chart column: its title, line color and fill color (priority); nothing is checked.
 */
public final class ValueHolder2 {
  public String title;
  public int color;
  public int priority;
}
