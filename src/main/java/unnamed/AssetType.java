/*
 * Seven asset kinds; images and weaves each also have a buffered variant.
 */
package unnamed;

public enum AssetType {
    BITMAP,
    IMAGE,
    IMAGE_BUFFERED,
    WEAVE,
    WEAVE_BUFFERED,
    SOUND,
    MUSIC;
}
