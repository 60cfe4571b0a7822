/*
 * A source node that can also report its current source state.
 */
package unnamed;

public interface StateSource extends SourceNode {
    SourceState getState();
}
