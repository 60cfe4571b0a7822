/*
 * Combines the SoundMarker, ElementVisitor2 and TargetHandler interfaces into one type without
 * adding members.
 */
package unnamed;

public interface CompositeHandler extends SoundMarker, ElementVisitor2, TargetHandler {
}
