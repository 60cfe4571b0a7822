package unnamed;

/**
 * Plain holder with a name, level and priority; nothing is checked.
 */
public final class ValueHolder2 {
  public String title;
  public int color;
  public int priority;
}
