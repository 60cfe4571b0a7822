/*
 * Marker interface that adds nothing to ActionHandler8 and gives implementers a distinct type.
 */
package unnamed;

public interface ExtendedActionHandler extends ActionHandler8 {
}
