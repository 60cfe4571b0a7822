package unnamed;

/**
 * A picture as a cell shows it: either cut from a region (a resource's icon rectangle, which the
 * nation overview's resource row shows, NationOverviewPanel) or drawn from a source
 * (NumberedPicture), with the owner it was made for.
 */
public class Picture {
	/** The rectangle the picture is cut from; null for a picture drawn from a source. */
	public final Region region;
	/** What the picture was made for; null when nothing owns it. */
	public final Object owner;
	/** What the picture is drawn from; null for a picture cut from a region. */
	public final PictureSource source;

	/** The image the picture shows (a resource's icon, NationOverviewPanel); null for the other kinds. */
	public ImageResource image;

	public Picture(Region region) {
		this.region = region;
		this.owner = null;
		this.source = null;
	}

	/** A picture of a whole image, as the nation overview's resource row shows a resource's icon. */
	public Picture(ImageResource image) {
		this.region = null;
		this.owner = null;
		this.source = null;
		this.image = image;
	}

	public Picture(Object owner, PictureSource source) {
		this.region = null;
		this.owner = owner;
		this.source = source;
	}
}
