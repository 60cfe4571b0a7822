package unnamed;

/**
 * A decoded upload file as the batch upload reads it (TaggedCallback3 kind 6): the entries its
 * index is read from (Index.of) and the images that go up with it. The first commit typed it as
 * the plain object map, which holds no images, so it stands under its own name.
 */
public final class UploadDocument {
	public final ProbingObjectMap entries;
	public final Region[] images;

	public UploadDocument(ProbingObjectMap entries, Region[] images) {
		this.entries = entries;
		this.images = images;
	}
}
