package unnamed;

/**
 * A stored reference to one drawing layer; TypeCodec4 kind 14 reads and writes it.
 */
public final class LayerRef {
	public ImageResource layer;
}
