/*
 * Holds a mutable static setting that starts as the shared GameCatalog instance.
 */
package unnamed;

public abstract class Defaults3 {
	public static GameCatalog DEFAULT_SETTING = GameCatalog.INSTANCE;
}
