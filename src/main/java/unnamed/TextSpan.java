/*
 * Mutable holder for a text string with an int weight, a bold flag, and int start and end values.
 */
package unnamed;

public final class TextSpan {
  public String text;
  public int weight;
  public boolean bold;
  public int start;
  public int end;
}
