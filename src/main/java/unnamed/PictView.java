package unnamed;

/**
 * A view that shows a decoded pict image at its own size, drawn untinted (as ImageContent shows a
 * product image); a null pict, one that failed to decode, shows nothing.
 */
public class PictView extends IconView {

	public PictView(PictImage pict) {
		super(pict != null ? new AssemblyLayer(pict, null, null, -1, -1) : null);
	}
}
