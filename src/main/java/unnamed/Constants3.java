/*
 * Holds one shared DataHolder, created once when the class loads.
 */
package unnamed;

public abstract class Constants3 {
    public static final DataHolder DATA = new DataHolder();
}
