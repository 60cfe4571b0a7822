/*
 * Anything that hands out a single value through getValue.
 */
package unnamed;

public interface ValueHolder6 {
   Object getValue();
}
