/*
 * Mutable record pairing a DateTime timestamp with an AlarmKey, plus a shared TypeCodec.
 */
package unnamed;

public final class AlarmRecord {
	public DateTime timestamp;
	public AlarmKey version;
	public static final TypeCodec INT_CODEC = new TypeCodec((byte) 26);
}
