/*
 * Callback interface that receives a single RefCountedTileLayer.
 */
package unnamed;

public interface ResultConsumer2 {

    void accept(RefCountedTileLayer endcapTexture);
}
