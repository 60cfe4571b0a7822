/*
 * A ColorFilter subclass that adds nothing; its constructor sets no state.
 */
package unnamed;

public final class PlainLabelStyle extends ColorFilter {

    public PlainLabelStyle() {
    }
}
