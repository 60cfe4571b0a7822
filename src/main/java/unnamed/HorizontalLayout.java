/*
 * Scroll bar for the given parent, passing a null Boolean to its superclass.
 */
package unnamed;

public final class HorizontalLayout extends ScrollBar {
  public HorizontalLayout(Element2 parent) {
    super((Boolean)null, parent);
  }
}
