/*
 * Holds one shared static DataHolder, created when the class loads.
 */
package unnamed;

public abstract class Constants2 {
    public static final DataHolder registry = new DataHolder();
}
