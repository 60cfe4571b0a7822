/*
 * A mutable float weight kept with an int count.
 */
package unnamed;

public final class FloatEntry {
  public float weight;
  public int count;
}
