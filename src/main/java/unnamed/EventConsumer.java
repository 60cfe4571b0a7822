/*
 * Callback that receives one MapTexture for each event.
 */
package unnamed;

public interface EventConsumer {
    void onEvent(MapTexture texture);
}
