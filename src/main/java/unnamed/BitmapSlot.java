package unnamed;

/**
 * A bitmap at an index, as TypedRecordCodec type 5 stores it; the bitmap may be null.
 */
public final class BitmapSlot {
	public Bitmap bitmap;
	public int index;
}
