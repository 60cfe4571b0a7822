/*
 * Mutable holder with one public Object value, null until something sets it.
 */
package unnamed;

public class ValueHolder3 {

    public Object value = null;

}
