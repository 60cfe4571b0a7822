/*
 * A final panel that only passes its orientation to OrientedPanel and adds nothing else.
 */
package unnamed;

public final class ActionButton extends OrientedPanel {

    public ActionButton(final Orientation orientation) {
        super(orientation);
    }
}
