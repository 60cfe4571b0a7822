/*
 * A marker interface: it adds no members to EventBase.
 */
package unnamed;

public interface ListenerMarker extends EventBase {
}
