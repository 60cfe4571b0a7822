/*
 * Defines a copyable serialized buffer tied to a bitmap node, exposing index, timestamp, count and
 * bytes.
 */
package unnamed;

public interface SerializedBuffer extends ValueCopyable {
	void attachNode(BitmapBase file);
	int getIndex ();
	BitmapBase getNode ();

	long getTimestampMillis();
	int getCount ();
	byte[] toByteArray();
	SerializedBuffer copy();
	void fillFrom(BitmapBase timeline, PixelBuffer image);
}
