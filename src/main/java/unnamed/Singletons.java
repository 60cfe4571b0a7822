/*
 * Holds one shared DataHolder, created when the class initializes.
 */
package unnamed;

public abstract class Singletons
{
    public static final DataHolder instance;

    static
    {
        instance = new DataHolder();
    }
}
