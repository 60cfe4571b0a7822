/*
 * Callback interface whose onEvent takes one MapTexture.
 */
package unnamed;

public interface ResultListener2 {
    void onEvent(MapTexture uuid);
}
