/*
 * Abstract base declaring one dispatch operation that takes a callback, a name and two AppLocale
 * values.
 */
package unnamed;

public abstract class EventDispatcher2 {
   public abstract void dispatch(ErrorCallback callback, String name, AppLocale source, AppLocale target);
}
