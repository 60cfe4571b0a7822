package unnamed;

/** The options of an image load (AppHelpers.requestAtlasImage, requestImageFile); no code reads any member of it. */
public final class ImageOptions {
}
