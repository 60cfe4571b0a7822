/*
 * Receives effects, either alone or paired with an integer.
 */
package unnamed;

public interface MoveVisitor extends SoundMarker {
    void onPosition(Effect effect);

    void onScore(Effect effect, int value);
}
