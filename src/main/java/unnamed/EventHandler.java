/*
 * Callback that handles an event given a ResourceEntry2.
 */
package unnamed;

public interface EventHandler extends SoundMarker
{
    void handleEvent(ResourceEntry2 game);
}
