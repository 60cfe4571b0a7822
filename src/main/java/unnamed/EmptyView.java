/*
 * An empty scroll box: a ScrollBox subclass that adds no state or behaviour.
 */
package unnamed;

public final class EmptyView extends ScrollBox {

    public EmptyView() {
    }
}
