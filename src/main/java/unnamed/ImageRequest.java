package unnamed;

/** The request that an image load answers (AppHelpers.requestImage and its forms); no code reads any member of it. */
public final class ImageRequest {
}
