/*
 * A positioned layer built around an action, adding nothing to its superclass.
 */
package unnamed;

public final class NodeWrapper extends PositionedLayer
{
    public NodeWrapper( BaseAction action )
    {
        super( action );
    }
}
