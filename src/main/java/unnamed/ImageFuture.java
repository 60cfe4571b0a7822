package unnamed;

/**
 * The pending result of an image load that AppHelpers.requestImage and its forms return; the load's
 * callback (ImageCallback kind 6) gets it. No code reads any member of it.
 */
public final class ImageFuture {
}
