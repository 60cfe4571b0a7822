/*
 * Static slots shared across the program: a load mode starting at DEFAULT, and a listener starting
 * null.
 */
package unnamed;

public abstract class SharedState {
   public static ProxyLoadTask mode = ProxyLoadTask.DEFAULT;
   public static ByteWrapper listener = null;
}
