package unnamed;

/**
 * An item's summary as TypedRecordCodec type 27 stores it: item, name, description, label (an image) and style (a tween effect).
 */
public final class ItemSummary {
	public MapTexture itemId;
	public String name;
	public String description;
	public ImageResource label;
	public AbstractEffect style;
}
