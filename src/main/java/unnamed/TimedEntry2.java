/*
 * A plain mutable record of an owner list, a count, a timestamp and an active flag, with a shared
 * TypedRecordSerializer constant.
 */
package unnamed;

public final class TimedEntry2 {
    public static final TypedRecordSerializer EMPTY_INSTANCE = new TypedRecordSerializer((byte) 13);
    public ObjectList owner;
    public int count;
    public long timestamp;
    public boolean active;
}
